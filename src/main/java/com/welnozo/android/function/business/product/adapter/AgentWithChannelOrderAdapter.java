/*
 * Shows pending orders in a RecyclerView, one row per ProcessingOrder, with agency logo, agency
 * and product name, client name, loan amount and a bottom divider. onCreateViewHolder inflates the
 * row, and the Holder binds its views. If a listener is already set when a Holder is built, the
 * Holder routes taps on the click area and on the resend button to that listener with the row's
 * adapter position. setOnItemClickListener must therefore be called before the first rows are
 * created. The divider is hidden on the last row and on the single row chosen through
 * hideDividerByPosition.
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
import com.welnozo.android.request.bean.ProcessingOrder;
import com.welnozo.android.widget.supertextview.SuperTextView;

import java.util.List;

public class AgentWithChannelOrderAdapter extends RecyclerView.Adapter<AgentWithChannelOrderAdapter.Holder> {

    private Context mContext;
    private List<ProcessingOrder> mDataList;
    private OnItemClickListener mOnItemClickListener;

    public AgentWithChannelOrderAdapter(Context mContext, List<ProcessingOrder> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_agent_with_channel_order, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ProcessingOrder item = mDataList.get(position);
        if (holder == null || item == null) return;

        // Glide loads the agency icon asynchronously into the logo. If loading fails it shows the
        // default image instead.
        Glide.with(mContext)
                .load(item.getLoanAgencyIcon())
                .error(R.mipmap.icon_image_default)
                .into(holder.ivAgencyLogo);
        // Joins the two names with a hyphen, so agency "A" and product "B" show as "A-B".
        String agencyAndProductName = item.getLoanAgencyName() + "-" + item.getProductName();
        holder.tvAgencyAndProductName.setText(agencyAndProductName);
        holder.tvClientName.setText(item.getCustName());
        // The amount goes through Double.valueOf and prints with two decimals plus the 万 unit, so
        // 12.5 shows as "12.50万".
        holder.tvLoanAmount.setText(String.format("%1$.2f万", Double.valueOf(item.getLoanAmount())));

        // corrPos is the one-based row number, so it equals the list size only on the last row.
        // With 3 items, position 2 gives corrPos 3 and the divider is hidden.
        int corrPos = position + 1;
        //对需要隐藏底部分割线的item进行处理
        if (corrPos != mDataList.size() && position != needToHideDividerPosition) {
            holder.vDividerBottom.setVisibility(View.VISIBLE);
        } else {
            holder.vDividerBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is drawn.
        return mDataList != null ? mDataList.size() : 0;
    }

    //需要隐藏底部分割线的item的Position
    private int needToHideDividerPosition;

    //隐藏position位置的Item的底部分割线
    public void hideDividerByPosition(int position) {
        // Out-of-range positions are ignored and the earlier choice stays. Only one position is
        // remembered, so a new call replaces the old one.
        if (position < 0 || position >= mDataList.size()) return;
        needToHideDividerPosition = position;
        // Rebinds every row, so both the row losing and the row gaining the hidden divider are
        // redrawn.
        notifyDataSetChanged();
    }

    /**
     * Inner, non-static class, so it can read the adapter's mOnItemClickListener directly.
     */
    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.iv_agency_logo)
        ImageView ivAgencyLogo;//代理机构logo
        @Bind(R.id.tv_agency_and_product_name)
        TextView tvAgencyAndProductName;//代理机构+产品名称
        @Bind(R.id.tv_client_name)
        TextView tvClientName;//姓名
        @Bind(R.id.tv_loan_amount)
        TextView tvLoanAmount;//贷款金额/万元
        @Bind(R.id.stv_send_order)
        SuperTextView stvSendOrder;//重新发单
        @Bind(R.id.v_item_click_area)
        View vItemClickArea;//Item点击区域
        @Bind(R.id.v_divider_bottom)
        View vDividerBottom;//底部分割线

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener is checked only here, once per holder, so holders built before
            // setOnItemClickListener never get click handlers.
            if (null != mOnItemClickListener) {
                vItemClickArea.setOnClickListener(this);
                stvSendOrder.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            if (null != mOnItemClickListener) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being
                // removed. It is passed on unchanged.
                int position = getAdapterPosition();
                switch (v.getId()) {
                    case R.id.v_item_click_area:
                        mOnItemClickListener.onItemClick(position);
                        break;
                    case R.id.stv_send_order:
                        mOnItemClickListener.onSendOrderClick(position);
                        break;
                }
            }
        }
    }

    /**
     * Receivers get only the adapter position, and they look the order up in their own list.
     */
    public interface OnItemClickListener {
        /**
         * 条目点击回调
         *
         * @param position
         */
        void onItemClick(int position);

        /**
         * 重新发单点击回调
         *
         * @param position
         */
        void onSendOrderClick(int position);
    }
}
