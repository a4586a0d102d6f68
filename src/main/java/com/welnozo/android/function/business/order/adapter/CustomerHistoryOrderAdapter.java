/*
 * Shows a customer's past orders in a RecyclerView, one inflated row per order. The adapter keeps
 * the list given to its constructor by reference, so changes to that list appear only after the
 * caller notifies the adapter. Each bind fills the row's seven views from one order, or with
 * placeholders when the entry is null. It also installs a click handler that reports the row
 * position to an optional listener set through setOnItemClickListener.
 */
package com.welnozo.android.function.business.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welnozo.android.R;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.request.bean.CustomerHistoryOrder;
import com.welnozo.android.utils.StringUtil;
import com.welnozo.android.widget.CircleImageView;

import java.util.List;

public class CustomerHistoryOrderAdapter extends RecyclerView.Adapter<CustomerHistoryOrderAdapter.Holder> {
    private Context mContext;
    /**
     * Not copied. It may be null, in which case getItemCount reports zero rows.
     */
    private List<CustomerHistoryOrder> mOrders;

    /**
     * Optional. While it is null, taps on rows do nothing.
     */
    private OnItemClickListener mOnItemClickListener;

    public CustomerHistoryOrderAdapter(Context context, List<CustomerHistoryOrder> orders) {
        mContext = context;
        mOrders = orders;
    }

    public void setOnItemClickListener(OnItemClickListener item) {
        this.mOnItemClickListener = item;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.order_item_customer_history_order, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        CustomerHistoryOrder bean = mOrders.get(position);
        // A null entry still gets a full row: the gray default avatar, a fixed product-name
        // placeholder and empty texts. This way a recycled row keeps nothing from the order it
        // showed before.
        if (bean == null) {
            Glide.with(mContext).load(R.mipmap.icon_default_avatar_gray).into(holder.civAgencyLogo);
            holder.tvAgencyProductName.setText("产品名称");
            holder.tvOrderStatus.setText("");
            holder.tvOrderApplicant.setText("");
            holder.tvOrderIdCard.setText("");
            holder.tvOrderAmount.setText("");
            holder.tvOrderApplyTime.setText("");
        } else {
            // If the agency icon cannot be loaded, error falls back to the same gray avatar.
            Glide.with(mContext).load(bean.getLoanAgencyIcon()).error(R.mipmap.icon_default_avatar_gray).into(holder.civAgencyLogo);
            // Joins agency and product names with a hyphen. For example, agency "A" and product
            // "B" give "A-B".
            holder.tvAgencyProductName.setText(String.format("%1$s-%2$s", bean.getLoanAgencyName(), bean.getProductName()));
            holder.tvOrderStatus.setText(bean.getProgressName());
            holder.tvOrderApplicant.setText(bean.getName());
            holder.tvOrderIdCard.setText(StringUtil.maskIdCardNo(bean.getIdCardNo()));
            // The amount goes through StringUtil.formatMoney and is followed by 万 and the loan
            // period in parentheses. For example, a formatted amount "5" with period P shows
            // "5万(P)".
            holder.tvOrderAmount.setText(String.format("%1$s万(%2$s)", StringUtil.formatMoney(bean.getLoanAmount()), bean.getLoanPeriod()));
            holder.tvOrderApplyTime.setText(bean.getApplyTimeStr());
        }

        // The handler captures the position the row had when it was bound and passes it, with the
        // tapped view, to the listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mOrders != null ? mOrders.size() : 0;
    }

    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.civ_agency_logo)
        CircleImageView civAgencyLogo;
        @Bind(R.id.tv_agency_product_name)
        TextView tvAgencyProductName;
        @Bind(R.id.tv_order_status)
        TextView tvOrderStatus;
        @Bind(R.id.tv_order_applicant)
        TextView tvOrderApplicant;
        @Bind(R.id.tv_order_id_card)
        TextView tvOrderIdCard;
        @Bind(R.id.tv_order_amount)
        TextView tvOrderAmount;
        @Bind(R.id.tv_order_apply_time)
        TextView tvOrderApplyTime;

        /**
         * ButterKnife.bind fills the annotated fields from the item view here, so they are ready
         * before the first onBindViewHolder.
         */
        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
