/*
 * Shows a list of condition tabs, each with an icon loaded by Glide and a name, and keeps a single
 * selected tab by position. Binding marks the row whose position equals the stored index as
 * selected; a click, when a listener is set, moves the selection there, rebinds every row and then
 * reports the position to the listener.
 */
package com.welnozo.android.function.business.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welnozo.android.R;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.request.bean.Tag;
import com.welnozo.android.utils.StringUtil;

import java.util.List;

public class ConditionTabAdapter extends RecyclerView.Adapter<ConditionTabAdapter.ConditionTabHolder> {
    private LayoutInflater inflater;
    private Context context;
    private List<Tag> tags;
    private OnItemClickListener onItemClickListener;
    /**
     * Index of the highlighted tab; it starts at 0, so the first tab is highlighted before any
     * click.
     */
    private int currentSelectTagPos = 0;

    public ConditionTabAdapter(Context context, List<Tag> tags) {
        this.context = context;
        this.tags = tags;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ConditionTabHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ConditionTabHolder(inflater.inflate(R.layout.product_item_condition_tab, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ConditionTabHolder holder, final int position) {
        Tag tag = tags.get(position);
        if (tag == null) {
            return;
        }
        if (currentSelectTagPos == position) {
            holder.itemView.setSelected(true);
        } else {
            holder.itemView.setSelected(false);
        }

        // The default tab icon is shown when the tag's icon fails to load.
        Glide.with(context)
                .load(tag.getTagIcon())
                .error(R.mipmap.icon_product_condition_tab_default)
                .into(holder.ivConditionTabIcon);
        holder.tvConditionTab.setText(StringUtil.getUnNullString(tag.getTagName()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a click does nothing, not even moving the highlight. The
                // selection is updated before the callback, so the listener can read it through
                // getSelectedPosition.
                if (onItemClickListener != null) {
                    setSelected(position);
                    onItemClickListener.onItemClick(position, v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return tags == null ? 0 : tags.size();
    }

    class ConditionTabHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_condition_tab_icon)
        ImageView ivConditionTabIcon;
        @Bind(R.id.tv_condition_tab)
        TextView tvConditionTab;

        public ConditionTabHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Not range-checked; rebinds all rows so the old tab loses and the new one gains the selected
     * state.
     */
    public void setSelected(int pos) {
        this.currentSelectTagPos = pos;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return currentSelectTagPos;
    }
}
