/*
 * Shows a list of tag names as clickable rows in a RecyclerView. The adapter keeps its own copy of
 * the tags, which the constructor fills and refresh replaces as a whole. Each bound row passes its
 * clicks to the listener set through setOnItemClickListener. ViewHolder gets its text view from
 * ButterKnife when it is built.
 */
package com.welnozo.android.function.business.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.request.bean.Tag;
import com.welnozo.android.widget.supertextview.SuperTextView;

import java.util.ArrayList;
import java.util.List;

public class ProductHotTagAdapter extends RecyclerView.Adapter<ProductHotTagAdapter.ViewHolder> {
    public static final int ITEM_COUNT_PER_COLUMN = 4;

    private Context context;
    private List<Tag> tags;
    private LayoutInflater inflater;

    public ProductHotTagAdapter(Context context, List<Tag> tags) {
        this.context = context;
        // Copies the caller's list, so later changes to that list reach the adapter only through
        // refresh.
        this.tags = new ArrayList<>();
        this.tags.addAll(tags);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_product_home_tag_hot, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Tag tag = tags.get(position);
        holder.tvHotTag.setText(tag.getTagName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read when the click happens, not taken from the bound
                // position, so the index stays current after rows move.
                itemClickListener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return tags == null ? 0 : tags.size();
    }

    public void refresh(List<Tag> tags) {
        this.tags.clear();
        this.tags.addAll(tags);
        // Redraws every row, since refresh gives no finer information about what changed.
        notifyDataSetChanged();
    }

    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_child)
        SuperTextView tvHotTag;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
