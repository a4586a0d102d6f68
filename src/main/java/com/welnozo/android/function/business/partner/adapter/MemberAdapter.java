/*
 * Shows a list of Member entries in a RecyclerView, one item_member_layout row each with an
 * avatar, a role icon, a name, a work number, an invite count, and badges for new, unread and
 * direct members. Each bind first chooses the divider or the bottom spacing from the row's place
 * in the list, then fills the views from the member or with "无" placeholders. A row tap passes the
 * member to the OnSelectedUserListener, clears that member's unread flag in the shared list and
 * rebinds every row.
 */
package com.welnozo.android.function.business.partner.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welnozo.android.R;
import com.welnozo.android.request.bean.Member;
import com.welnozo.android.widget.CircleImageView;
import com.welnozo.android.widget.supertextview.SuperTextView;

import java.util.List;

public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.Holder> {

    private List<Member> mMemberList;
    public Context mContext;
    private LayoutInflater mInflater;
    private OnSelectedUserListener mOnSelectedUserListener;

    public MemberAdapter(Context context, List<Member> list) {
        this.mContext = context;
        this.mMemberList = list;
        // The inflater is built once from the constructor's context and reused for every row.
        mInflater = LayoutInflater.from(mContext);
    }

    public void setOnSelectedUserListener(OnSelectedUserListener onSelectedUserListener) {
        this.mOnSelectedUserListener = onSelectedUserListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_member_layout, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {


        // Only the last row swaps its divider for the bottom spacing: with 5 members, position 4
        // shows the spacing and positions 0 to 3 show the divider. This runs before the member is
        // read, so null members get it too.
        if (position == getItemCount() - 1) {
            holder.divider.setVisibility(View.GONE);
            holder.viewBottomSpacing.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
            holder.viewBottomSpacing.setVisibility(View.GONE);
        }

        Member user = mMemberList.get(position);
        if (holder == null) {
            return;
        }

        // A null member resets only the avatar, name, number, new-member badge and click handler.
        // The unread, direct and role views keep their last state.
        if (user == null) {
            // The invite count text also keeps its last value here.
            holder.itemView.setOnClickListener(null);
            holder.civMemberAvatar.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_default_avatar_gray));
            holder.tvMemberName.setText("无");
            holder.tvMemberMobile.setText("无");
            holder.decorationOfNewMember.setVisibility(View.GONE);
        } else {

            if (TextUtils.isEmpty(user.getCover())) {
                // Glide.clear cancels any load still pending for this view, so an image requested
                // for an earlier member cannot land on this recycled row after the default is set.
                Glide.clear(holder.civMemberAvatar);
                holder.civMemberAvatar.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_default_avatar_gray));
            } else {
                // A failed load shows default_head rather than the gray avatar used for missing
                // covers.
                Glide.with(mContext)
                        .load(user.getCover())
                        .error(R.mipmap.default_head)//头像
                        .into(holder.civMemberAvatar);
            }

            if (TextUtils.isEmpty(user.getName())) {
                holder.tvMemberName.setText("无");
            } else {
                holder.tvMemberName.setText(user.getName());
            }

            if (TextUtils.isEmpty(user.getWorkNo())) {
                holder.tvMemberMobile.setText("无");
            } else {
                // A work number "0123" shows as "NO.0123", and an empty or null one shows "无".
                holder.tvMemberMobile.setText(String.format("NO.%s", user.getWorkNo()));
            }

            // Counts above zero print as plain decimals, so 12 shows "12", while zero or negative
            // counts show "0".
            if (user.getInvites() > 0) {
                holder.tvInviteAgentCount.setText(String.format("%1$d", user.getInvites()));
            } else {
                holder.tvInviteAgentCount.setText("0");
            }

            if (user.isNewJoin() || user.isNewVip()) {
                holder.decorationOfNewMember.setVisibility(View.VISIBLE);
            } else {
                holder.decorationOfNewMember.setVisibility(View.GONE);
            }

            if (user.isUnRead()) {
                holder.stvUnRead.setVisibility(View.VISIBLE);
            } else {
                holder.stvUnRead.setVisibility(View.GONE);
            }

            if (user.isDirectly()) {
                holder.ivMemberDirect.setVisibility(View.VISIBLE);
            } else {
                holder.ivMemberDirect.setVisibility(View.GONE);
            }

            // Partner is checked first, so a member flagged as both partner and VIP gets level 1.
            // VIP alone gets level 0, and neither flag hides the icon and resets its level to 0.
            if (user.isPartner()) {
                holder.ivRoleGrade.setVisibility(View.VISIBLE);
                holder.ivRoleGrade.setImageLevel(1);
            } else if (user.isVip()) {
                holder.ivRoleGrade.setVisibility(View.VISIBLE);
                holder.ivRoleGrade.setImageLevel(0);
            } else {
                holder.ivRoleGrade.setVisibility(View.GONE);
                holder.ivRoleGrade.setImageLevel(0);
            }
            // Re-applying the icon's own layout params requests a fresh layout pass for it.
            holder.ivRoleGrade.setLayoutParams(holder.ivRoleGrade.getLayoutParams());
            // The listener is checked at click time, so one set after binding still applies, and
            // the member reported is the one at the bind-time position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnSelectedUserListener != null) {
                        mOnSelectedUserListener.onItemClick(mMemberList.get(position));
                        // The listener sees the member before its unread flag is cleared, and
                        // notifyDataSetChanged then rebinds all rows so the unread badge hides.
                        mMemberList.get(position).setUnRead(false);
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mMemberList != null ? mMemberList.size() : 0;
    }

    public interface OnSelectedUserListener {
        void onItemClick(Member member);

        void onChatClick(int position);

        void onCallClick(Member member);
    }

    public static class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.civ_member_avatar)
        CircleImageView civMemberAvatar;
        @Bind(R.id.iv_role_grade)
        ImageView ivRoleGrade;
        @Bind(R.id.tv_member_name)
        TextView tvMemberName;
        @Bind(R.id.tv_member_mobile)
        TextView tvMemberMobile;
        @Bind(R.id.decoration_of_new_member)
        ImageView decorationOfNewMember;
        @Bind(R.id.iv_member_direct)
        ImageView ivMemberDirect;
        @Bind(R.id.tv_invite_agent_count)
        TextView tvInviteAgentCount;
        @Bind(R.id.stv_unread)
        SuperTextView stvUnRead;
        @Bind(R.id.view_bottom_spacing)
        View viewBottomSpacing;
        @Bind(R.id.divider)
        View divider;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
