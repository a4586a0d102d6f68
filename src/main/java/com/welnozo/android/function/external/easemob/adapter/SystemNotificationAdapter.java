package com.welnozo.android.function.external.easemob.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hyphenate.util.DateUtils;
import com.welnozo.android.R;
import com.welnozo.android.request.bean.SystemNotify;
import com.welnozo.android.widget.CircleImageView;

import java.util.Date;
import java.util.List;

/**
 * System notification rows: logo, title, time, content and unread badge. Click and long click go
 * to the listener by position.
 */
public class SystemNotificationAdapter extends RecyclerView.Adapter<SystemNotificationAdapter.MyViewHolder> {

    private Context context;
    private List<SystemNotify> data;

    private OnItemClickListener listener;

    public SystemNotificationAdapter(Context context, List<SystemNotify> data, OnItemClickListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_system_notification, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        SystemNotify systemNotify = data.get(position);
        // Falls back to the default logo when the image fails to load.
        Glide.with(context)
                .load(systemNotify.getNotifyLogo())
                .error(R.mipmap.default_icon_system_notify_logo)
                .into(holder.imgLogo);
        holder.textItemName.setText(systemNotify.getNotifyTitle());
        // A timestamp of 0 means no time, and the time field is hidden. Otherwise it is read as
        // milliseconds since the epoch, as Date expects.
        if (systemNotify.getTimeStamp() != 0) {
            holder.textTime.setText(DateUtils.getTimestampString(new Date(systemNotify.getTimeStamp())));
            holder.textTime.setVisibility(View.VISIBLE);
        } else {
            holder.textTime.setVisibility(View.GONE);
        }
        holder.textMessage.setText(systemNotify.getContent());
        // A count of 0 hides the badge. Any other value, including a negative one, is shown as a
        // number.
        if (systemNotify.getUnreadCount() == 0) {
            holder.textUnreadNumber.setVisibility(View.GONE);
        } else {
            holder.textUnreadNumber.setText(String.valueOf(systemNotify.getUnreadCount()));
            holder.textUnreadNumber.setVisibility(View.VISIBLE);
        }
        // Both listeners report the position captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClickListener(position);
                }
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onItemLongClickListener(position);
                }
                // Returning false leaves the long press unconsumed, so the click listener also
                // fires when the finger lifts.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_logo)
        CircleImageView imgLogo;
        @Bind(R.id.text_unread_number)
        TextView textUnreadNumber;
        @Bind(R.id.text_item_name)
        TextView textItemName;
        @Bind(R.id.text_time)
        TextView textTime;
        @Bind(R.id.text_message)
        TextView textMessage;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Implementers must handle both click and long click. Each gets the bind-time position.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position);
        void onItemLongClickListener(int position);
    }

}
