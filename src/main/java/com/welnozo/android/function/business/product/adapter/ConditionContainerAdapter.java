/*
 * Lists the top-level filter groups, each row a title plus a nested RecyclerView that shows the
 * group's children through its own ConditionAdapter. The tag-select listener and the range label
 * and positions are held here and copied into every child adapter as rows are bound, so changes
 * through the setters reach a row only when it is bound again.
 */
package com.welnozo.android.function.business.product.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.request.bean.Tag;

import java.util.List;

public class ConditionContainerAdapter extends RecyclerView.Adapter<ConditionContainerAdapter.ConditionContainerHolder> {
    private LayoutInflater inflater;
    private Context context;
    private List<Tag> tags;
    private ConditionAdapter.OnTagSelectListener tagSelectListener;
    private int rangeLt = 100;
    private int rangeGt = 0;
    private String rangeText = "不限年限";

    public ConditionContainerAdapter(Context context, List<Tag> tags) {
        this.context = context;
        this.tags = tags;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ConditionContainerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ConditionContainerHolder(inflater.inflate(R.layout.product_item_condition_container, parent, false));
    }

    @Override
    public void onBindViewHolder(ConditionContainerHolder holder, int position) {
        Tag tag = tags.get(position);
        if (tag == null) {
            return;
        }
        holder.tvTagName.setText(tag.getTagName());
        if (tag.getChildren() != null) {
            holder.rvConditionContainer.setVisibility(View.VISIBLE);
            // A fresh child adapter and layout manager are made on every bind; ConditionAdapter
            // casts the context to an Activity, so this context must be one. setRange's notify
            // runs after setAdapter, so the new rows bind with the current range.
            ConditionAdapter adapter = new ConditionAdapter(context, tag.getChildren());
            holder.rvConditionContainer.setLayoutManager(new LinearLayoutManager(context));
            holder.rvConditionContainer.setAdapter(adapter);
            adapter.setOnTagSelectListener(tagSelectListener);
            adapter.setRange(rangeText, rangeLt, rangeGt);
        } else {
            // A group without children hides the list and detaches its adapter so a recycled
            // holder stops showing the previous group's conditions.
            holder.rvConditionContainer.setVisibility(View.GONE);
            holder.rvConditionContainer.setLayoutManager(null);
            holder.rvConditionContainer.setAdapter(null);
        }
    }

    @Override
    public int getItemCount() {
        return tags == null ? 0 : tags.size();
    }

    class ConditionContainerHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_tag_name)
        TextView tvTagName;
        @Bind(R.id.rv_condition_container)
        RecyclerView rvConditionContainer;

        public ConditionContainerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Does not rebind, so child adapters already created keep the listener they were given until
     * their row binds again.
     */
    public void setTagSelectListener(ConditionAdapter.OnTagSelectListener listener) {
        this.tagSelectListener = listener;
    }

    public void setRange(String rangeText, int rangeLt, int rangeGt) {
        this.rangeText = rangeText;
        this.rangeLt = rangeLt;
        this.rangeGt = rangeGt;
        // Rebinding every row rebuilds the child adapters, which carries the new range into them.
        notifyDataSetChanged();
    }
}
