/*
 * Renders SystemNotify rows for the system message list and reports taps back to the screen.
 * onBindViewHolder fills one row's cover, title, content and time from a single notification. It
 * shows the check-now area only when the ext JSON's action is one of NotifyAction's system message
 * hooks, and it shows the bottom padding view only on the last row. Clicks and long presses are
 * passed, by position, to the OnItemClickListener given to the constructor.
 */
package com.welnozo.android.function.business.notification.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.hyphenate.util.DateUtils;
import com.welnozo.android.R;
import com.welnozo.android.function.external.actionext.constant.NotifyAction;
import com.welnozo.android.request.bean.SystemNotify;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class SystemMessageAdapter extends RecyclerView.Adapter<SystemMessageAdapter.MyViewHolder> {

    /**
     * Keeps the caller's list, not a copy, so the caller's changes appear after it calls
     * notifyDataSetChanged.
     */
    private List<SystemNotify> data;
    private Context context;
    private OnItemClickListener listener;

    /**
     * Action names that make the check-now area visible; read once for each adapter.
     */
    private String[] need2JumpActions = NotifyAction.getSystemMessageHooks();

    public SystemMessageAdapter(Context context, List<SystemNotify> data, OnItemClickListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_system_message, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        SystemNotify notify = data.get(position);

        // Each field sets its text or visibility in both branches because holders are recycled; a
        // missing branch would leave a previous row's cover, text or time on screen.
        if (!TextUtils.isEmpty(notify.getCover())) {
            Glide.with(context).load(notify.getCover()).error(R.mipmap.icon_image_default).into(holder.imgCover);
            holder.imgCover.setVisibility(View.VISIBLE);
        } else {
            holder.imgCover.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(notify.getTitle())) {
            holder.messageTitle.setText(notify.getTitle());
        } else {
            holder.messageTitle.setText("");
        }

        if (!TextUtils.isEmpty(notify.getContent())) {
            holder.messageContent.setText(notify.getContent());
        } else {
            holder.messageContent.setText("");
        }

        // A timestamp of 0 counts as absent and hides the time view.
        if (notify.getTimeStamp() != 0L) {
            holder.messageTime.setText(DateUtils.getTimestampString(new Date(notify.getTimeStamp())));
            holder.messageTime.setVisibility(View.VISIBLE);
        } else {
            holder.messageTime.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, taps do nothing.
                if (listener != null) {
                    listener.onItemClickListener(position);
                }
            }
        });

        // Returning true consumes the long press, so on release the framework does not also
        // run the row's click listener.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                if (listener != null) {
                    listener.onItemLongClickListener(position);
                }

                return true;
            }
        });

        String extStr = notify.getExt();
        if (!TextUtils.isEmpty(extStr)) {

            // Malformed ext JSON does not fail the bind: the RuntimeException from parseObject is
            // caught and the row simply hides check-now. For example, {"action":"x"} shows the
            // area only if need2JumpActions contains "x".
            JSONObject extJson;
            try {
                extJson = JSONObject.parseObject(extStr);
            } catch (RuntimeException e) {
                extJson = null;
            }

            // action判断
            if (extJson != null && extJson.containsKey("action")) {
                String action = extJson.getString("action");
                if (Arrays.asList(need2JumpActions).contains(action)) {
                    holder.layoutCheckNow.setVisibility(View.VISIBLE);
                } else {
                    holder.layoutCheckNow.setVisibility(View.GONE);
                }
            } else {
                holder.layoutCheckNow.setVisibility(View.GONE);
            }
        } else {
            holder.layoutCheckNow.setVisibility(View.GONE);
        }

        // Example: with 3 rows, only position 2 shows the padding view.
        if (position == data.size() - 1) {
            holder.layoutPaddingBottom.setVisibility(View.VISIBLE);
        } else {
            holder.layoutPaddingBottom.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    /**
     * The screen implements this; positions index the list given to the constructor.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position);

        void onItemLongClickListener(int position);
    }

    /**
     * Fields are package-visible so the binder in the same package can assign them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.message_time)
        TextView messageTime;
        @Bind(R.id.img_cover)
        ImageView imgCover;
        @Bind(R.id.message_title)
        TextView messageTitle;
        @Bind(R.id.message_content)
        TextView messageContent;
        @Bind(R.id.layout_check_now)
        RelativeLayout layoutCheckNow;
        @Bind(R.id.layout_padding_bottom)
        View layoutPaddingBottom;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
