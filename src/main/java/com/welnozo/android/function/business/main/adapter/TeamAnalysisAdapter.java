/*
 * Fills a RecyclerView with label and value pairs from a list of TeamAnalysisItem. Each row
 * inflates team_item_analysis. onBindViewHolder writes the label, showing a null or empty one as
 * an empty string, and writes the value formatted through the item's own pattern.
 */
package com.welnozo.android.function.business.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.request.bean.TeamAnalysisItem;

import java.util.List;

public class TeamAnalysisAdapter extends RecyclerView.Adapter<TeamAnalysisAdapter.Holder> {
    private Context mContext;
    private List<TeamAnalysisItem> mItems;

    public TeamAnalysisAdapter(Context ctx, List<TeamAnalysisItem> items) {
        mContext = ctx;
        // Keeps the caller's list itself, not a copy, so later changes to it show once the adapter
        // is notified.
        mItems = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.team_item_analysis, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TeamAnalysisItem item = mItems.get(position);
        // A null entry leaves the recycled row showing whatever it held before.
        if (item == null) {
            return;
        }

        holder.tvLabel.setText(getNotNullString(item.getLabel()));
        // Each item supplies its own format string, so one row layout can present values in
        // whatever form that pattern gives.
        holder.tvValue.setText(String.format(item.getPattern(), item.getValue()));
    }

    @Override
    public int getItemCount() {
        return mItems != null ? mItems.size() : 0;
    }

    static class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_value)
        TextView tvValue;
        @Bind(R.id.tv_label)
        TextView tvLabel;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private String getNotNullString(String value) {
        // TextUtils.isEmpty treats both null and "" as empty, so this never returns null.
        return TextUtils.isEmpty(value) ? "" : value;
    }
}
