/*
 * Lists every media entry of a product detail in a vertical nested list and reports taps on them.
 * create inflates the layout, and the private constructor binds the list field. bindView builds a
 * ProductMediaAdapter over the detail's media list and relays its item clicks to an
 * OnMediaItemClickListener. Each relayed click adds the outer position and the tapped Media.
 */
package com.welnozo.android.function.business.product.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.function.business.product.adapter.ProductMediaAdapter;
import com.welnozo.android.request.bean.Media;
import com.welnozo.android.request.bean.ProductDetail;

import java.util.List;

public class ProductDetailMediaHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.rv_of_media)
    RecyclerView rvOfMedia;

    private ProductDetailMediaHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public static ProductDetailMediaHolder create(@NonNull Context mContext, @NonNull ViewGroup mParent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.product_product_detail_item_media, mParent, false);
        return new ProductDetailMediaHolder(view);
    }

    public void bindView(final Context mContext, final int positionParent, ProductDetail productDetail, final OnMediaItemClickListener listener) {
        // Returns early when there is no detail or no media list. The list then keeps whatever
        // adapter and layout manager it had before.
        if (productDetail == null || productDetail.getMedias() == null){
            return;
        }
        final List<Media> mediaList = productDetail.getMedias();
        ProductMediaAdapter productMediaAdapter = new ProductMediaAdapter(mContext, mediaList);
        productMediaAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View mView) {
                if (listener != null){
                    // position is the index within the media list, so mediaList.get(position)
                    // gives the tapped entry. positionParent is the holder's outer position, fixed
                    // when bindView ran.
                    listener.onClick(positionParent, position, mediaList.get(position), mView);
                }
            }
        });

        rvOfMedia.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is off so the media rows size within the outer list rather than
        // scrolling separately.
        rvOfMedia.setNestedScrollingEnabled(false);
        rvOfMedia.setAdapter(productMediaAdapter);
    }

    public interface OnMediaItemClickListener {
        void onClick(int positionParent, int position, Media media, View childView);
    }

}
