/*
 * Shows a list of loan products, one row per LoanProduct. Each bind loads the agency logo with
 * Glide, fills the name, rate, amount and description texts from the product and string templates,
 * and hides the divider on the last row. Row taps are passed to an optional OnItemClickListener
 * with the bound position.
 */
package com.welnozo.android.function.business.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welnozo.android.R;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.request.bean.LoanProduct;
import com.welnozo.android.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class NormalProductAdapter extends RecyclerView.Adapter<NormalProductAdapter.Holder> {
    private Context mContext;
    private List<LoanProduct> mLoanProducts;
    private OnItemClickListener mOnItemClickListener;

    /**
     * The given list is used as it is, without copying, so later changes to it appear on the next
     * bind.
     */
    public NormalProductAdapter(Context context, List<LoanProduct> loanProducts) {
        this.mContext = context;
        this.mLoanProducts = loanProducts;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_product_normal, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        LoanProduct loanProduct = mLoanProducts.get(position);
        if (null != holder && null != loanProduct) {
            // Only the last row hides its divider; the others set it visible again because holders
            // are reused.
            if (position == mLoanProducts.size() - 1) {
                holder.viewLine.setVisibility(View.GONE);
            } else {
                holder.viewLine.setVisibility(View.VISIBLE);
            }
            // The default agency avatar shows while loading and when the icon fails to load.
            Glide.with(mContext)
                    .load(loanProduct.getLoanAgencyIcon())
                    .placeholder(R.mipmap.icon_default_agency_avatar)
                    .dontAnimate()
                    .centerCrop()
                    .error(R.mipmap.icon_default_agency_avatar)
                    .into(holder.ivAgencyLogo);

            // Joins agency and product names with a hyphen, e.g. "A" and "B" give "A-B".
            String productName = String.format("%1$s-%2$s",
                    loanProduct.getAgencyName(), loanProduct.getProductName());
            holder.tvProductName.setText(productName);

            // The rate is passed through StringUtil.formatLeave3 before filling the resource
            // template.
            String productRate = String.format(mContext.getString(R.string.product_home_mark_product_item_rate_value),
                    StringUtil.formatLeave3(loanProduct.getRate()));
            holder.tvProductRate.setText(productRate);

            // The template takes two values in this order: amountgt first, then amountlt.
            String productAmount = String.format(mContext.getString(R.string.product_home_mark_product_item_amount_value),
                    loanProduct.getAmountgt(), loanProduct.getAmountlt()
            );
            holder.tvProductAmount.setText(productAmount);

           holder.tvProductDescription.setText(loanProduct.getProductDesc());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mOnItemClickListener) {
                        // The position is the one captured at bind time, not read again at tap
                        // time.
                        mOnItemClickListener.onItemClick(position, view);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return null != mLoanProducts ? mLoanProducts.size() : 0;
    }

    /**
     * This replaces the list with a new copy of data, so data must not be null; the adapter does
     * not refresh itself here.
     */
    public void addAll(List<LoanProduct> data) {
        mLoanProducts = new ArrayList<>();
        mLoanProducts.addAll(data);
    }

    /* package */ class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_agency_logo)
        ImageView ivAgencyLogo;
        @Bind(R.id.tv_product_name)
        TextView tvProductName;
        @Bind(R.id.tv_product_rate)
        TextView tvProductRate;
        @Bind(R.id.tv_product_amount)
        TextView tvProductAmount;
        @Bind(R.id.tv_product_description)
        TextView tvProductDescription;
        @Bind(R.id.view_line)
        View viewLine;

        /**
         * ButterKnife.bind fills the annotated fields from the row view.
         */
        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
