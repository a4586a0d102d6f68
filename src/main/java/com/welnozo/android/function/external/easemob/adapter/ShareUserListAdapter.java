/*
 * Shows a list of EUser entries, each row with a round avatar loaded through Glide, a name and a
 * divider line, and passes taps to the shared OnItemClickListener. Each Holder receives the
 * listener when it is created, so setOnItemClickListener must be called before rows are built for
 * those rows to respond to taps.
 */
package com.welnozo.android.function.external.easemob.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welnozo.android.R;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.function.external.easemob.bean.EUser;
import com.welnozo.android.utils.ZPLog;
import com.welnozo.android.widget.CircleImageView;

import java.util.List;

public class ShareUserListAdapter extends RecyclerView.Adapter<ShareUserListAdapter.Holder> {

    private Context mContext;
    private List<EUser> userList;
    private OnItemClickListener mOnItemClickListener;

    public ShareUserListAdapter(List<EUser> userList, Context context) {
        this.userList = userList;
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_share_user, parent, false);
        // The holder keeps the listener that was current when it was created, even if a different
        // one is set later.
        return new Holder(view, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        EUser eUserInfo = userList.get(position);
        // A null holder or a null entry is logged and skipped, so the row keeps whatever it showed
        // before.
        if (holder == null) {
            ZPLog.getInstance().debug("holder is null");
            return;
        }
        if (eUserInfo == null) {
            ZPLog.getInstance().debug("EUserInfo is null");
            return;
        }
        // If the cover fails to load, the grey default avatar is shown instead.
        Glide.with(mContext).load(eUserInfo.getCover())
                .error(R.mipmap.icon_default_avatar_gray)
                .into(holder.civAvatar);
        String name = eUserInfo.getName();
        // An empty or null name is shown as "--" so the row is never blank.
        if (TextUtils.isEmpty(name)) {
            name = "--";
        }
        holder.tvName.setText(name);

        // The divider is hidden only on the last row. With 3 users, row 2 gets INVISIBLE, which
        // keeps its space, and rows 0 and 1 show it. Setting both cases resets recycled rows.
        if (position == userList.size() - 1){
            holder.vDivider.setVisibility(View.INVISIBLE);
        }else{
            holder.vDivider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return userList != null ? userList.size() : 0;
    }

    class Holder extends RecyclerView.ViewHolder
            implements View.OnClickListener{
        private CircleImageView civAvatar;
        private TextView tvName;
        private View vDivider;
        private OnItemClickListener mItemClickListener;

        public Holder(View view, OnItemClickListener itemClickListener) {
            super(view);
            civAvatar = (CircleImageView) view.findViewById(R.id.civ_avatar);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            vDivider = view.findViewById(com.hyphenate.easeui.R.id.v_divider);

            // The click handler is registered only when a listener exists, so onClick runs only
            // when mItemClickListener is set.
            if (itemClickListener != null) {
                mItemClickListener = itemClickListener;
                view.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View view) {
            mItemClickListener.onItemClick(getAdapterPosition(), view);
        }
    }

}
