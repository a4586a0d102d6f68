/*
 * Shows the detail screen for one agent order. startAct puts the order number into the intent,
 * onCreate reads it, and initView switches the status view to loading and fires the detail
 * request. A successful response with data is kept in orderDetail and rendered in four independent
 * parts: channel manager, order fields, earnings and the progress dialog. A failure or error shows
 * a retry button that reloads. The call, chat and evaluate actions read the stored orderDetail,
 * and an OrderEvaluateEvent triggers the same request again so the screen reflects the new
 * evaluation state.
 */
package com.welnozo.android.function.business.order.activity;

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
import com.welnozo.android.request.bean.AgentOrderDetail;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.ChannelManager;
import com.welnozo.android.request.bean.OrderEarning;
import com.welnozo.android.request.bean.OrderProgress;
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

public class AgentOrderDetailAct extends SwipeBackActivity {

    /**
     * Intent extra key under which startAct stores the order number and initVar reads it back.
     */
    public static final String KEY_AGENT_ORDER_NO = "order_no";

    public static void startAct(Context context, String orderNo) {
        Intent intent = new Intent(context, AgentOrderDetailAct.class);
        intent.putExtra(KEY_AGENT_ORDER_NO, orderNo);
        context.startActivity(intent);
    }

    /**
     * Fields are package-private because the view binder in this package assigns and clears them
     * directly.
     */
    @Bind(com.welnozo.android.R.id.toolbar_btn_back) RelativeLayout toolBarBtnBack;
    @Bind(com.welnozo.android.R.id.title) TextView title;
    @Bind(R.id.ab_action) TextView abAction;
    @Bind(R.id.v_divider) View vDivider;
    @Bind(com.welnozo.android.R.id.tv_order_status) TextView tvOrderStatus;
    @Bind(com.welnozo.android.R.id.tv_progress_check_tip) TextView tvProgressCheckTip;
    @Bind(com.welnozo.android.R.id.ctv_operate_failed) CheckedTextView ctvOperateFailed;
    @Bind(com.welnozo.android.R.id.ctv_operate_success) CheckedTextView ctvOperateSuccess;
    @Bind(com.welnozo.android.R.id.civ_channel_manager_cover) CircleImageView civChannelManagerCover;
    @Bind(com.welnozo.android.R.id.tv_channel_manager_name) TextView tvChannelManagerName;
    @Bind(com.welnozo.android.R.id.tv_channel_manager_mobile) TextView tvChannelManagerMobile;
    @Bind(com.welnozo.android.R.id.iv_phone) ImageView ivPhone;
    @Bind(com.welnozo.android.R.id.iv_chat) ImageView ivChat;
    @Bind(com.welnozo.android.R.id.iv_agency_logo) RoundImageView ivAgencyLogo;
    @Bind(com.welnozo.android.R.id.tv_agency_product_name) TextView tvAgencyProductName;
    @Bind(com.welnozo.android.R.id.tv_agency_product_des) TextView tvAgencyProductDes;
    @Bind(com.welnozo.android.R.id.tv_label_product_rate) TextView tvLabelProductRate;
    @Bind(com.welnozo.android.R.id.tv_product_rate) TextView tvProductRate;
    @Bind(com.welnozo.android.R.id.tv_order_no) TextView tvOrderNo;
    @Bind(com.welnozo.android.R.id.tv_copy_order_no) TextView tvCopyOrderNo;
    @Bind(com.welnozo.android.R.id.tv_applicant) TextView tvApplicant;
    @Bind(com.welnozo.android.R.id.tv_id_card_no) TextView tvIdCardNo;
    @Bind(com.welnozo.android.R.id.tv_loan_time) TextView tvLoanTime;
    @Bind(com.welnozo.android.R.id.tv_amount) TextView tvAmount;
    @Bind(com.welnozo.android.R.id.tv_period) TextView tvPeriod;
    @Bind(com.welnozo.android.R.id.tv_earning_total) TextView tvEarningTotal;
    @Bind(com.welnozo.android.R.id.ll_earning) LinearLayout llEarning;
    @Bind(com.welnozo.android.R.id.tv_remark) TextView tvRemark;
    @Bind(com.welnozo.android.R.id.empty_order_detail) DataEmptyView emptyOrderDetail;
    @Bind(com.welnozo.android.R.id.status_order_detail) StatusView statusOrderDetail;
    @Bind(com.welnozo.android.R.id.tv_earning_type) TextView tvEarningType;
    @Bind(com.welnozo.android.R.id.tv_earning) TextView tvEarning;
    @Bind(com.welnozo.android.R.id.tv_earn_rate) TextView tvEarnRate;

