/*
 * Shows a loan repayment schedule computed from four values passed in the launching Intent.
 * startAct packs the loan amount, refund way, period count and monthly rate as extras, and initVar
 * reads them back. calculateSchedule asks RefundAmountUtil for the per-period amount and the total
 * interest. initSchedule writes the summary texts, and initScheduleList builds one amount per
 * period for the RecyclerView adapter. onCreate must run initVar before initView, because initView
 * attaches the adapter that initVar creates.
 */
package com.welnozo.android.function.business.product.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.welnozo.android.R;
import com.welnozo.android.function.business.product.adapter.RepaymentScheduleAdapter;
import com.welnozo.android.utils.RefundAmountUtil;
import com.welnozo.android.utils.ResourceUtils;
import com.welnozo.android.utils.StringUtil;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 还款计划
 *
 */
public class ProductRepaymentScheduleActivity extends SwipeBackActivity {
    @Bind(R.id.toolbar_btn_back)
    RelativeLayout toolBarBtnBack;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.v_divider)
    View vDivider;
    @Bind(R.id.tv_loan_amount)
    TextView tvLoanAmount;
    @Bind(R.id.tv_repay_type)
    TextView tvRepayType;
    @Bind(R.id.tv_repay_amount)
    TextView tvRepayAmount;
    @Bind(R.id.tv_total_rate)
    TextView tvTotalRate;
    @Bind(R.id.tv_amount_first_month)
    TextView tvAmountFirstMonth;
    @Bind(R.id.rv_repayment_schedule)
    RecyclerView rvRepaymentSchedule;
    @Bind(R.id.srl_repayment_schedule)
    SmartRefreshLayout srlRepaymentSchedule;
    @Bind(R.id.tv_first_per_month)
    TextView tvFirstPerMonth;

    /**
     * These four inputs come only from Intent extras. A missing extra becomes 0, and a loanPeriod
     * of 0 gives an empty schedule list.
     */
    private double loanAmount;  //借款金额
    private int refundWay;  //还款方式
    private int loanPeriod;  //借款期限
    private double ratePerMonth;  //月利率

    //计算结果
    private double amountPerMonth;  //首月每月还款金额
    private double totalInterest;  //总利息
    private double refundAmount;  //还款总额
    /**
     * The same list instance is given to the adapter in initVar and passed again to setNewData, so
     * it is refilled in place rather than replaced.
     */
    private List<Double> amounts;  //还款计划列表

    private RepaymentScheduleAdapter adapter;

    /**
     * startAct writes these keys and initVar reads them, so both sides must use the same
     * constants.
     */
    public static final String KEY_LOAN_AMOUNT = "loan_amount";
    public static final String KEY_REFUND_WAY = "refund_way";
    public static final String KEY_LOAN_PERIOD = "loan_period";
    public static final String KEY_RATE_PER_MONTH = "rate_per_month";

    public static void startAct(Context context, double loanAmount
            , int refundWay, int loanPeriod, double ratePerMonth) {
        Intent intent = new Intent(context, ProductRepaymentScheduleActivity.class);
        intent.putExtra(KEY_LOAN_AMOUNT, loanAmount);
        intent.putExtra(KEY_REFUND_WAY, refundWay);
        intent.putExtra(KEY_LOAN_PERIOD, loanPeriod);
        intent.putExtra(KEY_RATE_PER_MONTH, ratePerMonth);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_product_repayment_schedule;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVar();
        initView();
        initEvent();

        // Runs last because it fills views bound and configured by the calls above.
        calculateSchedule();
    }

    protected void initVar() {
        amounts = new ArrayList<>();
        adapter = new RepaymentScheduleAdapter(this, amounts);

        loanAmount = getIntent().getDoubleExtra(KEY_LOAN_AMOUNT, 0.0);
        refundWay = getIntent().getIntExtra(KEY_REFUND_WAY, 0);
        loanPeriod = getIntent().getIntExtra(KEY_LOAN_PERIOD, 0);
        ratePerMonth = getIntent().getDoubleExtra(KEY_RATE_PER_MONTH, 0.0);
    }

    protected void initView() {
        title.setText("还款计划");
        vDivider.setVisibility(View.GONE);

        //禁掉刷新和Load功能
        srlRepaymentSchedule.setEnableRefresh(false);
        srlRepaymentSchedule.setEnableLoadmore(false);
        srlRepaymentSchedule.setEnableOverScrollDrag(true);
        srlRepaymentSchedule.setEnableOverScrollBounce(true);

        //设置列表
        rvRepaymentSchedule.setLayoutManager(new LinearLayoutManager(this));
        rvRepaymentSchedule.setAdapter(adapter);
        // Stops the list from dispatching nested-scroll events to its parents.
        rvRepaymentSchedule.setNestedScrollingEnabled(false);
    }

    protected void initEvent() {
        toolBarBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    //计算还款计划
    private void calculateSchedule() {
        amountPerMonth = RefundAmountUtil.getRefundAmountPerMonth(refundWay, ratePerMonth, loanAmount, loanPeriod);
        totalInterest = RefundAmountUtil.getRefundInterest(refundWay, ratePerMonth, loanAmount, loanPeriod);
        // The total repaid is principal plus interest, for example 10000 + 600 = 10600.
        refundAmount = loanAmount + totalInterest;

        //初始化显示内容
        initSchedule();
    }

    //初始化显示内容
    private void initSchedule() {
        tvLoanAmount.setText(StringUtil.formatMoney(loanAmount));  //借款金额
        tvRepayType.setText(RefundAmountUtil.getRefundName(refundWay));  //还款方式
        tvRepayAmount.setText(StringUtil.formatMoney(refundAmount));  //还款总额
        tvTotalRate.setText(StringUtil.formatMoney(totalInterest));  //总利息
        // The format string takes loanPeriod as its only argument.
        tvFirstPerMonth.setText(String.format(ResourceUtils.getString(R.string.product_detail_repayment_schedule_first_month_per_month), loanPeriod));  //首月每月还款金额
        tvAmountFirstMonth.setText(StringUtil.formatMoney(amountPerMonth));  //首月每月还款金额

        //初始化还款方式列表
        initScheduleList();
    }

    //初始化还款方式列表
    private void initScheduleList() {
        // Clears first so that a repeated call rebuilds the list instead of appending to it.
        amounts.clear();
        for (int i = 0; i < loanPeriod; i++) {
            // Only the last period varies with refundWay. For example, with loanAmount 10000,
            // amountPerMonth 50 and 12 periods, case 3 gives 11 entries of 50 and a last entry of
            // 10050. Case 10 puts the whole refundAmount in the last entry. Cases 5 and 6 make the
            // last entry the remainder, so the schedule sums exactly to refundAmount: 10600 −
            // 883.33 × 11 = 883.37. Any other refundWay repeats amountPerMonth.
            if ((loanPeriod - 1) == i) {  //最后一期还款
                switch (refundWay) {
                    case 3:
                        amounts.add(amountPerMonth + loanAmount);
                        break;
                    case 10:
                        amounts.add(refundAmount);
                        break;
                    case 5:
                    case 6:
                        amounts.add(refundAmount - amountPerMonth * (loanPeriod - 1));
                        break;
                    default:
                        amounts.add(amountPerMonth);
                        break;
                }
            } else {  //非最后一期还款
                amounts.add(amountPerMonth);
            }
        }
        // Hands the refilled list to the adapter so the rows redraw.
        adapter.setNewData(amounts);
    }
}
