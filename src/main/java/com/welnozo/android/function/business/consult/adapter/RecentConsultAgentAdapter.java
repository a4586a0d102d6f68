/*
 * Lists EaseMobAccount entries as rows with a Glide-loaded avatar, the account name and a bottom
 * divider that is hidden only on the last row. A tap on a row goes to an optional
 * OnItemClickListener with that row's position. The list is held by reference, so the caller's
 * list is what gets shown and counted.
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

public class RecentConsultAgentAdapter extends RecyclerView.Adapter<RecentConsultAgentAdapter.Holder> {

    private Context mContext;
    private List<EaseMobAccount> mData;
    private OnItemClickListener mOnItemClickListener;

    public RecentConsultAgentAdapter(Context context, List<EaseMobAccount> data) {
        this.mContext = context;
        this.mData = data;
    }

    /**
     * The click handler reads this field when tapped, so setting it later, or to null, also
     * applies to rows already bound.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.consult_item_recent_consult_agent, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        EaseMobAccount account = mData.get(position);
        // When the cover fails to load, Glide shows the gray default avatar in the
        // CircleImageView.
        Glide.with(mContext)
                .load(account.getCover())
                .error(R.mipmap.icon_default_avatar_gray)
                .into(holder.civAvatar);
        holder.tvName.setText(account.getName());
        // With 3 accounts, positions 0 and 1 show the divider and position 2 hides it. Both
        // branches set visibility because a recycled holder carries the previous row's state.
        if (position +1 == mData.size()) {
            holder.dividerBottom.setVisibility(View.GONE);
        } else {
            holder.dividerBottom.setVisibility(View.VISIBLE);
        }
        // A new listener replaces the old one on each bind and keeps the position from that bind.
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
        // A null list gives 0 rows.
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
