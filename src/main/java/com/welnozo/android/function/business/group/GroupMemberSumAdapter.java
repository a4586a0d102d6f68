/*
 * Feeds group members into a RecyclerView, one item_group_member_sum cell each, showing the
 * member's avatar and name. The member whose account matches the group owner also gets a badge.
 * setNewData copies the given list and reorders it so the owner comes first, while the constructor
 * uses its list as given. onCreateViewHolder inflates the cells and onBindViewHolder fills them
 * from mUsers.
 */
package com.welnozo.android.function.business.group;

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
import com.hyphenate.chat.EMGroup;
import com.welnozo.android.R;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.function.external.easemob.bean.EUser;
import com.welnozo.android.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 群成员汇总适配器
 */

public class GroupMemberSumAdapter extends RecyclerView.Adapter<GroupMemberSumAdapter.GroupMemberSumHolder> {

    private Context mContext;
    private List<EUser> mUsers;//用于展示数据的数组 （排列顺序：群主->群成员）
    private LayoutInflater mInflter;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Its getOwner() is compared with each member's getEmAccount(), both when binding cells and
     * when reordering.
     */
    private EMGroup mGroup;

    public GroupMemberSumAdapter(Context context, List<EUser> users, EMGroup group) {
        mContext = context;
        mUsers = users;
        mGroup = group;
        mInflter = LayoutInflater.from(context);
    }

    @Override
    public GroupMemberSumHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflter.inflate(R.layout.item_group_member_sum, parent, false);
        return new GroupMemberSumHolder(view);
    }

    @Override
    public void onBindViewHolder(GroupMemberSumHolder holder, final int position) {
        EUser eUser = mUsers.get(position);
        // getEmAccount() must not be null here, because equals is called on it; a match with the
        // owner shows the badge.
        if (eUser.getEmAccount().equals(mGroup.getOwner())) {
            //群主
            holder.ivOwnerIdenfy.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(R.mipmap.icon_group_owner_identify)
                    .into(holder.ivOwnerIdenfy);
        } else {
            // INVISIBLE keeps the badge's space so names stay aligned, and it also clears the
            // badge from a recycled cell that last showed the owner.
            holder.ivOwnerIdenfy.setVisibility(View.INVISIBLE);
        }

        //头像
        Glide.with(mContext)
                .load(eUser.getCover())
                .into(holder.civAvatar);
        //显示名称
        holder.tvName.setText(eUser.getName());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mUsers == null ? 0 : mUsers.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Copies into a new list, so later changes to the caller's list do not reach the adapter.
     */
    public void setNewData(List<EUser> users) {
        mUsers = new ArrayList<>();
        mUsers.addAll(moveOwnerToFirst(users));
        notifyDataSetChanged();
    }

    /**
     * One pass splits the users into the owner and the others, keeping the others in their order;
     * null gives an empty list. If several entries match the owner, only the last one is kept and
     * earlier matches are dropped.
     */
    private List<EUser> moveOwnerToFirst(List<EUser> users) {
        List<EUser> result = new ArrayList<>();
        if (users == null) return result;
        EUser owner = null;
        List<EUser> members = new ArrayList<>();
        for (EUser entity : users) {
            if (entity.getEmAccount().equals(mGroup.getOwner()))
                owner = entity;
            else members.add(entity);
        }
        if (owner != null)
            result.add(owner);
        result.addAll(members);
        return result;
    }


    /**
     * Holds one cell's badge, avatar and name views, which are bound from itemView in the
     * constructor.
     */
    class GroupMemberSumHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_group_owner_identify)
        public ImageView ivOwnerIdenfy;
        @Bind(R.id.civ_member_avatar)
        public CircleImageView civAvatar;
        @Bind(R.id.tv_member_name)
        public TextView tvName;

        public GroupMemberSumHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
