/*
 * Shows one team order's details, fetched by its order number. startAct puts the number in the
 * intent; onCreate reads it in initVar, then initView shows a loading state and calls refresh,
 * whose request ends in either onRequestOrderDetailSuccess or onRequestOrderDetailFailed. On
 * success the response is kept in orderDetail and spread over the channel manager header, the
 * order fields, the earning block and a progress dialog. The call, chat and progress click
 * handlers read that shared state, so they only act after a successful load. An OrderEvaluateEvent
 * triggers the same refresh.
 */
package com.welnozo.android.function.business.partner.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.R;
import com.welnozo.android.App;
import com.welnozo.android.eventbus.OrderEvaluateEvent;
import com.welnozo.android.function.external.easemob.activity.ChatActivity;
import com.welnozo.android.function.external.easemob.activity.CustomerChatActivity;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.AgentOrder;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.ChannelManager;
import com.welnozo.android.request.bean.OrderEarning;
import com.welnozo.android.request.bean.OrderProgress;
import com.welnozo.android.request.bean.TeamOrderDetail;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.utils.StatusBarUtil;
import com.welnozo.android.utils.StringUtil;
import com.welnozo.android.utils.os.CallSmsHelper;
import com.welnozo.android.utils.os.ClipboardUtils;
import com.welnozo.android.widget.AlertUtils;
import com.welnozo.android.widget.CircleImageView;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.RoundImageView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能:团队订单详情
 */

public class TeamOrderDetailAct extends SwipeBackActivity {
    @Bind(com.welnozo.android.R.id.tool_bar_btn_back)
    RelativeLayout toolBarBtnBack;
    @Bind(com.welnozo.android.R.id.title)
    TextView title;
    @Bind(R.id.ab_action)
    TextView abAction;
    @Bind(R.id.v_divider)
    View vDivider;
    @Bind(com.welnozo.android.R.id.tv_order_status)
    TextView tvOrderStatus;
    @Bind(com.welnozo.android.R.id.tv_progress_check_tip)
    TextView tvProgressCheckTip;
    @Bind(com.welnozo.android.R.id.ctv_operate_failed)
    CheckedTextView ctvOperateFailed;
    @Bind(com.welnozo.android.R.id.ctv_operate_success)
    CheckedTextView ctvOperateSuccess;
    @Bind(com.welnozo.android.R.id.civ_expert_cover)
    CircleImageView civExpertCover;
    @Bind(com.welnozo.android.R.id.tv_expert_name)
    TextView tvExpertName;
    @Bind(com.welnozo.android.R.id.tv_expert_grade)
    TextView tvExpertGrade;
    @Bind(com.welnozo.android.R.id.iv_phone)
    ImageView ivPhone;
    @Bind(com.welnozo.android.R.id.iv_chat)
    ImageView ivChat;
    @Bind(com.welnozo.android.R.id.iv_agency_logo)
    RoundImageView ivAgencyLogo;
    @Bind(com.welnozo.android.R.id.tv_agency_product_name)
    TextView tvAgencyProductName;
    @Bind(com.welnozo.android.R.id.tv_agency_product_des)
    TextView tvAgencyProductDes;
    @Bind(com.welnozo.android.R.id.tv_label_product_rate)
    TextView tvLabelProductRate;
    @Bind(com.welnozo.android.R.id.tv_product_rate)
    TextView tvProductRate;
    @Bind(com.welnozo.android.R.id.tv_order_no)
    TextView tvOrderNo;
    @Bind(com.welnozo.android.R.id.tv_copy_order_no)
    TextView tvCopyOrderNo;
    @Bind(com.welnozo.android.R.id.tv_applicant)
    TextView tvApplicant;
    @Bind(com.welnozo.android.R.id.tv_id_card_no)
    TextView tvIdCardNo;
    @Bind(com.welnozo.android.R.id.tv_loan_time)
    TextView tvLoanTime;
    @Bind(com.welnozo.android.R.id.tv_amount)
    TextView tvAmount;
    @Bind(com.welnozo.android.R.id.tv_period)
    TextView tvPeriod;
    @Bind(com.welnozo.android.R.id.tv_earning_total)
    TextView tvEarningTotal;
    @Bind(com.welnozo.android.R.id.ll_earning)
    LinearLayout llEarning;
    @Bind(com.welnozo.android.R.id.tv_remark)
    TextView tvRemark;
    @Bind(com.welnozo.android.R.id.empty_order_detail)
    DataEmptyView emptyOrderDetail;
    @Bind(com.welnozo.android.R.id.status_order_detail)
    StatusView statusOrderDetail;
    @Bind(com.welnozo.android.R.id.tv_earning_type)
    TextView tvEarningType;
    @Bind(com.welnozo.android.R.id.tv_earning)
    TextView tvEarning;
    /**
     * Built in initProgressInfo from the response's progress list; it stays null until a load
     * succeeds with a non-null list, and tapping the order status does nothing while it is null.
     */
    private Dialog progressTrailDialog;

