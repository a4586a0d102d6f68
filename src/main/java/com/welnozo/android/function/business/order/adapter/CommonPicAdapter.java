/*
 * Shows attachment thumbnails for order details in a RecyclerView, built from a list of path or
 * URL strings. The constructor and setNewData copy the given strings into the adapter's own list,
 * so later changes to the caller's list have no effect until setNewData is called again. Each row
 * chooses its image from the string's ending: a PDF icon, a Word icon, or the string itself loaded
 * by Glide.
 */
package com.welnozo.android.function.business.order.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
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

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @description 订单详情 上传的图片适配器
 */

public class CommonPicAdapter extends RecyclerView.Adapter<CommonPicAdapter.OrderPicHolder> {

    /**
     * The adapter's own copy of the strings, created in the constructor. Passing a null list to
     * the constructor or to setNewData throws from addAll.
     */
    private List<String> pics;

    private Context context;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;

    public CommonPicAdapter(Context context, List<String> pics) {
        this.context = context;
        this.pics = new ArrayList<>();
        this.pics.addAll(pics);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public OrderPicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_order_loan_prove_pic, parent, false);
        return new OrderPicHolder(view);
    }

    @Override
    public void onBindViewHolder(final OrderPicHolder holder, final int position) {
        // A click reports holder.getAdapterPosition() at click time rather than the bound
        // position, so it stays current after items shift; the listener must be set before any row
        // is clicked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(holder.getAdapterPosition(), holder.itemView);
            }
        });
        // Matching uses case-sensitive suffixes: a.pdf shows the PDF icon and b.docx the Word
        // icon, but c.PDF falls through and is loaded as an image, which shows icon_image_default
        // if loading fails.
        if (pics.get(position).endsWith(".pdf")) {
            Glide.with(context).load(R.mipmap.icon_pretrial_detail_pdf).into(holder.ivImg);
        } else if (pics.get(position).endsWith(".doc") || pics.get(position).endsWith(".docx")) {
            Glide.with(context).load(R.mipmap.icon_pretrial_detail_word).into(holder.ivImg);
        } else {
            // 加载失败时显示默认图
            Glide.with(context).load(pics.get(position)).error(ContextCompat.getDrawable(context, R.mipmap.icon_image_default)).into(holder.ivImg);
        }
    }

    @Override
    public int getItemCount() {
        return pics == null ? 0 : pics.size();
    }

    /**
     * 刷新 图片列表
     *
     * @param pictures
     */
    public void setNewData(List<String> pictures) {
        // Clears and refills the same list object, then notifyDataSetChanged rebinds every visible
        // row.
        pics.clear();
        pics.addAll(pictures);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        onItemClickListener = itemClickListener;
    }

    class OrderPicHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_img)
        public ImageView ivImg;
        /**
         * The holder binds ivImg once at construction, so every later bind reuses that view.
         */
        public OrderPicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
