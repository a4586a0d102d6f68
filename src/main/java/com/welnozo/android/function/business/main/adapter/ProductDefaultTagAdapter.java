/*
 * Shows default product tags as icon-and-name rows and passes taps to an OnItemClickListener. The
 * tag list is the adapter's own ArrayList. It is filled from a copy in the constructor, and
 * refresh clears, refills and redraws it. The holders look up their views with ButterKnife when
 * created.
 */
package com.welnozo.android.function.business.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welnozo.android.R;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.request.bean.DefaultTag;
import com.welnozo.android.widget.HandyTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品默认标签Adapter
 */

public class ProductDefaultTagAdapter extends RecyclerView.Adapter<ProductDefaultTagAdapter.ProductDefaultTagHolder> {

    private List<DefaultTag> defTags;
    private LayoutInflater inflater;
    private Context context;
    private OnItemClickListener itemClickListener;

    /**
     * tags must not be null, since addAll copies its items. The caller can change its own list
     * afterwards without affecting the rows.
     */
    public ProductDefaultTagAdapter(Context context, List<DefaultTag> tags) {
        this.context = context;
        this.defTags = new ArrayList<>();
        this.defTags.addAll(tags);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ProductDefaultTagHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductDefaultTagHolder(inflater.inflate(R.layout.product_item_default_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(final ProductDefaultTagHolder holder, int position) {
        DefaultTag tag = defTags.get(position);
        // The agency avatar image is reused as the error placeholder when a tag icon cannot be
        // loaded.
        Glide.with(context).load(tag.getTagIcon())
                .error(R.mipmap.icon_default_agency_avatar).into(holder.ivDefTag);
        holder.tvDefTag.setText(tag.getTagName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is read at tap time through getAdapterPosition, so it follows moves.
                // It can be NO_POSITION (-1) for a row being removed. The listener has to be set
                // before any tap.
                itemClickListener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return defTags == null ? 0 : defTags.size();
    }

    class ProductDefaultTagHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_default_tag)
        ImageView ivDefTag;

        @Bind(R.id.tv_default_tag)
        HandyTextView tvDefTag;
        public ProductDefaultTagHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * list must not be null. Every row is redrawn, since notifyDataSetChanged reports no specific
     * range.
     */
    public void refresh(List<DefaultTag> list) {
        defTags.clear();
        defTags.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }
}
