/*
 * Shows one appointment from the expert side and lets the user call or chat with its agent, or
 * open a customer service chat. onCreate reads the appointment number from the intent, sets up the
 * toolbar and triggers refresh, then attaches the click handlers. refresh shows an empty view when
 * there is no number, otherwise shows a loading state and requests the detail. A successful reply
 * fills every text field and stores the agent's raw mobile and chat user name; a failure shows an
 * error with a retry that goes back through refresh. The phone and chat handlers read that stored
 * state, so they only act after a successful load.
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
import com.welnozo.android.App;
import com.welnozo.android.R;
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
 * 专家方预约单详情
 */
public class ExpertAppointDetailAct extends SwipeBackActivity {
    /**
     * Shared by startAct when writing the extra and by initVar when reading it, so both sides stay
     * in step.
     */
    public static final String KEY_APPOINT_NO = "appoint_NO";
    //返回按钮
    @Bind(R.id.toolbar_btn_back)
    RelativeLayout toolBarBtnBack;
    //标题
    @Bind(R.id.title)
    TextView title;
    //工具条的右边TextView
    @Bind(R.id.ab_action)
    TextView abAction;
    @Bind(R.id.civ_agent_cover)
    CircleImageView civAgentCover;
    @Bind(R.id.tv_agent_name)
    TextView tvAgentName;
    @Bind(R.id.tv_agent_mobile)
    TextView tvAgentMobile;
    @Bind(R.id.iv_phone)
    ImageView ivPhone;
    @Bind(R.id.iv_chat)
    ImageView ivChat;
    @Bind(R.id.tv_appoint_no)
    TextView tvAppointNo;
    @Bind(R.id.tv_id_card_no)
    TextView tvIdCardNo;
    @Bind(R.id.tv_loan_amount)
    TextView tvLoanAmount;
    @Bind(R.id.tv_contact)
    TextView tvContact;
    @Bind(R.id.tv_mobile)
    TextView tvMobile;
    @Bind(R.id.tv_appoint_time)
    TextView tvAppointTime;
    @Bind(R.id.tv_appoint_address)
    TextView tvAppointAddress;
    @Bind(R.id.tv_appoint_remark)
    TextView tvAppointRemark;
    @Bind(R.id.empty_appoint_detail)
    DataEmptyView emptyAppointDetail;
    @Bind(R.id.status_appoint_detail)
    StatusView statusAppointDetail;
    @Bind(R.id.v_divider)
    View vDivider;
    @Bind(R.id.tv_applicant)
    TextView tvApplicant;

    /**
     * Read once from the intent; null or empty makes refresh show the empty view without sending a
     * request.
     */
    private String appointNo;
    /**
     * The agent's unmasked number, kept for dialling while only a masked form is displayed; it
     * stays null until a detail loads.
     */
    private String mobile;
    private Appoint appoint;
    /**
     * Set from the loaded appointment; the chat icon checks it before opening a conversation.
     */
    private String easeMobUserName;

    //启动本类的方法
    public static void startAct(Context context, String appointNo) {
        // Callers pass the appointment number here, and it becomes the only input the screen uses
        // to fetch its data.
        Intent intent = new Intent(context, ExpertAppointDetailAct.class);
        intent.putExtra(KEY_APPOINT_NO, appointNo);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.appoint_activity_expert_appoint_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initVar has to run before initView, because initView calls refresh, which reads
        // appointNo.
        initVar();//初始化变量
        initView();//初始化 view
        initEvent();//初始化事件
    }

    @Override
    protected void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            StatusBarUtil.setColorForSwipeBack(this, ContextCompat.getColor(this, R.color.color_eeeff0), 0);
        else
            StatusBarUtil.setColorForSwipeBack(this, ContextCompat.getColor(this, R.color.color_eeeff0), 0);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * 初始化变量
     */
    protected void initVar() {
        // A missing extra yields null, which refresh treats the same as an empty string.
        appointNo = getIntent().getStringExtra(KEY_APPOINT_NO);
    }

