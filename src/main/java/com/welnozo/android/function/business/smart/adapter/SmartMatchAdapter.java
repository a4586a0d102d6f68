/*
 * Adapter that shows each SmartMatch as a label and value row and hides the bottom divider on the
 * last row, with the Holder views filled by ButterKnife.
 */
package com.welnozo.android.function.business.smart.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.request.bean.SmartMatch;

import java.util.List;

public class SmartMatchAdapter extends RecyclerView.Adapter<SmartMatchAdapter.Holder> {

    private Context mContext;
    private List<SmartMatch> mSmartMatches;

    public SmartMatchAdapter(Context context, List<SmartMatch> smartMatches) {
        this.mContext = context;
        this.mSmartMatches = smartMatches;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses this single layout, so viewType is ignored.
        View view = LayoutInflater.from(mContext).inflate(R.layout.smart_item_smart_match, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SmartMatch smartMatch = mSmartMatches.get(position);
        // Null entries are skipped without touching the holder's views.
        if (smartMatch == null) {
            return;
        }
        holder.tvLabel.setText(smartMatch.getMatchName());
        holder.tvValue.setText(smartMatch.getMatchValue());
        // With three items, only position 2 hides the divider; the else branch restores it on
        // holders recycled from the last row.
        if (position + 1 == mSmartMatches.size()) {
            holder.dividerBottom.setVisibility(View.GONE);
        } else {
            holder.dividerBottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mSmartMatches != null ? mSmartMatches.size() : 0;
    }

    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_label)
        TextView tvLabel;
        @Bind(R.id.tv_value)
        TextView tvValue;
        @Bind(R.id.divider_bottom)
        View dividerBottom;

        public Holder(View itemView) {
            super(itemView);
            // Binding in the constructor fills the @Bind fields before onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
