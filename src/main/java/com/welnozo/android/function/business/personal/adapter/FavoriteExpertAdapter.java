/*
 * Shows a list of loan experts in a RecyclerView: each row is a FavoriteExpertHolder built by its
 * create factory and filled by bindView with the expert at that position and the current click
 * listener. A null list counts as empty. The constructor keeps the caller's list by reference and
 * no method here notifies, so the caller must call a notify method after changing the list.
 */
package com.welnozo.android.function.business.personal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.welnozo.android.function.business.personal.holder.FavoriteExpertHolder;
import com.welnozo.android.request.bean.LoanExpert;

import java.util.List;

public class FavoriteExpertAdapter extends RecyclerView.Adapter<FavoriteExpertHolder> {
    private Context context;
    private List<LoanExpert> experts;
    private OnFavoriteExpertItemClickListener listener;

    public FavoriteExpertAdapter(Context context, List<LoanExpert> experts) {
        this.context = context;
        this.experts = experts;
    }

    @Override
    public FavoriteExpertHolder onCreateViewHolder(ViewGroup parent, int pos) {
        return FavoriteExpertHolder.create(context, parent);
    }

    @Override
    public void onBindViewHolder(FavoriteExpertHolder holder, int position) {
        holder.bindView(context, position, experts.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return experts == null ? 0 : experts.size();
    }

    public void setOnItemClickListener(OnFavoriteExpertItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback set through setOnItemClickListener; the holder receives it on each bind.
     */
    public interface OnFavoriteExpertItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
