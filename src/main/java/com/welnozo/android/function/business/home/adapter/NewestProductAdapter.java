/*
 * Binds a list of loan products to RecyclerView rows built from item_home_product_newest,
 * formatting the rate and amount range and toggling spacer views at both ends of the list. Each
 * Holder is bound by ButterKnife and forwards clicks on the row, or on its inner click area, to
 * the adapter's listener together with the adapter position. The listener is read when a Holder is
 * created, so it has to be set before rows are first created for those rows to react.
 */
package com.welnozo.android.function.business.home.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.request.bean.LoanProduct;
import com.welnozo.android.widget.supertextview.SuperTextView;

import java.util.List;

public class NewestProductAdapter extends RecyclerView.Adapter<NewestProductAdapter.Holder> {
    private Context mContext;
    private List<LoanProduct> mLoanProductList;
    /**
     * Read by Holder at construction and again on each click; null means new rows get no click
     * handlers.
     */
    private OnItemClickListener mOnItemClickListener;

    public NewestProductAdapter(Context context, List<LoanProduct> productList) {
        this.mContext = context;
        this.mLoanProductList = productList;
    }

    /**
     * Rows created before this call keep no click handler, since Holder attaches one only if a
     * listener exists at that time.
     */
    public void setOnItemClickListener(OnItemClickListener l) {
        this.mOnItemClickListener = l;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_product_newest, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        // A null product returns early, leaving a recycled row showing whatever it held before.
        LoanProduct loanProduct = mLoanProductList.get(position);
        if (holder == null || loanProduct == null) {
            return;
        }
        holder.tvProductName.setText(loanProduct.getProductName());
        // Two decimals and a literal percent sign: a rate of 12.345 shows as 12.35%.
        holder.tvRate.setText(String.format("%1$.2f%%", loanProduct.getRate()));
        // Whole numbers joined by a tilde with the 万 unit: 1.0 and 20.0 give 1~20万. Both getters
        // must return floating values for the %f conversions to work.
        holder.tvLimited.setText(String.format("%1$.0f~%2$.0f万", loanProduct.getAmountgt(), loanProduct.getAmountlt()));
        holder.stvAgencyName.setText(loanProduct.getAgencyName());
        
        //保证第一个booth前面的padding
        if(position==0){
            holder.vPaddingLeft.setVisibility(View.VISIBLE);
        }else {
            // Hidden explicitly because a recycled holder may have shown the spacer while at
            // position 0.
            holder.vPaddingLeft.setVisibility(View.GONE);
        }
        //保证最后一个booth后面的padding
        if(position==mLoanProductList.size()-1){
            // With a single product both spacers show, since position 0 is also the last one.
            holder.vPaddingRight.setVisibility(View.VISIBLE);
        }else {
            holder.vPaddingRight.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mLoanProductList != null ? mLoanProductList.size() : 0;
    }

    /**
     * 在adapter中操作，就像在activity中操作一样，需要手动书写ViewHolder...
     */
    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.tv_product_name)
        TextView tvProductName;
        @Bind(R.id.tv_rate)
        TextView tvRate;
        @Bind(R.id.tv_limited)
        TextView tvLimited;
        @Bind(R.id.stv_agency_name)
        SuperTextView stvAgencyName;
        @Bind(R.id.cl_click)
        ConstraintLayout clClick;
        @Bind(R.id.v_padding_left)
        View vPaddingLeft;
        @Bind(R.id.v_padding_right)
        View vPaddingRight;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The same onClick serves both the whole row and clClick, and it is attached only when
            // a listener already exists.
            if (mOnItemClickListener != null) {
                itemView.setOnClickListener(this);
                clClick.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // getAdapterPosition gives the current position, which can be NO_POSITION (-1)
                // while the row is being removed.
                mOnItemClickListener.onItemClick(getAdapterPosition(), v);
            }
        }
    }
}
