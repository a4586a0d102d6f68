/*
 * Lists invited users, one row each with a name, a mobile number and a creation time. The adapter
 * owns its own ArrayList and copies into it from the passed list, both in the constructor and in
 * addAllData. Later changes to the caller's list are not seen until addAllData is called again,
 * which replaces every row and refreshes.
 */
package com.welnozo.android.function.business.personal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.request.bean.Invite;
import com.welnozo.android.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class InviteAdapter extends RecyclerView.Adapter<InviteAdapter.Holder> {
    private Context mContext;
    private List<Invite> mInvites;

    public InviteAdapter(Context context, List<Invite> invites) {
        this.mContext = context;
        this.mInvites = new ArrayList<>();
        // addAll throws if the passed list is null, so callers must pass an empty list rather than
        // null.
        this.mInvites.addAll(invites);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_invite, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Invite invite = mInvites.get(position);
        if (holder == null || invite == null) {
            return;
        }
        holder.tvName.setText(StringUtil.getUnNullString(invite.getNickName(), "示例应用用户"));
        // A null or empty mobile shows a fixed placeholder instead of going through maskMobile.
        if (TextUtils.isEmpty(invite.getMobile())) {
            holder.tvMobile.setText("无");
        } else {
            holder.tvMobile.setText(StringUtil.maskMobile(invite.getMobile()));
        }
        holder.tvCreateTime.setText(StringUtil.getUnNullString(invite.getCreateTime(), "无"));
    }

    @Override
    public int getItemCount() {
        return mInvites != null ? mInvites.size() : 0;
    }

    public void addAllData(List<Invite> invites) {
        mInvites.clear();
        mInvites.addAll(invites);
        notifyDataSetChanged();
    }

    /**
     * Non-static inner class whose fields are package-private so the ButterKnife binder can assign
     * them.
     */
    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_mobile)
        TextView tvMobile;
        @Bind(R.id.tv_date)
        TextView tvCreateTime;
        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