    /**
     * Built by initProgressInfo from the response's progress list and shown when the status text
     * is tapped; it stays null when the list is null, and tapping then does nothing.
     */
    private Dialog progressTrailDialog;

    /**
     * Read from the intent extra; it is null if the extra was absent, and it is sent both as the
     * request parameter and to the evaluation screen.
     */
    private String orderNo;
    /**
     * Set only by a successful response that carries data; every later click handler and renderer
     * reads from it.
     */
    private AgentOrderDetail orderDetail;

    @Override
    protected int getLayoutResID() {
        return com.welnozo.android.R.layout.agent_order_act_order_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVar();
        initView();
        initEvent();

    }

    /**
     * With a null intent or a missing extra, orderNo stays null and the request is made with that.
     */
    protected void initVar() {
        if (getIntent() != null) {
            orderNo = getIntent().getStringExtra(KEY_AGENT_ORDER_NO);
        }
    }

    /**
     * Loading is shown before refresh so the content area shows progress until a request callback
     * hides it or replaces it with an error.
     */
    protected void initView() {
        title.setText("订单详情");
        vDivider.setVisibility(View.GONE);
        // The customer-service icon is placed at the right of the action text, which is then made
        // visible because the toolbar action is otherwise used hidden.
        Drawable drawable = ContextCompat.getDrawable(this, com.welnozo.android.R.mipmap.icon_customer_service_black);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        abAction.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        abAction.setVisibility(View.VISIBLE);
        statusOrderDetail.showLoading();
        refresh();
    }

