/*
 * Hands channel manager rows to ChannelManagerHolder, which creates each row view and fills it in
 * bindView. bindView gets the context, the position, the manager at that position and the current
 * click listener. The listener can report a row tap, a phone number to call or a WeChat id to
 * copy. It is set separately through setOnClickListener, and it can be null when binding if none
 * was set.
 */
package com.welnozo.android.function.business.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.welnozo.android.function.business.product.holder.ChannelManagerHolder;
import com.welnozo.android.request.bean.ChannelManager;

import java.util.ArrayList;
import java.util.List;

public class ChannelManagerListAdapter extends RecyclerView.Adapter<ChannelManagerHolder> {
    private Context context;
    private OnChannelManagerClickListener listener;
    /**
     * The empty list is replaced by the constructor argument, which may be null. getItemCount
     * allows for that.
     */
    private List<ChannelManager> managers = new ArrayList<>();

    public ChannelManagerListAdapter(Context context, List<ChannelManager> managers) {
        this.context = context;
        this.managers = managers;
    }

    @Override
    public ChannelManagerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ChannelManagerHolder.create(context, parent);
    }

    @Override
    public void onBindViewHolder(ChannelManagerHolder holder, int position) {
        // The listener is read at bind time, so rows bound before setOnClickListener keep the
        // value that was current then.
        holder.bindView(context, position, managers.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return managers == null ? 0 : managers.size();
    }

    public interface OnChannelManagerClickListener {
        void onItemClick(View view, int position);

        void onPhoneCall(String phone);

        void onCopyWeChat(String weChat);
    }

    public void setOnClickListener(OnChannelManagerClickListener listener) {
        this.listener = listener;
    }
}
