/*
 * Shows EaseMobAccount entries in the recent loan expert row layout: an avatar loaded through
 * Glide, the name, and a bottom divider that is left out only under the final row. Tapping a row
 * reports its position to an optional OnItemClickListener. The caller's list is kept by reference
 * and its size is the row count.
 */
package com.welnozo.android.function.business.consult.adapter;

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
import com.welnozo.android.request.bean.EaseMobAccount;
import com.welnozo.android.widget.CircleImageView;

import java.util.List;

public class RecentLoanExpertAdapter extends RecyclerView.Adapter<RecentLoanExpertAdapter.Holder> {

    private Context mContext;
    private List<EaseMobAccount> mData;
    private OnItemClickListener mOnItemClickListener;

    public RecentLoanExpertAdapter(Context context, List<EaseMobAccount> data) {
        this.mContext = context;
        this.mData = data;
    }

    /**
     * The listener is read at tap time, so replacing or clearing it affects rows that are already
     * on screen.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.consult_item_recent_loan_expert, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        EaseMobAccount account = mData.get(position);
        // On a failed cover load, Glide puts the gray default avatar into the circular image view.
        Glide.with(mContext)
                .load(account.getCover())
                .error(R.mipmap.icon_default_avatar_gray)
                .into(holder.civAvatar);
        holder.tvName.setText(account.getName());

        // For 2 accounts, position 0 shows the divider and position 1 hides it. Visibility is set
        // in both branches since a recycled holder may still have the other state.
        if (position +1 == mData.size()) {
            holder.dividerBottom.setVisibility(View.GONE);
        } else {
            holder.dividerBottom.setVisibility(View.VISIBLE);
        }
        // Every bind installs a fresh listener holding the position from that bind, replacing the
        // previous one.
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
        // Null data counts as no rows.
        return mData != null ? mData.size() : 0;
    }

    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.civ_avatar)
        CircleImageView civAvatar;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.divider_bottom)
        View dividerBottom;
        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
