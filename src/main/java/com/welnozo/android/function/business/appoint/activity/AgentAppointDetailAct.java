/*
 * Shows the details of a single appointment, identified by an appointment number passed in the
 * launching Intent. onCreate reads that number, sets up the title and the customer-service action
 * button, starts the first load, and then attaches the click handlers. refresh shows an empty
 * message when there is no number; otherwise it shows a loading state and requests the detail. A
 * successful request fills the views and caches the agent's mobile number and chat user name,
 * which the phone, chat and cover clicks read later. A failed request shows an error whose retry
 * button calls refresh again.
 */
package com.welnozo.android.function.business.appoint.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.R;
import com.welnozo.android.App;
import com.welnozo.android.function.business.pretrial.activity.LoanExpertDetailAct;
import com.welnozo.android.function.external.easemob.activity.ChatActivity;
import com.welnozo.android.function.external.easemob.activity.CustomerChatActivity;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.Appoint;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.utils.StatusBarUtil;
import com.welnozo.android.utils.StringUtil;
import com.welnozo.android.utils.os.CallSmsHelper;
import com.welnozo.android.widget.CircleImageView;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

/**
 * 预约详情
 */

public class AgentAppointDetailAct extends SwipeBackActivity {
    //外部参数
    public static final String KEY_APPOINT_NO = "appoint_NO";
    //视图
    @Bind(R.id.ab_action)
    TextView abAction;
    /**
     * Bound by a raw numeric id, which is the same number the binder uses for the title field.
     */
    @Bind(2131299371)
    TextView title;
    @Bind(R.id.v_divider)
    View vDivider;
    @Bind(com.welnozo.android.R.id.iv_phone)
    ImageView ivPhone;
    @Bind(com.welnozo.android.R.id.iv_chat)
    ImageView ivChat;
    @Bind(com.welnozo.android.R.id.civ_agent_cover)
    CircleImageView civAgentCover;
    @Bind(com.welnozo.android.R.id.tv_agent_name)
    TextView tvAgentName;
    @Bind(com.welnozo.android.R.id.tv_agent_mobile)
    TextView tvAgentMobile;
    @Bind(com.welnozo.android.R.id.tv_appoint_no)
    TextView tvAppointNo;
    @Bind(com.welnozo.android.R.id.tv_id_card_no)
    TextView tvIdCardNo;
    @Bind(com.welnozo.android.R.id.tv_contact)
    TextView tvContact;
    @Bind(com.welnozo.android.R.id.tv_appoint_time)
    TextView tvAppointTime;
    @Bind(com.welnozo.android.R.id.tv_appoint_address)
    TextView tvAppointAddress;
    @Bind(com.welnozo.android.R.id.tv_appoint_remark)
    TextView tvAppointRemark;
    @Bind(com.welnozo.android.R.id.empty_appoint_detail)
    DataEmptyView emptyAppointDetail;
    @Bind(com.welnozo.android.R.id.status_appoint_detail)
    StatusView statusAppointDetail;
    /**
     * Bound by a raw numeric id, which is the same number the binder uses for the back button.
     */
    @Bind(2131298680)
    RelativeLayout toolBarBtnBack;
    //数据
    private String appointNo;
    /**
     * Holds the data from the last successful response. It stays null before that, and also when
     * the response carried no data, a case that setAppointDetail shows as the empty view.
     */
    private Appoint appoint;
    /**
     * The raw, unmasked agent number. It is set only in setAppointDetail, so it is null until a
     * request succeeds.
     */
    private String mobile;
    /**
     * The chat user name used by the chat button. Like mobile, it is null until a successful load.
     */
    private String easeMobUserName;


    /**
     * 外部接口
     */

    public static void startAct(Context context, String appointNo) {
        // The number is stored under KEY_APPOINT_NO, which initVar reads back. A null or empty
        // number still opens the screen, which then shows its empty message.
        Intent intent = new Intent(context, AgentAppointDetailAct.class);
        intent.putExtra(KEY_APPOINT_NO, appointNo);
        context.startActivity(intent);
    }