    /**
     * Intent extra key shared by startAct, which writes it, and initVar, which reads it.
     */
    public static final String KEY_AGENT_ORDER_NO = "order_no";

    /**
     * 启动本页
     *
     * @param context
     */
    public static void startAct(Context context, String agentOrderNo) {
        // The order number passes through the intent, so it survives the activity being recreated
        // from the same intent.
        Intent intent = new Intent(context, TeamOrderDetailAct.class);
        intent.putExtra(KEY_AGENT_ORDER_NO, agentOrderNo);
        context.startActivity(intent);
    }

    /**
     * Null if the activity was started without the extra; it is still passed as-is to the request
     * builder.
     */
    private String orderNo;
    /**
     * Last successful non-null response; a later empty or failed response leaves it unchanged, so
     * the call and chat handlers keep using the previous data.
     */
    private TeamOrderDetail orderDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initVar must come before initView, because initView starts the request that needs
        // orderNo; initView also uses bound view fields, so they must already be assigned when
        // onCreate reaches it.
        super.onCreate(savedInstanceState);
        initVar();
        initView();
        initEvent();
    }

    @Override
    protected void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColorForSwipeBack(this, ContextCompat.getColor(this, com.welnozo.android.R.color.color_eeeff0), 0);
        } else {
            // 使用颜色资源
            StatusBarUtil.setColorForSwipeBack(this, ContextCompat.getColor(this, com.welnozo.android.R.color.color_eeeff0), 0);
        }
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected int getLayoutResID() {
        return com.welnozo.android.R.layout.activity_team_order_detail;
    }

    protected void initVar() {
        // If the extra is missing, getStringExtra leaves orderNo null.
        if (getIntent() != null) {
            orderNo = getIntent().getStringExtra(KEY_AGENT_ORDER_NO);
        }
    }

    protected void initView() {
        title.setText("订单详情");
        vDivider.setVisibility(View.GONE);
        Drawable drawableServer = ContextCompat.getDrawable(this, com.welnozo.android.R.mipmap.icon_customer_service_black);
        drawableServer.setBounds(0, 0, drawableServer.getMinimumWidth(), drawableServer.getMinimumHeight());
        abAction.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableServer, null);
        abAction.setVisibility(View.VISIBLE);
        // The loading state shown here is hidden on success and replaced by the error state on
        // failure.
        statusOrderDetail.showLoading();
        refresh();
    }

    protected void initEvent() {
    }

    @Override
    @OnClick({com.welnozo.android.R.id.tool_bar_btn_back, com.welnozo.android.R.id.iv_chat, com.welnozo.android.R.id.iv_phone, com.welnozo.android.R.id.tv_copy_order_no, com.welnozo.android.R.id.tv_order_status, R.id.ab_action})
    public void onClick(View v) {
        // Each case matches one of the six ids listed in @OnClick; the binder attaches the
        // listener to exactly those views.
        switch (v.getId()) {
            case com.welnozo.android.R.id.tool_bar_btn_back: {
                finish();
            }
            break;
            case com.welnozo.android.R.id.tv_copy_order_no: {
                // Copies the displayed text, so after a load with no order number it copies the
                // placeholder 无, and before any load whatever the layout holds.
                ClipboardUtils.copyText(mAct, tvOrderNo.getText().toString());
                showToast("复制成功");
            }
            break;
            case com.welnozo.android.R.id.tv_order_status: {
                // The isShowing check keeps a second tap from showing the dialog again while it is
                // open.
                if (progressTrailDialog != null && !progressTrailDialog.isShowing()) {
                    progressTrailDialog.show();
                    // After showing, the dialog window's width is set to MATCH_PARENT so it spans
                    // the screen width each time it opens.
                    Window window = progressTrailDialog.getWindow();
                    WindowManager.LayoutParams wl = window.getAttributes();
                    wl.width = WindowManager.LayoutParams.MATCH_PARENT;
                    window.setAttributes(wl);
                }
            }
            break;
            case com.welnozo.android.R.id.iv_phone: {
                callChannel();
            }
            break;
            case com.welnozo.android.R.id.iv_chat: {
                chatChannel();
            }
            break;
            case R.id.ab_action: {
                //联系客服
                CustomerChatActivity.startAct(mAct);
            }
            break;
            default:
                break;
        }
    }

    /**
     * 打电话给客户经理
     */
    private void callChannel() {
        // orderDetail is null until the first successful load, so a tap before then gets the same
        // toast as a response without a channel.
        ChannelManager channel = orderDetail == null ? null : orderDetail.getChannel();
        if (channel == null) {
            showToast("不存在该客户经理");
            return;
        }
        if (TextUtils.isEmpty(channel.getMobile())) {
            showToast("无法获取联系方式");
            return;
        }
        //打电话给客户经理
        CallSmsHelper.getInstance().call(mAct, channel.getMobile());
    }

    /**
     * 聊天给客户经理
     */
    private void chatChannel() {
        // Same guards as callChannel, but the channel must carry a chat user name instead of a
        // mobile number.
        ChannelManager channel = orderDetail == null ? null : orderDetail.getChannel();
        if (channel == null) {
            showToast("不存在该客户经理");
            return;
        }
        if (TextUtils.isEmpty(channel.getEaseMobUserName())) {
            showToast("无法获取联系方式");
            return;
        }
        //聊天给客户经理
        ChatActivity.startAct(mAct, channel.getEaseMobUserName());
    }

    /**
     * 刷新
     */
    private void refresh() {
        requestOrderDetail();
    }

    /**
     * 请求订单详情
     */
    private void requestOrderDetail() {
        // The request is built from orderNo; onSuccess and onFailed route to the two handlers
        // below, which own all the view updates.
        App.getInstance().getKuaiGeApi().getMineTeamOrderDetail(RequestParameter.getTeamOrderDetail(orderNo))
                .compose(App.getInstance().<BaseDataRequestInfo<TeamOrderDetail>>applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<TeamOrderDetail>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<TeamOrderDetail> requestInfo) {
                        onRequestOrderDetailSuccess(requestInfo);
                    }

                    @Override
                    public void onFailed(BaseResutInfo resutInfo) {
                        onRequestOrderDetailFailed();
                    }
                });
    }

    /**
     * 请求订单详情成功
     *
     * @param requestInfo
     */
    private void onRequestOrderDetailSuccess(BaseDataRequestInfo<TeamOrderDetail> requestInfo) {
        // The loading state is hidden first so either the empty view or the filled detail shows in
        // its place.
        statusOrderDetail.hide();
        // A success without data shows the empty view and skips every init step, leaving
        // orderDetail as it was.
        if (requestInfo.getData() == null) {
            emptyOrderDetail.show("暂无订单详情");
            return;
        }
        orderDetail = requestInfo.getData();
        emptyOrderDetail.hide();
        // Each init step reads orderDetail on its own, so initOrderInfo returning early on a null
        // order does not stop the earning block or the dialog from being set up.
        initChannelInfo();
        initOrderInfo();
        initEarningInfo();
        initProgressInfo();
    }

    /**
     * 请求订单详情失败
     */
    private void onRequestOrderDetailFailed() {
        // The empty view is hidden so the error state is not covered; the retry button shows
        // loading again and repeats refresh, looping through success or failure.
        emptyOrderDetail.hide();
        statusOrderDetail.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                statusOrderDetail.showLoading();
                refresh();
            }
        });
    }

    private void initOrderInfo() {
        AgentOrder order = orderDetail.getOrder();
        if (order == null) {
            showToast("订单信息出错");
            return;
        }
        // getUnNullString is inherited; the two-argument calls below pass 无 as the second
        // argument.
        tvOrderStatus.setText(getUnNullString(order.getProgressName()));
        tvProgressCheckTip.setText(getUnNullString(order.getProgressHint()));
        Glide.with(mAct).load(order.getLoanAgencyIcon()).error(com.welnozo.android.R.mipmap.icon_default_agency_avatar).into(ivAgencyLogo);
        // Joins agency and product names with a hyphen, for example A and B give A-B.
        tvAgencyProductName.setText(String.format("%1$s-%2$s", getUnNullString(order.getLoanAgencyName()), getUnNullString(order.getProductName())));
        tvAgencyProductDes.setText(getUnNullString(order.getProductDesc(), "无"));
        // %% writes a literal percent sign after the formatted rate, so 8.5 shows as 8.5%.
        tvProductRate.setText(String.format("%1$s%%", StringUtil.formatLeave3(order.getProductRate())));
        tvOrderNo.setText(getUnNullString(order.getOrderNo(), "无"));
        tvApplicant.setText(getUnNullString(order.getName(), "无"));
        tvIdCardNo.setText(StringUtil.maskIdCardNo(order.getIdCardNo()));
        tvLoanTime.setText(getUnNullString(order.getApplyTimeStr(), "无"));
        // %.2f needs a float, double or BigDecimal at runtime, or String.format throws; for
        // example 12.5 shows as 12.50万.
        tvAmount.setText(String.format("%1$.2f万", order.getLoanAmount()));
        tvPeriod.setText(getUnNullString(order.getLoanPeriod(), "无"));
        tvRemark.setText(getUnNullString(order.getRemark(), "无"));
    }

    private void initEarningInfo() {
        OrderEarning earning = orderDetail.getEarning();
        // Zero or negative earnings hide the whole block, the same as a missing earning object.
        if (earning == null || earning.getEarnings() <= 0) {
            llEarning.setVisibility(View.GONE);
        } else {
            llEarning.setVisibility(View.VISIBLE);
            // For example, 123.456 shows as 123.46元.
            tvEarningTotal.setText(String.format("%1$.2f元", earning.getEarnings()));
            //预计收益和放款奖励
            if (earning.getType() == 0) {
                tvEarningType.setText("-放款奖励");
            } else if (earning.getType() == 1) {
                tvEarningType.setText("-等级奖励");
            } else {
                tvEarningType.setText("预计收益");
            }
            //返点的单位 0  元  1 百分比
            if (earning.getRebateUnit() == 0) {
                tvEarning.setText(String.format("%1$s元", String.valueOf(earning.getRebate())));
            } else {
                tvEarning.setText(String.format("%1$s%%", StringUtil.formatLeave3(earning.getRebate())));
            }
        }
    }

    /**
     * 初始化客户经理的信息
     */
    private void initChannelInfo() {
        // With no channel the header keeps whatever it showed before, and the call and chat
        // handlers show their toast instead.
        ChannelManager channel = orderDetail.getChannel();
        if (channel == null) {
            return;
        }
        Glide.with(mAct).load(channel.getCover()).error(com.welnozo.android.R.mipmap.icon_default_avatar_gray).into(civExpertCover);
        tvExpertName.setText(getUnNullString(channel.getName()));
        // The grade is printed followed by a literal percent sign, for example 98 shows as
        // 满意度：98%.
        tvExpertGrade.setText(String.format("满意度：%1$s%%", channel.getGrade()));
    }

    /**
     * 初始化订单进度的信息
     */
    private void initProgressInfo() {
        List<OrderProgress> progress = orderDetail.getProgress();
        // A null list clears any earlier dialog, so a refresh without progress data also stops the
        // order status tap from opening a stale one.
        if (progress == null) {
            progressTrailDialog = null;
            return;
        }
        // An empty list still builds a dialog, unlike null.
        progressTrailDialog = AlertUtils.orderProgressDialog(mAct, null, progress);
    }

    /**
     * Runs on the main thread for each OrderEvaluateEvent posted to a bus this activity is
     * registered with; it reloads without showing the loading state first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventOrderEvaluate(OrderEvaluateEvent orderEvaluateEvent) {
        refresh();
    }

}
