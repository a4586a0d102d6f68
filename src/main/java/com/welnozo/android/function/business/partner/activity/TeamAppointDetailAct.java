/*
 * Shows one team appointment: the assigned agent's card with call and chat shortcuts, the
 * appointment fields, and a list of related orders. onCreate reads the appointment number from the
 * launching intent, builds the order list and adapter, and wires the click handlers. It then calls
 * refresh, which either shows the empty view or shows a loading state and requests the detail. The
 * request callback stores the appointment, the orders and the agent's mobile and chat user name in
 * fields, and setAppointDetail renders them. The click handlers read those same fields, so until a
 * request succeeds they see null or empty values and either do nothing or show a toast.
 */
package com.welnozo.android.function.business.partner.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.function.business.partner.adapter.TeamOrderUnifyAdapter;
import com.welnozo.android.function.business.pretrial.activity.LoanExpertDetailAct;
import com.welnozo.android.function.external.easemob.activity.ChatActivity;
import com.welnozo.android.function.external.easemob.activity.CustomerChatActivity;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.TeamAppoint;
import com.welnozo.android.request.bean.TeamAppointDetail;
import com.welnozo.android.request.bean.TeamOrderUnify;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.utils.StringUtil;
import com.welnozo.android.utils.os.CallSmsHelper;
import com.welnozo.android.widget.CircleImageView;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

public class TeamAppointDetailAct extends SwipeBackActivity {
    /**
     * Intent extra key shared by startAct and initVar; both must use it for the appointment number
     * to arrive.
     */
    private static final String KEY_APPOINT_NO = "appoint_no";

    /**
     * A null or empty appointNo is accepted here; refresh then shows the empty view without making
     * any request.
     */
    public static void startAct(Context context, String appointNo) {
        Intent intent = new Intent(context, TeamAppointDetailAct.class);
        intent.putExtra(KEY_APPOINT_NO, appointNo);
        context.startActivity(intent);
    }

    @Bind(R.id.tool_bar_btn_back)
    RelativeLayout toolBarBtnBack;
    @Bind(R.id.title)
    TextView title;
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
    @Bind(R.id.ll_layout_order)
    LinearLayout llLayoutOrder;
    @Bind(R.id.rv_of_order)
    RecyclerView rvOfOrder;
    @Bind(R.id.btn_appoint_track)
    CheckedTextView btnAppointTrack;
    @Bind(R.id.tv_applicant)
    TextView tvApplicant;

    /**
     * Read once in initVar; when empty, loading is skipped entirely.
     */
    private String mAppointNo;
    /**
     * Set only by a successful response; null means there is no detail to show, and the track
     * button does nothing.
     */
    private TeamAppoint mAppoint;
    /**
     * Taken from the appointment's channel mobile after each successful response and reset to
     * empty otherwise; the phone icon and the cover image both check it before acting.
     */
    private String mExpertMobile;
    /**
     * Filled and reset together with mExpertMobile; the chat icon refuses to open a chat while it
     * is empty.
     */
    private String mExpertEaseUsername;

    /**
     * Cleared and refilled in place and never reassigned, so the reference handed to the adapter
     * and used by the item click handler stays the same object.
     */
    private List<TeamOrderUnify> mOrders;
    private TeamOrderUnifyAdapter mOrderAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initVar must run first, because initView attaches mOrderAdapter and initEvent sets its
        // listener; both would fail on null.
        initVar();
        initView();
        initEvent();

