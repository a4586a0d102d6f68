/*
 * Lists MyPoi entries as selectable rows, each showing a name, an optional address and a check
 * box, with one row marked as selected. selectedPos starts at 0, so the first row is checked
 * before any tap. A tap first stores the tapped position as the selection and then reports it to
 * the listener.
 */
package com.welnozo.android.function.external.easemob.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnozo.android.R;
import com.welnozo.android.request.bean.MyPoi;

import java.util.List;

public class PoiAdapter extends RecyclerView.Adapter<PoiAdapter.PoiViewHolder> {

    private OnItemClickListener listener;
    private Context context;
    private List<MyPoi> data;

    /**
     * Index of the checked row; it is compared with a row's position only when that row is bound.
     */
    private int selectedPos = 0;

    public PoiAdapter(Context context, List<MyPoi> data, OnItemClickListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public PoiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_poi, parent, false);
        return new PoiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PoiViewHolder holder, final int position) {
        MyPoi poi = data.get(position);
        holder.simpleLocation.setText(poi.getName());
        // An empty or null address hides the detail line with GONE so it takes no space; the else
        // branch also resets a row recycled from an entry that had an address.
        if (!TextUtils.isEmpty(poi.getAddress())) {
            holder.detailLocation.setText(poi.getAddress());
            holder.detailLocation.setVisibility(View.VISIBLE);
        } else {
            holder.detailLocation.setVisibility(View.GONE);
        }

        // With selectedPos 3, only row 3 is ticked and all others are cleared, so recycled rows
        // never keep an old tick.
        if (position == selectedPos) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection changes only when a listener is set; with a null listener a tap
                // neither selects nor reports anything.
                if (listener != null) {
                    setSelectedPos(position);
                    listener.onItemClickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    protected class PoiViewHolder extends RecyclerView.ViewHolder {

        TextView simpleLocation;
        TextView detailLocation;
        AppCompatCheckBox checkBox;

        public PoiViewHolder(View itemView) {
            super(itemView);
            simpleLocation = (TextView) itemView.findViewById(R.id.text_location_simple);
            detailLocation = (TextView) itemView.findViewById(R.id.text_location_detail);
            checkBox = (AppCompatCheckBox) itemView.findViewById(R.id.flag_choose);
        }
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position);
    }

    /**
     * Stores the index without redrawing; each row shows the new state when it is next bound.
     */
    public void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
    }
}
