/*
 * Shows the income settlement section of a product detail. It holds a service fee line and a
 * summary of the highlighted income with its total, or a no-income layout instead. create inflates
 * the row and binds the views. bindView sets the fee from the LoanProduct, scans the incomes for
 * the summary, and attaches a click on the total text that reports this row's position to the
 * caller's OnIncomeClickListener.
 */
package com.welnozo.android.function.business.product.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.request.bean.LoanProduct;
import com.welnozo.android.request.bean.NewIncome;
import com.welnozo.android.request.bean.ProductDetail;

/**产品详情-收益结算部分布置*/
public class ProductDetailIncomeHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_service_fee)
    TextView tvServiceFee;
    @Bind(R.id.tv_income_type)
    TextView tvIncomeType;
    @Bind(R.id.tv_income_total)
    TextView tvIncomeTotal;
    @Bind(R.id.ll_layout_has_income)
    LinearLayout llLayoutHasIncome;
    @Bind(R.id.rl_layout_no_income)
    RelativeLayout rlLayoutNoIncome;

    private ProductDetailIncomeHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public static ProductDetailIncomeHolder create(@NonNull Context context, @NonNull ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.product_product_detail_item_income, parent, false);
        return new ProductDetailIncomeHolder(view);
    }

    public void bindView(final Context context, final int position, ProductDetail detail, final OnIncomeClickListener listener){
        // A null detail returns before any view changes, so a recycled row keeps its earlier
        // content.
        if (detail == null){
            return;
        }

        LoanProduct product = detail.getProduct();
        // Direct products show the free label. Others join tip award and tip hint with no
        // separator, skipping empty parts, so both empty gives an empty fee.
        if (product == null) {
            tvServiceFee.setText("");
        } else {
            if (product.isDirect()){
                tvServiceFee.setText("免费");
            } else {
                StringBuilder builder = new StringBuilder();
                if (!TextUtils.isEmpty(product.getTipAward())){
                    builder.append(product.getTipAward());
                }
                if (!TextUtils.isEmpty(product.getTipHint())){
                    builder.append(product.getTipHint());
                }
                tvServiceFee.setText(builder.toString());
            }
        }

        // A null or empty list shows the no-income layout, but leaves the type and total texts and
        // any click listener set by an earlier bind.
        if (detail.getIncomes() == null || detail.getIncomes().size() == 0){
            llLayoutHasIncome.setVisibility(View.GONE);
            rlLayoutNoIncome.setVisibility(View.VISIBLE);

        } else {
            // Only highlighted incomes fill the summary, and the last highlighted one wins. If
            // none is highlighted, the texts are cleared and the no-income layout is shown.
            tvIncomeType.setText("");
            tvIncomeTotal.setText("");
            llLayoutHasIncome.setVisibility(View.GONE);
            rlLayoutNoIncome.setVisibility(View.VISIBLE);
            for (NewIncome income : detail.getIncomes()) {
                if (income.isHighLight()){
                    tvIncomeType.setText(income.getIncomeType());
                    // Example: a total of "1,200" gives the label followed by "1,200". A null
                    // total is formatted as "null" yet still counts as empty below, so the
                    // no-income layout is chosen.
                    tvIncomeTotal.setText(String.format("合计收益 %1$s", income.getTotalIncome()));

                    if (TextUtils.isEmpty(income.getTotalIncome())){
                        llLayoutHasIncome.setVisibility(View.GONE);
                        rlLayoutNoIncome.setVisibility(View.VISIBLE);
                    } else {
                        llLayoutHasIncome.setVisibility(View.VISIBLE);
                        rlLayoutNoIncome.setVisibility(View.GONE);
                    }
                }
            }

            // The click reports the position captured at this bind. A null listener makes the
            // click do nothing.
            tvIncomeTotal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        listener.onClick(position, v);
                    }
                }
            });

        }
    }

    /**
     * Callback for a click on the total text, given the row position and the clicked view.
     */
    public interface OnIncomeClickListener{
        void onClick(int position, View view);
    }

}
