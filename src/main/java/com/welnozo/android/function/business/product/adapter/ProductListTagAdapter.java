/*
 * Shows a list of tags in a RecyclerView, one TextView row per Tag. The constructor copies the
 * given tags into a private list. onCreateViewHolder inflates a row whose holder binds its
 * TextView through ButterKnife, and onBindViewHolder writes each tag's name into that row.
 * getItemViewType gives the first position its own type.
 */
package com.welnozo.android.function.business.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.request.bean.Tag;

import java.util.ArrayList;
import java.util.List;

public class ProductListTagAdapter extends RecyclerView.Adapter<ProductListTagAdapter.ViewHolder> {
    public static final int VIEW_TYPE_PRODUCT_TYPE = 0;
    public static final int VIEW_TYPE_NORMAL = 1;

    private Context context;
    private LayoutInflater inflater;
    private List<Tag> tags;

    public ProductListTagAdapter(Context context, List<Tag> tags) {
        this.context = context;
        // Copying into a new list means later changes to the caller's list do not reach the
        // adapter; a null argument throws NullPointerException at addAll.
        this.tags = new ArrayList<>();
        this.tags.addAll(tags);
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every branch inflates the same layout, so the view type only keeps the first row's
        // holders in their own recycling pool.
        switch (viewType) {
            case VIEW_TYPE_PRODUCT_TYPE:
                return new ViewHolder(inflater.inflate(R.layout.item_product_list_item_tag, parent, false));
            case VIEW_TYPE_NORMAL:
                return new ViewHolder(inflater.inflate(R.layout.item_product_list_item_tag, parent, false));
            default:
                return new ViewHolder(inflater.inflate(R.layout.item_product_list_item_tag, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvTag.setText(tags.get(position).getTagName());

    }

    @Override
    public int getItemCount() {
        return tags == null ? 0 : tags.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 returns VIEW_TYPE_PRODUCT_TYPE; every other position, such as 3, returns
        // VIEW_TYPE_NORMAL.
        if (position == 0) {
            return VIEW_TYPE_PRODUCT_TYPE;
        } else {
            return VIEW_TYPE_NORMAL;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_child)
        TextView tvTag;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
