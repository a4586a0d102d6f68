/*
 * Shows a list of historical users in a RecyclerView, one row per list element, with avatar, name,
 * mobile number and a colored role badge. The constructor resolves the four badge colors once, so
 * binding only chooses among cached ints. onCreateViewHolder inflates a row, the Holder binds its
 * fields through ButterKnife, and onBindViewHolder fills them from the element at that position.
 * The list is kept by reference, so the caller's later changes to it appear once the adapter is
 * notified.
 */
package com.welnozo.android.function.business.order.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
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
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.request.bean.ChannelHistoricalUser;
import com.welnozo.android.widget.CircleImageView;
import com.welnozo.android.widget.supertextview.SuperTextView;

import java.util.List;

public class ChannelHistoryUserAdapter extends RecyclerView.Adapter<ChannelHistoryUserAdapter.Holder> {
    private Context mContext;
    /**
     * May be null; getItemCount then reports zero rows.
     */
    private List<ChannelHistoricalUser> mUsers;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Badge colors resolved in the constructor: role 0 uses colorWhite text on a color4e8cee fill,
     * and roles 1 and 2 use color333333 text on a colorfdd000 fill.
     */
    private int color333333;
    private int colorWhite;
    private int color4e8cee;
    private int colorfdd000;

    public ChannelHistoryUserAdapter(Context context, List<ChannelHistoricalUser> data) {
        mContext = context;
        mUsers = data;
        color333333 = ContextCompat.getColor(mContext, R.color.color_333333);
        colorWhite = ContextCompat.getColor(mContext, R.color.white);
        color4e8cee = ContextCompat.getColor(mContext, R.color.color_4e8cee);
        colorfdd000 = ContextCompat.getColor(mContext, R.color.color_fdd000);
    }

    /**
     * Must be set before rows are bound, because onBindViewHolder attaches a click handler only
     * when a listener is present at bind time.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.expert_order_item_historical_user, parent, false);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        ChannelHistoricalUser channelHistoricalUser = mUsers.get(position);

        // A null element returns early, so none of this row's views are updated.
        if (channelHistoricalUser == null) {
            return;
        }
        // If the cover fails to load, Glide shows the gray default avatar instead.
        Glide.with(mContext).load(channelHistoricalUser.getCover()).error(R.mipmap.icon_default_avatar_gray).into(holder.civAvatar);
        holder.tvName.setText(channelHistoricalUser.getName());
        holder.tvMobile.setText(channelHistoricalUser.getMobile());
        String roleName = channelHistoricalUser.getRoleName();
        int role = channelHistoricalUser.getRole();
        // A null or empty role name is shown as empty text; whether the badge is visible depends
        // only on role, not on the name.
        holder.stvRoleLabel.setText(TextUtils.isEmpty(roleName) ? "" : roleName);
        // Example: role 0 gives a visible badge with a color4e8cee fill and white text, role 1 or
        // 2 gives a colorfdd000 fill with color333333 text, and any other value, such as -1 or 3,
        // hides the badge with GONE so it takes no space.
        switch (role) {
            case 0:
                holder.stvRoleLabel.setVisibility(View.VISIBLE);
                holder.stvRoleLabel.setSolid(color4e8cee);
                holder.stvRoleLabel.setTextColor(colorWhite);
                break;
            case 1:
            case 2:
                holder.stvRoleLabel.setVisibility(View.VISIBLE);
                holder.stvRoleLabel.setSolid(colorfdd000);
                holder.stvRoleLabel.setTextColor(color333333);
                break;
            default:
                holder.stvRoleLabel.setVisibility(View.GONE);
                break;

        }
        // The listener receives the position captured at bind time, together with the clicked row
        // view.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(position,v);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mUsers != null
                ? mUsers.size()
                : 0;
    }

    /**
     * Inner class, not static, so each holder keeps a reference to its adapter; its fields are
     * filled by the matching ViewBinder when it is constructed.
     */
    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.civ_avatar)
        CircleImageView civAvatar;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_mobile)
        TextView tvMobile;
        @Bind(R.id.stv_role_label)
        SuperTextView stvRoleLabel;
        @Bind(R.id.divider_bottom)
        View dividerBottom;

        public Holder(View itemView) {
            super(itemView);
            // Binding once per inflated row lets every later onBindViewHolder call reuse the views
            // already looked up.
            ButterKnife.bind(this,itemView);
        }
    }
}