    /**
     * 初始化view
     */
    protected void initView() {
        //标题
        title.setText(getString(R.string.label_appoint_detail));
        //分隔线
        vDivider.setVisibility(View.GONE);
        //右侧的客服图标
        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_customer_service_black);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The four arguments are left, top, right and bottom, so the customer service icon sits to
        // the right of the action text.
        abAction.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        abAction.setVisibility(View.VISIBLE);
        //信息请求
        refresh();
    }

    /**
     * 初始化事件
     */
    protected void initEvent() {
        //返回
        toolBarBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //客服
        abAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomerChatActivity.startAct(mAct);//转到和客服的聊天页面
            }
        });

        //打电话
        ivPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mobile is empty before a successful load or when the reply had no agent mobile,
                // and in both cases the user gets a toast instead of a call.
                if (TextUtils.isEmpty(mobile))
                    showToast("无法获取联系方式");
                else
                    CallSmsHelper.getInstance().call(mAct, mobile);
            }
        });

        //聊天
        ivChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same guard as the phone icon: no chat user name means no chat screen is opened.
                if (TextUtils.isEmpty(easeMobUserName))
                    showToast("无法获取联系方式");
                else
                    ChatActivity.startAct(mAct, easeMobUserName);
            }
        });
    }

    /**
     * 请求预约单的信息
     */
    private void requestAppointDetail() {

        // The appointment number is the only request parameter; the reply is handled by the two
        // callbacks below.
        App.getInstance()
                .getKuaiGeApi()
                .getAppointDetail(RequestParameter.getAppointDetail(appointNo))//预约单号
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<Appoint>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<Appoint> baseDataRequestInfo) {

                        // The loading state is hidden first so the filled fields or the empty view
                        // are not covered by it.
                        statusAppointDetail.hide();
                        // The reply's data may be null; setAppointDetail checks for that and shows
                        // the empty view.
                        appoint = baseDataRequestInfo.getData();
                        setAppointDetail();
                    }

                    @Override
                    public void onFailed(BaseResutInfo baseResutInfo) {

                        // The empty view is hidden so the error state does not overlap it.
                        emptyAppointDetail.hide();
                        statusAppointDetail.showError(new StatusView.Button.OnClickListener() {
                            @Override
                            public void onClick() {
                                // Retrying through refresh repeats the appointment number check
                                // and shows the loading state again before the new request.
                                refresh();
                            }
                        });

                    }
                });

    }

    private void refresh() {
        // TextUtils.isEmpty covers both null and "", so no request is ever sent without a number.
        if (TextUtils.isEmpty(appointNo)) {
            emptyAppointDetail.show("暂无预约详情");
            return;
        }

        statusAppointDetail.showLoading();
        requestAppointDetail();

    }

    //设置预约的具体信息
    private void setAppointDetail() {

        // A successful reply with no data is shown the same way as a missing appointment number.
        if (appoint == null) {
            emptyAppointDetail.show("暂无预约详情");
            return;
        }

        emptyAppointDetail.hide();

        // If the cover fails to load, the gray default avatar is shown instead.
        Glide.with(this)
                .load(appoint.getAgentCover())
                .error(R.mipmap.icon_default_avatar_gray)
                .into(civAgentCover);
        tvAgentName.setText(StringUtil.getUnNullString(appoint.getAgentName()));
        // The masked mobile is what the user sees; the next line keeps the raw value for the phone
        // handler.
        tvAgentMobile.setText(StringUtil.maskMobile(appoint.getAgentMobile()));
        mobile = appoint.getAgentMobile();
        easeMobUserName = appoint.getEaseMobUserName();
        //设置订单的具体信息
        tvAppointNo.setText(StringUtil.getUnNullString(appoint.getAppointNo()));
        tvIdCardNo.setText(StringUtil.getUnNullString(appoint.getIdCardNo()));
        tvApplicant.setText(StringUtil.getUnNullString(appoint.getName()));
        // The amount's string form gets the 万 suffix, so a value that prints as 12 is shown as
        // 12万.
        tvLoanAmount.setText(String.format("%1$s万", String.valueOf(appoint.getLoanAmount())));
        tvContact.setText(getUnNullString(appoint.getContact()));
        tvMobile.setText(getUnNullString(appoint.getMobile()));
        tvAppointTime.setText(getUnNullString(appoint.getAppointTime()));
        tvAppointAddress.setText(getUnNullString(appoint.getAddress()));
        tvAppointRemark.setText(getUnNullString(appoint.getRemark()));
    }
}
