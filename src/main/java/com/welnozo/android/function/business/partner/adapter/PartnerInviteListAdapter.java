/*
 * Lists PartnerInviteInfo.RecAwardsBean records in a RecyclerView, one partner_item_invite_list
 * row each with a name and an invite time. The records list is kept by reference and read on each
 * bind and count.
 */
package com.welnozo.android.function.business.partner.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.request.bean.PartnerInviteInfo;
import com.welnozo.android.utils.StringUtil;

import java.util.List;

/**
 * 合伙人 邀请码 记录列表
 */
public class PartnerInviteListAdapter extends RecyclerView.Adapter<PartnerInviteListAdapter.PartnerInviteHolder> {


    private Context context;
    private List<PartnerInviteInfo.RecAwardsBean> awards;

    public PartnerInviteListAdapter(Context context,
                                    List<PartnerInviteInfo.RecAwardsBean> awards) {
        this.context = context;
        this.awards = awards;

    }

    @Override
    public PartnerInviteHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.partner_item_invite_list, parent, false);
        return new PartnerInviteHolder(view);
    }

    @Override
    public void onBindViewHolder(PartnerInviteHolder holder, int position) {

        // Only the first row hides its divider, and this happens before the record is read, so
        // even a null record gets the right divider.
        if (position == 0) {
            holder.viewDivider.setVisibility(View.GONE);
        } else {
            holder.viewDivider.setVisibility(View.VISIBLE);
        }

        PartnerInviteInfo.RecAwardsBean info = awards.get(position);
        // A null record returns here, leaving the name and time texts as the recycled row last
        // showed them.
        if (info == null) {
            return;
        }

        // Each value goes through StringUtil.getUnNullString with "无" as the fallback argument.
        holder.tvName.setText(StringUtil.getUnNullString(info.getName(), "无"));
        holder.tvInviteTime.setText(StringUtil.getUnNullString(info.getCreateTimeStr(), "无"));

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return awards == null ? 0 : awards.size();
    }

    class PartnerInviteHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_invite_time)
        TextView tvInviteTime;
        @Bind(R.id.divider)
        View viewDivider;

        public PartnerInviteHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
