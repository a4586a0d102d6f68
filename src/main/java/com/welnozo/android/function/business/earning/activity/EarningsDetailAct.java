/*
 * Shows the details of one earning, identified by a settlement number passed in the launching
 * Intent. startAct and startActHideClose put that number and a hideClose flag into the Intent.
 * onCreate reads both, configures the toolbar and the refresh layout, and then calls requestData.
 * requestData fetches the record asynchronously, keeps it in detail and calls initView. initView
 * fills the fields that every earning has, then shows one of three sections chosen by
 * detail.getType(). A null result or an error shows the empty view, and tapping that view repeats
 * the request.
 */
package com.welnozo.android.function.business.earning.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.addition.AppConstant;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.EarningsDetail;
import com.welnozo.android.request.bean.EarningsDetailInfo;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.utils.StringUtil;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.HandyTextView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * @ClassName EarningsDetailAct
 * @Description 收益详情
 **/
public class EarningsDetailAct extends SwipeBackActivity {
    @Bind(R.id.tool_bar_btn_back)
    RelativeLayout toolBarBtnBack;
    @Bind(R.id.tool_bar_btn_close)
    RelativeLayout toolBarBtnClose;
    @Bind(R.id.title)
    TextView title;
    @Bind(com.hyphenate.easeui.R.id.v_divider)
    View vDivider;
    //正常收益
    @Bind(R.id.text_amount)
    TextView textAmount;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.text_settlement_no)
    HandyTextView textSettlementNo;
    @Bind(R.id.text_order_id)
    HandyTextView textOrderId;
    @Bind(R.id.text_des)
    HandyTextView textDes;
    @Bind(R.id.ll_earn_normal)
    LinearLayout llEarnNormal;
    //奖励任务
    @Bind(R.id.tv_check_no)
    HandyTextView tvCheckNo;
    @Bind(R.id.tv_reward_name)
    HandyTextView tvRewardName;
    @Bind(R.id.tv_reward_type)
    HandyTextView tvRewardType;
    @Bind(R.id.ll_earn_reward)
    LinearLayout llEarnReward;
    //上水收益
    @Bind(R.id.tv_elect_settle_no)
    HandyTextView tvElectSettleNo;
    @Bind(R.id.tv_elect_check_no)
    HandyTextView tvElectCheckNo;
    @Bind(R.id.ll_earn_elect)
    LinearLayout llEarnElect;

    @Bind(R.id.text_channel)
    HandyTextView textChannel;
    @Bind(R.id.ll_channel)
    LinearLayout llChannel;
    @Bind(R.id.text_product)
    HandyTextView textProduct;
    @Bind(R.id.ll_product)
    LinearLayout llProduct;
    @Bind(R.id.text_agent)
    HandyTextView textAgent;
    @Bind(R.id.ll_agent)
    LinearLayout llAgent;
    @Bind(R.id.text_time)
    HandyTextView textTime;
    @Bind(R.id.tv_account_time)
    HandyTextView tvAccountTime;
    @Bind(R.id.text_type_str)
    HandyTextView textTypeStr;
    @Bind(R.id.text_abstract)
    HandyTextView textAbstract;
    @Bind(R.id.empty_view)
    DataEmptyView emptyView;
    @Bind(R.id.srl_earn_detail)
    SmartRefreshLayout srlEarnDetail;
    /**
     * Read once in onCreate and sent with every request, including retries. It is null when the
     * extra is absent.
     */
    String settlementNo;
    /**
     * The last record that loaded successfully. initView and the three load methods read it, so it
     * must be set before they run.
     */
    private EarningsDetail detail;

    /**
     * Only the back button and the empty view are bound to this handler. A tap on the empty view
     * starts a new request, and ids with no matching case are ignored.
     */
    @OnClick(value = {R.id.tool_bar_btn_back, R.id.empty_view})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.empty_view:
                requestData();
                break;

            default:
                break;
        }
    }

    /**
     * Passes hideClose as false, so the close button stays visible.
     */
    public static void startAct(Context mContext, String settlementNo) {
        Intent intent = new Intent(mContext, EarningsDetailAct.class);
        intent.putExtra("settlementNo", settlementNo);
        intent.putExtra("hideClose", false);
        mContext.startActivity(intent);
    }

    /**
     * The same as startAct, except that hideClose is true and onCreate hides the close button.
     */
    public static void startActHideClose(Context mContext, String settlementNo) {
        Intent intent = new Intent(mContext, EarningsDetailAct.class);
        intent.putExtra("settlementNo", settlementNo);
        intent.putExtra("hideClose", true);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_earnings_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settlementNo = getIntent().getStringExtra("settlementNo");
        if (getIntent().getBooleanExtra("hideClose", false)) {
            toolBarBtnClose.setVisibility(View.GONE);
        } else {
            toolBarBtnClose.setVisibility(View.VISIBLE);
        }
        title.setText(getString(R.string.title_activity_earnings_detail));
        vDivider.setVisibility(View.GONE);
        srlEarnDetail.setEnableRefresh(false);
        srlEarnDetail.setEnableLoadmore(false);
        srlEarnDetail.setEnableOverScrollDrag(true);
        srlEarnDetail.setEnableOverScrollBounce(true);
        requestData();
    }

    /**
     * The wait dialog shown here is dismissed in both onMyNext and onError. Only responses that
     * pass the isFunc1Success filter reach onMyNext.
     */
    private void requestData() {
        showWaitDialog();
        App.getInstance().getKuaiGeApi().getMineEarningsDetail(RequestParameter
                .getMineEarningsDetail(settlementNo)).compose(App.getInstance().applySchedulers()).filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<EarningsDetailInfo>() {
                    @Override
                    protected void onMyNext(EarningsDetailInfo earningsDetailInfo) {
                        // On a null response or null data, detail keeps its previous value and
                        // only the empty view is shown.
                        if (earningsDetailInfo == null || earningsDetailInfo.getData() == null) {
                            emptyView.show("暂无收益详情~");
                        } else {
                            // detail is assigned before initView because initView and the load
                            // methods read it rather than taking a parameter.
                            detail = earningsDetailInfo.getData();
                            initView();
                            emptyView.hide();
                        }

                        dismissWaitDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        emptyView.show("暂无收益详情~");
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * The amount is formatted to two decimals before addComma and the "+ " prefix; for example,
     * 1234.5 becomes "1234.50" first. String.format uses the default locale, so the decimal
     * separator follows the device settings.
     */
    private void initView() {
        // 金额
        textAmount.setText("+ " + StringUtil.addComma(String.format("%.2f", Double.valueOf(detail.getAmount()))));
        // Only a settleStatus of 0 is shown as not yet credited; every other value, including
        // unknown ones, is shown as credited.
        if (detail.getSettleStatus() == 0) {
            tvStatus.setText("未到账");
        } else {
            tvStatus.setText("已到账");
        }

        textTime.setText(detail.getCommissionTimeStr(), "无");
        tvAccountTime.setText(detail.getAccountTimeStr(), "无");
        // 业务类型
        textTypeStr.setText(detail.getEarningsType(), "无");
        // 摘要
        textAbstract.setText(detail.getBorrower() + detail.getCertNo());

        // Reward tasks are checked first, and any of four type constants selects the elect
        // section. Every remaining type, including unrecognised ones, falls through to the normal
        // section.
        if (detail.getType() == AppConstant.Earn.EARN_TYPE_REWARD_TASK) {
            // 奖励任务
            loadRewardTaskEarn();
        } else if (detail.getType() == AppConstant.Earn.EARN_TYPE_ELECT_GOLD_AGENT || detail.getType() == AppConstant.Earn.EARN_TYPE_INVITE_OFFICIAL
                || detail.getType() == AppConstant.Earn.EARN_TYPE_INVITE_GOLD || detail.getType() == AppConstant.Earn.EARN_TYPE_PARTNER) {
            // 上水
            loadElectEarn();
        } else {
            loadNormalEarn();
        }
    }

    /**
     * Every load method sets the visibility of all three sections and all three detail rows. This
     * way, a retry that returns a different type leaves no stale section showing.
     */
    private void loadNormalEarn() {
        llEarnReward.setVisibility(View.GONE);
        llEarnElect.setVisibility(View.GONE);
        llEarnNormal.setVisibility(View.VISIBLE);

        llAgent.setVisibility(View.VISIBLE);
        llChannel.setVisibility(View.VISIBLE);
        llProduct.setVisibility(View.VISIBLE);
        textSettlementNo.setText(detail.getSettlementNo(), "无");
        // This is the only field in this method set without the "无" second argument.
        textOrderId.setText(detail.getOrderNo());
        // 渠道
        textChannel.setText(detail.getLoanAgencyName(), "无");
        // 产品
        textProduct.setText(detail.getProductName(), "无");
        textDes.setText(detail.getBusinessType(), "无");
        // 代理行员
        textAgent.setText(detail.getAgentWorkers(), "无");
    }

    /**
     * The reward section reuses productName as the reward name and loanAgencyName as the reward
     * type. The agent, channel and product rows are hidden because those fields are shown here
     * instead.
     */
    private void loadRewardTaskEarn() {
        llEarnReward.setVisibility(View.VISIBLE);
        llEarnElect.setVisibility(View.GONE);
        llEarnNormal.setVisibility(View.GONE);

        llAgent.setVisibility(View.GONE);
        llChannel.setVisibility(View.GONE);
        llProduct.setVisibility(View.GONE);

        tvCheckNo.setText(detail.getCheckingNo(), "无");
        tvRewardName.setText(detail.getProductName(), "无");
        tvRewardType.setText(detail.getLoanAgencyName(), "无");
    }

    /**
     * The elect section shows only the settlement and checking numbers and hides the same three
     * rows as the reward section.
     */
    private void loadElectEarn() {
        llEarnReward.setVisibility(View.GONE);
        llEarnElect.setVisibility(View.VISIBLE);
        llEarnNormal.setVisibility(View.GONE);

        llAgent.setVisibility(View.GONE);
        llChannel.setVisibility(View.GONE);
        llProduct.setVisibility(View.GONE);

        tvElectSettleNo.setText(detail.getSettlementNo(), "无");
        tvElectCheckNo.setText(detail.getCheckingNo(), "无");
    }
}
