/*
 * Shows a loan calculator row: a seek bar picks the amount between the policy's bounds, and the
 * row shows the monthly repayment and total interest for the product's temporary amount, period
 * and repayment way. bindView seeds the views from those temporary values on LoanProduct. Moving
 * the bar writes the new amount back into the same LoanProduct object and calls calcInterest
 * again. Clicks on the plan, repayment-way and period views go to callbacks with the row position
 * that was captured at bind time.
 */
package com.welnozo.android.function.business.product.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.request.bean.LoanProduct;
import com.welnozo.android.request.bean.ProductDetail;
import com.welnozo.android.request.bean.ProductPolicy;
import com.welnozo.android.utils.RefundAmountUtil;
import com.welnozo.android.utils.StringUtil;

/**
 * @desc 产品详情计算器item
 */
public class ProductDetailCalculatorHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.btn_repayment_plan)
    CheckedTextView btnRepaymentPlan;
    @Bind(R.id.tv_loan_amount_min)
    TextView tvLoanAmountMin;
    @Bind(R.id.seek_bar_loan_amount)
    SeekBar seekBarLoanAmount;
    @Bind(R.id.tv_loan_amount_max)
    TextView tvLoanAmountMax;
    @Bind(R.id.tv_loan_amount)
    TextView tvLoanAmount;
    @Bind(R.id.tv_repayment_way)
    TextView tvRepaymentWay;
    @Bind(R.id.tv_loan_period)
    TextView tvLoanPeriod;
    @Bind(R.id.tv_monthly_interest_rate)
    TextView tvMonthlyInterestRate;
    @Bind(R.id.tv_repayment_amount_monthly)
    TextView tvRepaymentAmountMonthly;
    @Bind(R.id.tv_total_interest)
    TextView tvTotalInterest;

    private ProductDetailCalculatorHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public static ProductDetailCalculatorHolder create(@NonNull Context context, @NonNull ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.product_product_detail_item_calculator, parent, false);
        return new ProductDetailCalculatorHolder(view);
    }

    /**
     * Returns early without touching the views when the detail or its product is null. A missing
     * element still binds, with both amount bounds at 0.
     */
    public void bindView(Context context, final int position, final ProductDetail productDetail,
                         final OnLoanAmountInputListener onLoanAmountInputListener,
                         final OnLoanPeriodSelectedListener onLoanPeriodSelectedListener,
                         final OnRepaymentPlanClickListener onRepaymentPlanClickListener,
                         final OnRepaymentWayClickListener onRepaymentWayClickListener) {
        if (productDetail == null) {
            return;
        }
        final LoanProduct product = productDetail.getProduct();
        ProductPolicy element = productDetail.getElement();
        if (product == null) {
            return;
        }
        final double amountMin = element != null ? element.getAmountgt() : 0;
        final double amountMax = element != null ? element.getAmountlt() : 0;

        tvLoanAmountMin.setText(StringUtil.formatMoney(amountMin));
        tvLoanAmountMax.setText(StringUtil.formatMoney(amountMax));
        // The old listener is removed before setMax and setProgress, since those calls would
        // otherwise fire it and write into the product of a previous bind.
        seekBarLoanAmount.setOnSeekBarChangeListener(null);
        // One progress step equals one amount unit. With bounds 1 and 20 the bar runs from 0 to
        // 19, and the cast drops any fraction of the span.
        seekBarLoanAmount.setMax((int) ((amountMax - amountMin) * 1.00));
        // Progress is the offset from the minimum, so a temporary amount of 5 with minimum 1 gives
        // progress 4. SeekBar clamps values outside 0..max.
        seekBarLoanAmount.setProgress((int) ((product.getTempLoanAmount() - amountMin) * 1.00));
        tvLoanAmount.setText(StringUtil.formatMoney(product.getTempLoanAmount()));
        tvRepaymentWay.setText(RefundAmountUtil.getRefundName(product.getTempRefundWay()));
        tvLoanPeriod.setText(String.format("%1$s个月", product.getTempLoanPeriod()));
        seekBarLoanAmount.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Inverse of the setProgress mapping: progress 4 with minimum 1 gives 5.0. It runs
                // for programmatic changes too, because fromUser is not checked.
                double loadAmount = amountMin + progress / 1.00;
                product.setTempLoanAmount(loadAmount);
                tvLoanAmount.setText(StringUtil.formatMoney(loadAmount));
                calcInterest(productDetail);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Each callback receives position as it was at bind time; a null listener makes the tap do
        // nothing.
        btnRepaymentPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRepaymentPlanClickListener != null) {
                    onRepaymentPlanClickListener.onClick(position);
                }
            }
        });
        tvRepaymentWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRepaymentWayClickListener != null) {
                    onRepaymentWayClickListener.onClick(position);
                }
            }
        });
        tvLoanPeriod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLoanPeriodSelectedListener != null) {
                    onLoanPeriodSelectedListener.onPeriodSelected(position);
                }
            }
        });
        // Fills the result views once for the current temporary values; afterwards the seek bar
        // listener recomputes them.
        calcInterest(productDetail);

    }

    /**
     * Reads the temporary refund way, amount and period from the product, looks up the matching
     * rate in the detail's rates and asks RefundAmountUtil for the monthly payment and total
     * interest.
     */
    private void calcInterest(ProductDetail productDetail) {
        if (productDetail == null || productDetail.getProduct() == null) {
            return;
        }
        LoanProduct product = productDetail.getProduct();
        int refundWay = product.getTempRefundWay();
        // The stored amount is scaled by 10000 before the formulas use it, so a bar value of 5 is
        // computed as 50000.
        double loanAmount = product.getTempLoanAmount() * 10000;
        int loanPeriod = product.getTempLoanPeriod();
        double rate = RefundAmountUtil.getRateByPeriodAndRefundWay(productDetail.getRates(), refundWay, loanPeriod);
        // The looked-up rate is a percentage: 0.8 becomes 0.008 for the formulas. The view still
        // shows 0.8.
        double monthlyInterestRate = rate / 100;
        double refundAmountPerMonth = RefundAmountUtil.getRefundAmountPerMonth(refundWay, monthlyInterestRate, loanAmount, loanPeriod);
        double totalInterest = RefundAmountUtil.getRefundInterest(refundWay, monthlyInterestRate, loanAmount, loanPeriod);
        tvMonthlyInterestRate.setText(String.valueOf(rate));
        tvRepaymentAmountMonthly.setText(String.format("%1$s", StringUtil.formatMoney(refundAmountPerMonth)));
        tvTotalInterest.setText(StringUtil.formatMoney(totalInterest));
    }

    /**
     * Callback taking a row position and a view.
     */
    public interface OnLoanAmountInputListener {
        void onAmountInputted(int position, View view);
    }

    /**
     * Called with the row position when the period text is tapped.
     */
    public interface OnLoanPeriodSelectedListener {
        void onPeriodSelected(int position);
    }

    /**
     * Called with the row position when the repayment-plan button is tapped.
     */
    public interface OnRepaymentPlanClickListener {
        void onClick(int position);
    }

    /**
     * Called with the row position when the repayment-way text is tapped.
     */
    public interface OnRepaymentWayClickListener {
        void onClick(int position);
    }
}