    @Override
    protected void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColorForSwipeBack(this, ContextCompat.getColor(this, com.welnozo.android.R.color.color_eeeff0), 0);
        } else {
            StatusBarUtil.setColorForSwipeBack(this, ContextCompat.getColor(this, com.welnozo.android.R.color.color_eeeff0), 0);
        }
        StatusBarUtil.setLightMode(this);
    }

    protected void initEvent() {
    }

    @Override
    @OnClick({com.welnozo.android.R.id.toolbar_btn_back, R.id.ab_action, com.welnozo.android.R.id.tv_copy_order_no, com.welnozo.android.R.id.iv_chat, com.welnozo.android.R.id.tv_order_status, com.welnozo.android.R.id.iv_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.welnozo.android.R.id.back:
                finish();
                break;
            case R.id.ab_action:
                CustomerChatActivity.startAct(mAct);
                break;
            case com.welnozo.android.R.id.tv_copy_order_no:
                // Copies the displayed text, not the raw order number, so an order with no number
                // copies the "无" placeholder set in initOrderInfo.
                ClipboardUtils.copyText(mAct, tvOrderNo.getText().toString());
                showToast("复制成功");
                break;
            case com.welnozo.android.R.id.iv_chat:
                chatChannelManager();
                break;
            case com.welnozo.android.R.id.tv_order_status:
                // Shows the dialog only if one has been built and it is not already visible; after
                // showing, its window width is set to MATCH_PARENT each time.
                if (progressTrailDialog != null && !progressTrailDialog.isShowing()) {
                    progressTrailDialog.show();
                    Window mWindow = progressTrailDialog.getWindow();
                    WindowManager.LayoutParams wlp = mWindow.getAttributes();
                    wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    mWindow.setAttributes(wlp);
                }
                break;
            case com.welnozo.android.R.id.iv_phone:
                callChannelManager();
                break;
        }
    }

    /**
     * Both early returns show a toast instead of calling: one when the order has no channel
     * manager, one when that manager has an empty mobile number.
     */
    private void callChannelManager() {
        ChannelManager channelManager = orderDetail.getChannel();
        if (channelManager == null) {
            showToast("不存在该客户经理");
            return;
        }

        if (TextUtils.isEmpty(channelManager.getMobile())) {
            showToast("无法获取联系方式");
            return;
        }

        CallSmsHelper.getInstance().call(mAct, channelManager.getMobile());
    }

    /**
     * Same guard pattern as calling, but the chat needs the manager's EaseMob user name instead of
     * a phone number.
     */
    private void chatChannelManager() {
        ChannelManager channelManager = orderDetail.getChannel();

        if (channelManager == null) {
            showToast("不存在该客户经理");
            return;
        }

        if (TextUtils.isEmpty(channelManager.getEaseMobUserName())) {
            showToast("无法获取联系方式");
            return;
        }
        ChatActivity.startAct(mAct, channelManager.getEaseMobUserName());
    }

    /**
     * Single entry point used by initView, the error retry button and the evaluation event, all of
     * which reload the same detail.
     */
    private void refresh() {
        requestOrderDetail();
    }

    private void requestOrderDetail() {
        App.getInstance().getKuaiGeApi().getAgentOrderDetail(RequestParameter.getAgentOrderDetail(orderNo))
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<AgentOrderDetail>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<AgentOrderDetail> result) {
                        onOrderDetailRequestSuccess(result);
                    }

                    @Override
                    public void onFailed(BaseResutInfo result) {
                        onOrderDetailRequestFailed();
                    }

                    // super.onError runs first, then the same failure path as a rejected response,
                    // so network errors and server failures look identical on screen.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onOrderDetailRequestFailed();
                    }
                });
    }

    /**
     * The status view is hidden in both branches. When data is null the empty view is shown and
     * orderDetail keeps any previous value; otherwise each renderer checks its own part for null
     * on its own.
     */
    private void onOrderDetailRequestSuccess(BaseDataRequestInfo<AgentOrderDetail> result) {
        statusOrderDetail.hide();
        if (result.getData() == null) {
            emptyOrderDetail.show("暂无订单详情");
        } else {
            orderDetail = result.getData();
            initChannelManagerInfo();
            initOrderInfo();
            initEarningInfo();
            initProgressInfo();
        }
    }

    /**
     * The empty view is hidden so that only the error state is visible; its retry button switches
     * back to loading before reloading.
     */
    private void onOrderDetailRequestFailed() {
        emptyOrderDetail.hide();
        statusOrderDetail.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                statusOrderDetail.showLoading();
                refresh();
            }
        });
    }

    /**
     * If the order part is missing, a toast is shown and every order field keeps whatever text it
     * already had.
     */
    private void initOrderInfo() {
        AgentOrder order = orderDetail.getOrder();
        if (order == null) {
            showToast("订单信息出错");
            return;
        }

        tvOrderStatus.setText(getUnNullString(order.getProgressName()));
        tvProgressCheckTip.setText(getUnNullString(order.getProgressHint()));

        // The evaluate button appears only when the order reports isEvaluate; the channel manager
        // is checked again at click time because its data is passed to the evaluation screen.
        if (order.isEvaluate()) {
            ctvOperateSuccess.setVisibility(View.VISIBLE);
            ctvOperateSuccess.setText("评价");
            ctvOperateSuccess.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orderDetail.getChannel() == null) {
                        showToast("无法客户经理信息");
                    } else {
                        AgentOrderEvaluateActivity.startAct(mAct, orderNo, order.getProductName(), order.getLoanAgencyName(), order.getSuccessAmount(),
                                orderDetail.getChannel().getCover(), orderDetail.getChannel().getName(), orderDetail.getChannel().getIntro(), orderDetail.getOrder().getName());
                    }
                }
            });
        } else {
            ctvOperateSuccess.setVisibility(View.GONE);
        }

        // The agency icon falls back to the default agency avatar when the load fails.
        Glide.with(mAct)
                .load(order.getLoanAgencyIcon())
                .error(com.welnozo.android.R.mipmap.icon_default_agency_avatar)
                .into(ivAgencyLogo);

        // Both parts pass through getUnNullString and are joined by a hyphen, e.g. agency "A" and
        // product "B" give "A-B".
        tvAgencyProductName.setText(String.format("%1$s-%2$s", getUnNullString(order.getLoanAgencyName()), getUnNullString(order.getProductName())));
        tvAgencyProductDes.setText(getUnNullString(order.getProductDesc(), "无"));
        // %% adds a literal percent sign after the formatted rate.
        tvProductRate.setText(String.format("%1$s%%", StringUtil.formatLeave3(order.getProductRate())));
        tvOrderNo.setText(getUnNullString(order.getOrderNo(), "无"));
        tvApplicant.setText(getUnNullString(order.getName(), "无"));
        // The ID card number is shown only after passing through maskIdCardNo.
        tvIdCardNo.setText(StringUtil.maskIdCardNo(order.getIdCardNo()));
        tvLoanTime.setText(getUnNullString(order.getApplyTimeStr(), "无"));
        // The amount is shown with two decimals followed by 万, e.g. 12.5 gives "12.50万".
        tvAmount.setText(String.format("%1$.2f万", order.getLoanAmount()));
        tvPeriod.setText(getUnNullString(order.getLoanPeriod(), "无"));
        tvRemark.setText(getUnNullString(order.getRemark(), "无"));
    }

    private void initEarningInfo() {
        OrderEarning orderEarning = orderDetail.getEarning();
        // The whole earnings block is hidden when there is no earning object or the earnings are
        // zero or negative.
        if (orderEarning == null || orderEarning.getEarnings() <= 0) {
            llEarning.setVisibility(View.GONE);
        } else {
            llEarning.setVisibility(View.VISIBLE);
            tvEarningTotal.setText(String.format("合计%1$.2f元", orderEarning.getEarnings()));
            // Type 0 and type 1 get fixed reward labels; any other type falls back to the
            // projected-income label.
            if (orderEarning.getType() == 0) {
                tvEarningType.setText("-放款奖励");
            } else if (orderEarning.getType() == 1) {
                tvEarningType.setText("-等级奖励");
            } else {
                tvEarningType.setText("预计收益");
            }
            // Unit 0 shows the rebate as an amount in 元; any other unit shows it as a percentage
            // through formatLeave3.
            if (orderEarning.getRebateUnit() == 0) {
                tvEarnRate.setText(String.format("%1$s元", String.valueOf(orderEarning.getRebate())));
            } else {
                tvEarnRate.setText(String.format("%1$s%%", StringUtil.formatLeave3(orderEarning.getRebate())));
            }
            // The total uses %.2f but this line uses String.valueOf, so earnings of 88.5 read
            // "合计88.50元" in one view and "88.5元" here.
            tvEarning.setText(String.format("%1$s元", String.valueOf(orderEarning.getEarnings())));
        }
    }

    /**
     * With no channel manager this returns early, so the avatar and name views keep their layout
     * defaults.
     */
    private void initChannelManagerInfo() {
        ChannelManager channelManager = orderDetail.getChannel();
        if (channelManager == null) {
            return;
        }
        Glide.with(mAct)
                .load(channelManager.getCover())
                .error(com.welnozo.android.R.mipmap.icon_default_avatar_gray)
                .into(civChannelManagerCover);

        tvChannelManagerName.setText(getUnNullString(channelManager.getName()));
        // Despite the field name, this view shows the satisfaction grade as a percentage, not a
        // phone number.
        tvChannelManagerMobile.setText(String.format("满意度：%1$s%%", StringUtil.formatPercent(channelManager.getGrade())));
    }

    /**
     * Rebuilt on every successful load, so a reload that returns no progress list clears the old
     * dialog.
     */
    private void initProgressInfo() {
        List<OrderProgress> progressList = orderDetail.getProgress();
        if (progressList == null) {
            progressTrailDialog = null;
        } else {
            progressTrailDialog = AlertUtils.orderProgressDialog(mAct, null, progressList);
        }
    }

    /**
     * Delivered on the main thread; it reloads the detail so the status text and evaluate button
     * reflect the submitted evaluation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventOrderEvaluate(OrderEvaluateEvent event) {
        refresh();
    }
}
