/*
 * Shows a list of Friend entries in a RecyclerView, one item_my_friend row each with an avatar, a
 * name, a mobile number that may be masked, and call and chat buttons. The list given to the
 * constructor is kept by reference and read on every bind and count, so a caller that changes it
 * must notify the adapter. Taps on the row or on either button go to one OnItemClickListener along
 * with the row's position.
 */
package com.welnozo.android.function.business.partner.adapter;

import android.content.Context;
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
import com.welnozo.android.request.bean.Friend;
import com.welnozo.android.utils.StringUtil;
import com.welnozo.android.widget.CircleImageView;

import java.util.List;

/**
 * 朋友列表
 */

public class FriendListAdapter extends RecyclerView.Adapter<FriendListAdapter.Holder> {

    private Context mContext;
    private List<Friend> mFriends;
    private OnItemClickListener mOnItemClickListener;

    public FriendListAdapter(Context mContext, List<Friend> mFriends) {
        this.mContext = mContext;
        this.mFriends = mFriends;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_my_friend, parent, false);

        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {

        Friend f = mFriends.get(position);
        if (holder == null || f == null) {
            return;
        }
        // The gray default avatar shows both while loading and when the load fails, and
        // dontAnimate turns off Glide's transition when the image is set.
        Glide.with(mContext)
                .load(f.getCover())
                .placeholder(R.mipmap.icon_default_avatar_gray)
                .dontAnimate()
                .error(R.mipmap.icon_default_avatar_gray)
                .into(holder.civAvatar);//头像

        holder.tvName.setText(f.getName());
        String mobile = f.getMobile();
        // Only numbers longer than 7 characters are passed to StringUtil.maskString with 4, so an
        // 11-digit number is masked while a 7-digit or empty one is shown unchanged.
        if (!TextUtils.isEmpty(mobile) && mobile.length() > 7)
            mobile = StringUtil.maskString(mobile, 4);
        holder.tvMobile.setText(mobile);

        // Click handlers are attached only when a listener was set before this bind, and each
        // reports the position captured now rather than a later adapter position.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(position, v);
                }
            });
            holder.btnCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onCall(position, v);
                }
            });

            holder.btnChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onChat(position, v);
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return mFriends != null ? mFriends.size() : 0;
    }

    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.civ_avatar)
        CircleImageView civAvatar;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_mobile)
        TextView tvMobile;
        @Bind(R.id.btn_call)
        TextView btnCall;
        @Bind(R.id.btn_chat)
        TextView btnChat;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);

        void onCall(int position, View view);

        void onChat(int position, View view);

    }
}
