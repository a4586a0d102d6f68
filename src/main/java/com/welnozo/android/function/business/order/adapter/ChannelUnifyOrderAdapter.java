/*
 * Lists order summaries in a RecyclerView, one row per ChannelOrderUnify element. Each row shows
 * the agency icon, product, status, customer, masked ID number, amount with period, creation time,
 * agent and an unread marker. onBindViewHolder fills a row from the element at its position: the
 * status code picks both the status color and the amount label, and the read flag toggles the red
 * dot. The click and long-click listeners are optional and are read at bind time, so they must be
 * set before rows are bound. The list is held by reference and may be null.
 */
package com.welnozo.android.function.business.order.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welnozo.android.R;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.function.business.base.OnItemLongClickListener;
import com.welnozo.android.request.bean.ChannelOrderUnify;
import com.welnozo.android.utils.StringUtil;
import com.welnozo.android.widget.CircleImageView;
import com.welnozo.android.widget.supertextview.SuperTextView;

import java.util.List;

public class ChannelUnifyOrderAdapter extends RecyclerView.Adapter<ChannelUnifyOrderAdapter.Holder>{
    private Context mContext;
    private List<ChannelOrderUnify> data;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public ChannelUnifyOrderAdapter(Context context, List<ChannelOrderUnify> data) {
        mContext = context;
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Long clicks reach this listener only for orders whose isCanDelete() is true.
     */
    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        mOnItemLongClickListener = onItemLongClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_channel_order_unify, parent, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        // Only the last row shows the bottom spacer, and this runs before the null check, so a
        // null last element still gets it. Example: with 5 items, position 4 shows the spacer and
        // positions 0 to 3 hide it.
        if(position == getItemCount() - 1){
            holder.viewBottomSpacing.setVisibility(View.VISIBLE);
        }else {
            holder.viewBottomSpacing.setVisibility(View.GONE);
        }
        final ChannelOrderUnify channelOrderUnify = data.get(position);
        if(channelOrderUnify == null || holder == null){
            return;
        }

        Glide.with(mContext).load(channelOrderUnify.getLoanAgencyIcon()).error(R.mipmap.icon_default_agency_avatar).dontAnimate().into(holder.ivAgencyLiogo);
        String loanAgencyName = channelOrderUnify.getLoanAgencyName();
        String productName = channelOrderUnify.getProductName();
        // The product line is the agency name, a hyphen, then the product name; String.format
        // prints a null value as the text null, so a null agency with product A reads null-A.
        holder.tvProductName.setText(String.format("%1$s-%2$s",loanAgencyName,productName));

        String statusName = channelOrderUnify.getStatusName();
        // A null or empty status name clears the view, so a recycled row does not keep an earlier
        // status.
        if(TextUtils.isEmpty(statusName)){
            holder.tvOrderStatusName.setText("");
        }else {
            holder.tvOrderStatusName.setText(statusName);
        }
        // Status code 7 colors the status with color_55b936 and labels the amount as the actual
        // disbursed sum; every other status uses color_ff643a and labels it as the requested
        // amount.
        if(channelOrderUnify.getStatus() == 7){
            holder.tvOrderStatusName.setTextColor(ContextCompat.getColor(mContext,R.color.color_55b936));
            holder.tvLoanLabel.setText("实际放款");
        }else {
            holder.tvOrderStatusName.setTextColor(ContextCompat.getColor(mContext,R.color.color_ff643a));
            holder.tvLoanLabel.setText("申请金额");
        }
        holder.tvCustomerName.setText(channelOrderUnify.getCustName());
        // The ID card number goes through StringUtil.maskIdCardNo before it is displayed.
        holder.tvCustomerIdCardNo.setText(StringUtil.maskIdCardNo(channelOrderUnify.getIdCardNo()));
        // The amount text joins the StringUtil.formatLeave3 result, the base_unit_wan string and
        // getLoanPeriod() in parentheses, with no separators between them.
        holder.tvLoanAmount.setText(String.format("%1$s%2$s(%3$s)",
                StringUtil.formatLeave3(channelOrderUnify.getLoanAmount()),
                mContext.getString(R.string.base_unit_wan),
                channelOrderUnify.getLoanPeriod()));
        holder.tvCreateTime.setText(channelOrderUnify.getCreateTimeStr());
        holder.tvAgentName.setText(channelOrderUnify.getAgentName());
        // Unread orders show the little red point; read ones hide it with GONE so it takes no
        // space.
        if(channelOrderUnify.isRead()){
            holder.stvLittleRedPoint.setVisibility(View.GONE);
        }else {
            holder.stvLittleRedPoint.setVisibility(View.VISIBLE);
        }
        if(mOnItemClickListener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(position,v);
                }
            });
        }
        if(mOnItemLongClickListener != null){
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning false for orders that cannot be deleted leaves the long press
                    // unconsumed, so the view falls back to its normal handling; true marks it as
                    // handled.
                    if(channelOrderUnify.isCanDelete()){
                        mOnItemLongClickListener.OnLongClick(position,v);
                        return true;
                    }else {
                        return false;
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    /**
     * Static nested holder, so it keeps no reference to the adapter; the matching ViewBinder fills
     * its fields from the constructor.
     */
    static class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_agency_logo)
        CircleImageView ivAgencyLiogo;
        @Bind(R.id.stv_little_red_point)
        SuperTextView stvLittleRedPoint;
        @Bind(R.id.tv_product_name)
        TextView tvProductName;
        @Bind(R.id.tv_order_status_name)
        TextView tvOrderStatusName;
        @Bind(R.id.tv_customer_name)
        TextView tvCustomerName;
        @Bind(R.id.tv_customer_id_card_no)
        TextView tvCustomerIdCardNo;
        @Bind(R.id.tv_loan_amount)
        TextView tvLoanAmount;
        @Bind(R.id.tv_label)
        TextView tvCreateTime;
        @Bind(R.id.tv_agent_name)
        TextView tvAgentName;
        @Bind(R.id.view_bottom_spacing)
        View viewBottomSpacing;
        @Bind(R.id.tv_loan_label)
        TextView tvLoanLabel;
        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
