/*
 * Lists historical users, one row per entry, with the customer name and the ID number passed
 * through StringUtil.maskIdCardNo, and reports row taps to an optional OnItemClickListener.
 * ButterKnife.bind in Holder's constructor fills the @Bind fields, so onBindViewHolder writes to
 * them directly.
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

import com.welnozo.android.R;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.request.bean.HistoricalUser;
import com.welnozo.android.utils.StringUtil;

import java.util.List;

public class HistoricalUserAdapter extends RecyclerView.Adapter<HistoricalUserAdapter.Holder> {

    private Context mContext;
    /**
     * The caller's list, held by reference; a null list gives zero rows.
     */
    private List<HistoricalUser> mUsers;
    private OnItemClickListener mOnItemClickListener;

    public HistoricalUserAdapter(Context context, List<HistoricalUser> users) {
        this.mContext = context;
        this.mUsers = users;
    }

    /**
     * The listener is checked when a row is bound, not when it is tapped, so only rows bound after
     * this call get a click handler.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.order_item_historical_user, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        // A null entry clears the row and returns before binding, so no click listener is
        // attached to that row in this pass.
        HistoricalUser user = mUsers.get(position);
        if (user == null) {
            holder.tvName.setText("");
            holder.tvIdCardNo.setText("");
            holder.itemView.setOnClickListener(null);
            return;
        }

        holder.tvName.setText(user.getCustName());
        holder.tvIdCardNo.setText(StringUtil.maskIdCardNo(user.getIdCardNo()));

        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position reported is the one captured at bind time and is not re-read
                    // when the tap happens.
                    mOnItemClickListener.onItemClick(position, v);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mUsers != null ? mUsers.size() : 0;
    }

    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_id_card_no)
        TextView tvIdCardNo;
        @Bind(R.id.divider_bottom)
        View dividerBottom;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