        // Loading starts only after the views and handlers exist, since the response callbacks
        // write straight into them.
        refresh();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.team_activity_appoint_detail;
    }

    protected void initVar() {
        mAppointNo = getIntent().getStringExtra(KEY_APPOINT_NO);
        mOrders = new ArrayList<>();
        mOrderAdapter = new TeamOrderUnifyAdapter(mAct, mOrders);
    }

    protected void initView() {
        title.setText(getTitle());
        vDivider.setVisibility(View.GONE);

        Drawable drawableLeft = ContextCompat.getDrawable(this, R.mipmap.icon_customer_service_black);
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        // The icon goes in the right-hand slot (third argument) of the action text, which is then
        // shown as the customer-service entry.
        abAction.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableLeft, null);
        abAction.setVisibility(View.VISIBLE);

        rvOfOrder.setLayoutManager(new LinearLayoutManager(mAct));
        // With nested scrolling off, the order list leaves scroll gestures to its parent instead
        // of scrolling on its own.
        rvOfOrder.setNestedScrollingEnabled(false);
        rvOfOrder.setAdapter(mOrderAdapter);
    }

    protected void initEvent() {
        toolBarBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        abAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomerChatActivity.startAct(mAct);
            }
        });

        ivPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty covers both cases: no response has arrived yet, or the appointment has no
                // channel mobile.
                if (TextUtils.isEmpty(mExpertMobile)) {
                    showToast("无法获取联系方式");
                    return;
                }

                CallSmsHelper.getInstance().call(mAct, mExpertMobile);
            }
        });

        ivChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(mExpertEaseUsername)) {
                    showToast("无法获取联系方式");
                    return;
                }

                ChatActivity.startAct(mAct, mExpertEaseUsername);
            }
        });

        btnAppointTrack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored until a detail with an appointment has arrived; the feedback list is
                // keyed by the appointment's inquiry number, not by its appointment number.
                if (mAppoint == null) {
                    return;
                }

                TeamConsultFeedbackListAct.startAct(mAct, mAppoint.getInquiryNo());
            }
        });

        civAgentCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the phone icon, a missing mobile is ignored silently here; the expert
                // profile is looked up by the mobile number.
                if (TextUtils.isEmpty(mExpertMobile)) {
                    return;
                }

                LoanExpertDetailAct.startAct(mAct, mExpertMobile);
            }
        });

        mOrderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // An unread order is marked read locally and the list is redrawn before the order
                // opens; nothing in this handler sends the change, and the next successful refresh
                // replaces the orders with fresh copies.
                TeamOrderUnify order = mOrders.get(position);
                if (!order.isRead()) {
                    order.setRead(true);
                    mOrderAdapter.setNewData(mOrders);
                }

                TeamOrderDetailAct.startAct(mAct, order.getOrderNo());
            }
        });
    }

    private void requestAppointDetail() {
        App.getInstance().getKuaiGeApi().getTeamAppointDetail(RequestParameter.getTeamAppointDetail(mAppointNo))
                .compose(App.getInstance().<BaseDataRequestInfo<TeamAppointDetail>>applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<TeamAppointDetail>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<TeamAppointDetail> info) {
                        // The loading state is cleared on every success, whether or not data came
                        // back.
                        statusAppointDetail.hide();
                        // A missing body is treated like an absent appointment: all state is
                        // reset, so setAppointDetail shows the empty view and the handlers see
                        // empty contacts.
                        if (info == null || info.getData() == null) {
                            mAppoint = null;
                            mOrders.clear();
                            mExpertMobile = "";
                            mExpertEaseUsername = "";
                        } else {
                            mAppoint = info.getData().getAppoint();
                            mOrders.clear();
                            mOrders.addAll(info.getData().getOrders());

                            // The appointment can be null even when data is present; the contacts
                            // then fall back to empty strings and setAppointDetail shows the empty
                            // view.
                            mExpertMobile = mAppoint != null ? mAppoint.getChannelMobile() : "";
                            mExpertEaseUsername = mAppoint != null ? mAppoint.getChannelEaseMobUserName() : "";
                        }

                        setAppointDetail();
                    }

                    @Override
                    public void onFailed(BaseResutInfo info) {
                        // The empty view is hidden so the error state shows alone; its retry goes
                        // through refresh, which shows loading again and repeats the request.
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
        // Without an appointment number, no request is made and the status view is left untouched.
        if (TextUtils.isEmpty(mAppointNo)) {
            emptyAppointDetail.show("暂无预约详情");
            return;
        }

        statusAppointDetail.showLoading();
        requestAppointDetail();
    }

    private void setAppointDetail() {
        // A null appointment leaves the previous field texts and order section as they were; only
        // the empty view is shown.
        if (mAppoint == null) {
            emptyAppointDetail.show("暂无预约详情");
            return;
        }

        emptyAppointDetail.hide();

        // A missing or failing cover image falls back to the grey default avatar.
        Glide.with(this).load(mAppoint.getChannelCover()).error(R.mipmap.icon_default_avatar_gray).into(civAgentCover);
        tvAgentName.setText(StringUtil.getUnNullString(mAppoint.getChannelName()));
        // The label shows the number as returned by StringUtil.maskMobile, while mExpertMobile
        // keeps the full number for calling.
        tvAgentMobile.setText(StringUtil.maskMobile(mAppoint.getChannelMobile()));
        tvAppointNo.setText(StringUtil.getUnNullString(mAppoint.getAppointNo()));
        tvApplicant.setText(mAppoint.getName());
        tvIdCardNo.setText(StringUtil.getUnNullString(mAppoint.getIdCardNo()));
        // The amount is shown with a 万 suffix; for example, a loan amount of 50 becomes "50万".
        tvLoanAmount.setText(String.format("%1$s万", String.valueOf(mAppoint.getLoanAmount())));
        tvContact.setText(mAppoint.getContact());
        tvAppointTime.setText(getUnNullString(mAppoint.getAppointTime()));
        tvAppointAddress.setText(getUnNullString(mAppoint.getAddress()));
        tvAppointRemark.setText(getUnNullString(mAppoint.getRemark()));

        // The order section is hidden when there are no orders; otherwise the adapter is given the
        // refilled list.
        if (mOrders.size() > 0) {
            llLayoutOrder.setVisibility(View.VISIBLE);
            mOrderAdapter.setNewData(mOrders);
        } else {
            llLayoutOrder.setVisibility(View.GONE);
        }
    }
}
