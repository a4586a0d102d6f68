/*
 * Shows a list of keyword strings, one text row each, with a divider between rows and a click
 * callback. The list is held by reference, and the click listener is handed to each holder when it
 * is created, so it has to be set before the first rows are created; holders made earlier keep the
 * listener they got.
 */
package com.welnozo.android.function.business.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnozo.android.R;
import com.welnozo.android.function.business.base.OnItemClickListener;

import java.util.List;

public class ProductKeywordAdapter extends RecyclerView.Adapter<ProductKeywordAdapter.Holder> {

    private Context mContext;
    private List<String> mDataList;
    private OnItemClickListener mOnItemClickListener;

    public ProductKeywordAdapter(Context context, List<String> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_search_product_suggestion, parent, false);
        return new Holder(itemView, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String keyword = mDataList.get(position);
        if (!TextUtils.isEmpty(keyword)) {
            holder.tvKeyword.setText(keyword);
        } else {
            // Cleared explicitly so a reused row does not keep a previous keyword when this one is
            // null or empty.
            holder.tvKeyword.setText("");
        }
        // The last row has no divider: with four keywords, position 3 hides it and positions 0 to
        // 2 show it.
        if (position == (mDataList.size() - 1)) {
            holder.vDivider.setVisibility(View.GONE);
        } else {
            holder.vDivider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private OnItemClickListener mItemClickListener;

        TextView tvKeyword;
        View vDivider;

        public Holder(View itemView, OnItemClickListener listener) {
            super(itemView);
            // Without a listener the row gets no click handler at all.
            if (listener != null) {
                itemView.setOnClickListener(this);
                mItemClickListener = listener;
            }
            tvKeyword = (TextView) itemView.findViewById(R.id.tv_keyword);
            vDivider = itemView.findViewById(com.hyphenate.easeui.R.id.v_divider);
        }

        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                // Reports the holder's current adapter position, which can be
                // RecyclerView.NO_POSITION while the row is being removed.
                mItemClickListener.onItemClick(getAdapterPosition(), v);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
