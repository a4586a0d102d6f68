/*
 * Feeds a list of loan products into a RecyclerView, one BrowseProductHolder per row, and keeps a
 * set of selected product ids for edit mode. Each bind hands the holder the row's product, the
 * previous row's group name, the edit flag and whether the product's id is in the selection set.
 * Every method that changes the flag or the set refreshes the whole list, so rows redraw with the
 * new state. Clicks flow from the holder back out through the nested listener interface.
 */
package com.welnozo.android.function.business.personal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.welnozo.android.function.business.personal.holder.BrowseProductHolder;
import com.welnozo.android.request.bean.LoanProduct;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BrowseProductAdapter extends RecyclerView.Adapter<BrowseProductHolder> {
    private Context context;
    private List<LoanProduct> products;
    private OnBrowseItemClickListener itemClickListener;

    private boolean editMode = false;
    /**
     * Selected product ids; a set, so adding an id twice keeps one entry. setEditMode does not
     * clear it, so a selection survives leaving and re-entering edit mode.
     */
    private Set<Long> selectProductIds;

    public BrowseProductAdapter(Context context, List<LoanProduct> products) {
        this.context = context;
        this.products = products;

        selectProductIds = new HashSet<>();
    }

    @Override
    public BrowseProductHolder onCreateViewHolder(ViewGroup parent, int pos) {
        return BrowseProductHolder.create(context, parent);
    }

    @Override
    public void onBindViewHolder(BrowseProductHolder holder, final int position) {
        // The previous row's group name is passed so the holder can set the top divider by
        // comparing groups; row 0 has no previous row and gets the default.
        int lastPosition = position - 1;
        String lastGroupName = "";
        if (lastPosition >= 0) {
            lastGroupName = products.get(lastPosition).getGroupName();
        }
        holder.bindView(context, position, products.get(position), lastGroupName, itemClickListener, editMode, selectProductIds.contains(products.get(position).getProductId()));
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }


    public void setEditMode(boolean mode) {
        this.editMode = mode;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnBrowseItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void selectAll() {
        for (LoanProduct p : this.products) {
            addSelectProductId(p.getProductId());
        }
        notifyDataSetChanged();
    }

    public void removeAll() {
        this.selectProductIds.clear();
        notifyDataSetChanged();
    }

    public void toggleSelectProductId(long productId) {
        if (this.selectProductIds.contains(productId)) {
            removeSelectProductId(productId);
        } else {
            addSelectProductId(productId);
        }
        notifyDataSetChanged();
    }

    public void addSelectProductId(long productId) {
        this.selectProductIds.add(productId);
        notifyDataSetChanged();
    }

    public void removeSelectProductId(long productId) {
        this.selectProductIds.remove(productId);
        notifyDataSetChanged();
    }

    /**
     * Returns the live set, not a copy, so changes made through it alter the selection without a
     * refresh.
     */
    public Set<Long> getSelectProductIds() {
        if (null == this.selectProductIds) {
            this.selectProductIds = new HashSet<>();
        }
        return this.selectProductIds;
    }


    public interface OnBrowseItemClickListener {
        void onItemLongClick(View view, int position);

        void onNormalClick(View view, int position);

        void onEditModeClick(View view, int position);
    }
}
