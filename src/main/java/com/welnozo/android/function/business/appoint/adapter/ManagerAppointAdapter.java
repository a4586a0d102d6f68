/*
 * Feeds a RecyclerView with ManagerAppoint rows; ManagerAppointHolder builds each row and fills it
 * from the context, the item, its position and the click listener, so the adapter only looks up
 * the item for a position.
 */
package com.welnozo.android.function.business.appoint.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.welnozo.android.function.business.appoint.holder.ManagerAppointHolder;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.request.bean.ManagerAppoint;

import java.util.List;

/**
 * 经纪人 -- 我的预约列表adapter
 */

public class ManagerAppointAdapter extends RecyclerView.Adapter<ManagerAppointHolder> {

    protected Context context;
    /**
     * Held by reference, not copied, so the owner changes this list and then calls
     * notifyDataSetChanged to update the rows.
     */
    protected List<ManagerAppoint> appoints;
    protected OnItemClickListener itemClickListener;

    public ManagerAppointAdapter(Context context, List<ManagerAppoint> appoints) {
        this.context = context;
        this.appoints = appoints;
    }

    @NonNull
    @Override
    public ManagerAppointHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ManagerAppointHolder.create(context, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ManagerAppointHolder holder, int position) {
        holder.bindView(context, appoints.get(position), position, itemClickListener);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is ever requested from it.
        return appoints != null ? appoints.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }
}
