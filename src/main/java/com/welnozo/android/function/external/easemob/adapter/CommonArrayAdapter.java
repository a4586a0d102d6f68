/*
 * Shows a list of PoiInfo entries in a RecyclerView, one row per entry with only its name, and
 * reports taps back as row positions through its own listener interface. The list and listener are
 * kept as given at construction, and the adapter never changes the list.
 */
package com.welnozo.android.function.external.easemob.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.welnozo.android.R;

import java.util.List;

/**
 * poi适配器
 */
public class CommonArrayAdapter extends RecyclerView.Adapter<CommonArrayAdapter.CommonArrayHolder> {

    private OnItemClickListener listener;
    private Context context;
    private List<PoiInfo> data;

    public CommonArrayAdapter(Context context, List<PoiInfo> data, OnItemClickListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public CommonArrayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false gives the row the parent's layout params while leaving
        // the attaching to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_common_array, parent, false);
        return new CommonArrayHolder(view);
    }

    @Override
    public void onBindViewHolder(CommonArrayHolder holder, final int position) {
        holder.itemName.setText(data.get(position).name);
        // A new click handler is set on every bind and captures that bind's position; with a null
        // listener a tap does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return data == null ? 0 : data.size();
    }

    class CommonArrayHolder extends RecyclerView.ViewHolder {
        TextView itemName;

        CommonArrayHolder(View view) {
            super(view);
            itemName = (TextView) view.findViewById(R.id.item_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position);
    }
}
