/*
 * Lists channel managers, leaving row creation and binding to ProductChannelHolder. The adapter
 * holds the caller's list as it is and passes the click listener to each holder at bind time, so a
 * listener set after rows are bound reaches only rows bound later.
 */
package com.welnozo.android.function.business.product.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.function.business.product.holder.ProductChannelHolder;
import com.welnozo.android.request.bean.ChannelManager;

import java.util.List;

public class ProductChannelAdapter extends RecyclerView.Adapter<ProductChannelHolder> {

    private Context context;

    private List<ChannelManager> managers;

    private OnItemClickListener onItemClickListener;

    /**
     * The list is kept by reference, not copied; a null list gives zero rows through getItemCount.
     */
    public ProductChannelAdapter(Context context, List<ChannelManager> managers) {
        this.context = context;
        this.managers = managers;
    }

    @NonNull
    @Override
    public ProductChannelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ProductChannelHolder.create(context, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductChannelHolder holder, int position) {
        holder.bindView(context, position, managers.get(position), onItemClickListener);
    }

    @Override
    public int getItemCount() {
        return managers == null ? 0 : managers.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
