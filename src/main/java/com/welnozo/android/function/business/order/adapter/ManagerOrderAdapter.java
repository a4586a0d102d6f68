package com.welnozo.android.function.business.order.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.function.business.listener.OnOrderItemOperateListener;
import com.welnozo.android.function.business.order.holder.ManagerOrderHolder;
import com.welnozo.android.request.bean.ManagerOrder;

import java.util.List;

/**
 * Shows manager orders; ManagerOrderHolder creates each row and fills it, receiving both listeners
 * on every bind.
 */
public class ManagerOrderAdapter extends RecyclerView.Adapter<ManagerOrderHolder> {
    private Context context;
    private List<ManagerOrder> orders;

    public ManagerOrderAdapter(Context context, List<ManagerOrder> orders) {
        this.context = context;
        this.orders = orders;
    }

    @NonNull
    @Override
    public ManagerOrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ManagerOrderHolder.create(context, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ManagerOrderHolder holder, int position) {
        // The last-row flag is worked out at bind time, so a row that stops being last keeps it
        // until it is bound again.
        boolean isLastItem = position == getItemCount() - 1;
        holder.bindView(context, orders.get(position), position, isLastItem, itemClickListener, itemOperateListener);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows rather than throwing.
        return (orders == null ? 0 : orders.size());
    }

    /**
     * Listeners are handed to holders during bind, so rows already bound keep whatever listener
     * was set at that time.
     */
    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    private OnOrderItemOperateListener itemOperateListener;

    public void setOnItemOperateListener(OnOrderItemOperateListener listener) {
        itemOperateListener = listener;
    }
}