    /*
    框架
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initVar must run before initView, because initView ends in refresh(), and refresh reads
        // appointNo.
        initVar();
        initView();
        initEvent();
    }

    @Override
    protected void initStatusBar() {
        // Both branches apply the same swipe-back status bar colour. Light mode is then set on
        // every API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColorForSwipeBack(this, ContextCompat.getColor(this, com.welnozo.android.R.color.color_eeeff0), 0);
        } else {
            StatusBarUtil.setColorForSwipeBack(this, ContextCompat.getColor(this, com.welnozo.android.R.color.color_eeeff0), 0);
        }
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected int getLayoutResID() {
        return com.welnozo.android.R.layout.appoint_activity_agent_appoint_detail;
    }

    protected void initVar() {
        // getStringExtra returns null when the extra is absent. refresh treats null and "" alike
        // through TextUtils.isEmpty.
        appointNo = getIntent().getStringExtra(KEY_APPOINT_NO);
    }

    protected void initView() {
        title.setText(getString(com.welnozo.android.R.string.label_appoint_detail));
        vDivider.setVisibility(View.GONE);
        Drawable drawable = ContextCompat.getDrawable(this, com.welnozo.android.R.mipmap.icon_customer_service_black);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Puts the customer-service icon in the right-hand slot, since the arguments run in the
        // order left, top, right, bottom.
        abAction.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        abAction.setVisibility(View.VISIBLE);
        // Starts the first load. The click handlers are attached afterwards, in initEvent.
        refresh();
    }

    protected void initEvent() {
        toolBarBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        abAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the customer-service chat no matter what appointment data has loaded.
                CustomerChatActivity.startAct(mAct);
            }
        });
        civAgentCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the cached mobile, which is still null if no detail has loaded yet.
                LoanExpertDetailAct.startAct(mAct, mobile);
            }
        });
        ivPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isEmpty covers both null and "", so a tap before a successful load, or on an
                // appointment with no number, shows the toast instead of dialing.
                if (TextUtils.isEmpty(mobile)) {
                    showToast("无法获取联系方式");
                } else {
                    CallSmsHelper.getInstance().call(mAct, mobile);
                }
            }
        });
        ivChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // As with the phone button, a missing or empty chat user name leads to the toast
                // instead of opening a chat.
                if (TextUtils.isEmpty(easeMobUserName)) {
                    showToast("无法获取联系方式");
                } else {
                    ChatActivity.startAct(mAct, easeMobUserName);
                }
            }
        });

    }

    //http request
    private void requestAppointDetail() {
        // The request parameters are built from appointNo. The stream goes through the App's
        // applySchedulers transformer, and the outcome is delivered to the onSuccess or onFailed
        // callback of the subscriber.
        App.getInstance().getKuaiGeApi().getAppointDetail(RequestParameter.getAppointDetail(appointNo))
                .compose(App.getInstance().<BaseDataRequestInfo<Appoint>>applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<Appoint>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<Appoint> dataResponse) {
                        // Clears the loading state before filling the views. getData may be null,
                        // and setAppointDetail then turns that into the empty message.
                        statusAppointDetail.hide();
                        appoint = dataResponse.getData();
                        setAppointDetail();
                    }

                    @Override
                    public void onFailed(BaseResutInfo baseResutInfo) {
                        // Hides the empty view so that only the error state shows. Its retry
                        // button calls refresh, which shows loading and sends the request again.
                        emptyAppointDetail.hide();
                        statusAppointDetail.showError(new StatusView.Button.OnClickListener() {
                            @Override
                            public void onClick() {
                                refresh();
                            }
                        });
                    }
                });

    }

    private void refresh() {
        // With no number, no request is sent: only the empty message appears, and the status view
        // is left untouched.
        if (TextUtils.isEmpty(appointNo)) {
            emptyAppointDetail.show("暂无预约详情");
            return;
        }
        // The loading state stays visible until onSuccess hides it or onFailed replaces it with
        // the error state.
        statusAppointDetail.showLoading();
        requestAppointDetail();

    }

    private void setAppointDetail() {
        // A response without data is shown as the empty message, and mobile and easeMobUserName
        // keep their earlier values.
        if (appoint == null) {
            emptyAppointDetail.show("暂无预约详情");
            return;
        }
        emptyAppointDetail.hide();
        // Loads the agent cover into the circular image, falling back to the grey default avatar
        // if loading fails.
        Glide.with(this).load(appoint.getAideCover()).error(com.welnozo.android.R.mipmap.icon_default_avatar_gray).into(civAgentCover);
        tvAgentName.setText(StringUtil.getUnNullString(appoint.getChannelName()));
        // The text shown is the masked form of the number, while the next line keeps the raw value
        // for dialing and for the cover click.
        tvAgentMobile.setText(StringUtil.maskMobile(appoint.getChannelMobile()));
        mobile = appoint.getChannelMobile();
        easeMobUserName = appoint.getChannelEaseMobUserName();
        // The remaining fields are set as text: the first two through StringUtil.getUnNullString,
        // and the contact, time, address and remark through the unqualified getUnNullString.
        tvAppointNo.setText(StringUtil.getUnNullString(appoint.getAppointNo()));
        tvIdCardNo.setText(StringUtil.getUnNullString(appoint.getIdCardNo()));
        tvContact.setText(getUnNullString(appoint.getContact()));
        tvAppointTime.setText(getUnNullString(appoint.getAppointTime()));
        tvAppointAddress.setText(getUnNullString(appoint.getAddress()));
        tvAppointRemark.setText(getUnNullString(appoint.getRemark()));
    }


}
