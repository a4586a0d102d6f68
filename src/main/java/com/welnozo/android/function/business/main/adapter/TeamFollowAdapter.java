/*
 * Lists TeamFollowItem entries as rows with an icon, a label and an optional count badge. Each row
 * inflates team_item_follow. onBindViewHolder copies the item's icon resource, label and click
 * listener onto the row, and sets the badge text from the item's number. The caller's list is held
 * directly, without a copy.
 */
package com.welnozo.android.function.business.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.request.bean.TeamFollowItem;
import com.welnozo.android.widget.supertextview.SuperTextView;

import java.util.List;

public class TeamFollowAdapter extends RecyclerView.Adapter<TeamFollowAdapter.Holder> {
    private Context mContext;
    private List<TeamFollowItem> mItems;

    public TeamFollowAdapter(Context ctx, List<TeamFollowItem> items) {
        mContext = ctx;
        mItems = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.team_item_follow, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TeamFollowItem item = mItems.get(position);
        // A null entry skips binding, so the row keeps the content of its last use.
        if (item == null) {
            return;
        }

        holder.ivIcon.setImageResource(item.getIcon());
        holder.tvLabel.setText(item.getLabel());

        int num = item.getNum();
        if(num > 0) {
            holder.stvNum.setVisibility(View.VISIBLE);
            // Zero or negative counts hide the badge. Counts above 99 show as "99+", so 150 shows
            // "99+" while 42 shows "42".
            if(num > 99) {
                holder.stvNum.setText("99+");
            } else {
                holder.stvNum.setText(String.format("%1$d", num));
            }
        } else {
            // GONE rather than INVISIBLE, so the hidden badge takes no space. Visibility is set on
            // every bind because holders are recycled.
            holder.stvNum.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(item.getListener());
    }

    @Override
    public int getItemCount() {
        return mItems != null ? mItems.size() : 0;
    }

    static class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.tv_label)
        TextView tvLabel;
        @Bind(R.id.v_space)
        Space vSpace;
        @Bind(R.id.stv_num)
        SuperTextView stvNum;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
