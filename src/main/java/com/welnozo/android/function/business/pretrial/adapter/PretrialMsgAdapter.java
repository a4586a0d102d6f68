/*
 * Shows PretrialMessage entries in a RecyclerView, each row with the channel cover, channel name,
 * message text and creation time string. The adapter keeps the caller's list itself rather than a
 * copy, so changes show once the caller notifies the adapter. MsgViewHolder binds its four views
 * once at creation through ButterKnife, and onBindViewHolder only fills them.
 */
package com.welnozo.android.function.business.pretrial.adapter;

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
import com.welnozo.android.request.bean.PretrialMessage;
import com.welnozo.android.widget.CircleImageView;

import java.util.List;

public class PretrialMsgAdapter extends RecyclerView.Adapter<PretrialMsgAdapter.MsgViewHolder> {
    private Context context;
    private List<PretrialMessage> data;

    public PretrialMsgAdapter(Context context, List<PretrialMessage> data) {
        this.context = context;
        // Kept by reference; a null list gives zero items through getItemCount.
        this.data = data;
    }

    @Override
    public MsgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // RecyclerView does the attaching.
        View view = LayoutInflater.from(context).inflate(R.layout.item_pretrial_message, parent, false);
        return new MsgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MsgViewHolder holder, int position) {
        // Each bind overwrites all four views, so nothing from a recycled row's earlier item
        // remains.
        PretrialMessage message = data.get(position);
        Glide.with(context).load(message.getChannelCover()).into(holder.imgAvatar);
        holder.tvName.setText(message.getChannelName());
        holder.tvMessage.setText(message.getMsg());
        holder.tvTime.setText(message.getCreateTimeStr());
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    protected static class MsgViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_avatar)
        CircleImageView imgAvatar;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_message)
        TextView tvMessage;
        @Bind(R.id.tv_time)
        TextView tvTime;

        public MsgViewHolder(View itemView) {
            super(itemView);
            // Sets the @Bind fields before any onBindViewHolder call reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
