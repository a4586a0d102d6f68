package com.welnozo.android.function.business.order.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Shows picked files followed by one trailing add tile, with at most max tiles in all.
 */
public class SimpleImgPickAdapter extends RecyclerView.Adapter<SimpleImgPickAdapter.SimpleImgPickHolder> {

    private Context context;
    private List<String> pics;
    private int max = 3;
    private LayoutInflater inflater;

    public SimpleImgPickAdapter(Context context, List<String> urls, int maxImage) {
        this.context = context;
        // Copies urls, so later changes to the caller's list do not reach the adapter; urls must
        // not be null.
        pics = new ArrayList<>();
        pics.addAll(urls);
        max = maxImage;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public SimpleImgPickHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SimpleImgPickHolder(inflater.inflate(R.layout.item_pretrial_vision_single_child, parent, false));
    }

    @Override
    public void onBindViewHolder(final SimpleImgPickHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // itemClickListener is not null-checked here, so set it before any row can be
                // tapped.
                itemClickListener.onItemClick(holder.getAdapterPosition(), view);
            }
        });
        if (getItemViewType(position) == TYPE_PICTURE) {
            holder.tvDelete.setVisibility(View.VISIBLE);
            holder.ivPicture.setBackgroundResource(R.drawable.shape_solid_ffffff_stroke_cccccc);
            holder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onDeleteClick(holder.getAdapterPosition());
                }
            });
            // The suffix checks are case-sensitive, so a name ending in ".PDF" is loaded as an
            // image.
            if (pics.get(position).endsWith(".pdf")) {
                Glide.with(context).load(R.mipmap.icon_pretrial_detail_pdf).into(holder.ivPicture);
            } else if (pics.get(position).endsWith(".doc") || pics.get(position).endsWith(".docx")) {
                Glide.with(context).load(R.mipmap.icon_pretrial_detail_word).into(holder.ivPicture);
            } else {
                Glide.with(context).load(pics.get(position))
                        .error(ContextCompat.getDrawable(context, R.mipmap.icon_image_default))
                        .into(holder.ivPicture);
            }

        } else {
            holder.tvDelete.setVisibility(View.GONE);
            holder.ivPicture.setBackgroundResource(R.color.transparent);
            Glide.with(context).load(R.mipmap.icon_pretrial_add_multi_normal).into(holder.ivPicture);
        }
    }

    @Override
    public int getItemCount() {
        // Pictures plus one add tile, capped at max: with max 3, two pictures give 3 rows and
        // three pictures also give 3.
        int count = 1;
        if (pics != null) {
            count += pics.size();
        }
        return (count <= max ? count : max);
    }

    @Override
    public int getItemViewType(int position) {
        // Only index pics.size() is the add tile. With max 3 and five pictures, rows 0-2 are
        // pictures, and the add tile and the other two pictures are not shown.
        if (position == pics.size() && position != max) {
            return TYPE_ADD;
        } else {
            return TYPE_PICTURE;
        }
    }

    class SimpleImgPickHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.btn_clear)
        public TextView tvDelete;
        @Bind(R.id.img_child)
        public ImageView ivPicture;

        public SimpleImgPickHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private OnImgPickItemClickListener itemClickListener;

    public void setOnItemClickListener(OnImgPickItemClickListener listener) {
        itemClickListener = listener;
    }

    public static final int TYPE_ADD = 0;
    public static final int TYPE_PICTURE = 1;

    public interface OnImgPickItemClickListener {
        void onItemClick(int position, View view);

        void onDeleteClick(int position);
    }

    /**
     * Replaces the pictures in place with a copy of imgPath and rebinds every row.
     */
    public void setNewData(List<String> imgPath) {
        pics.clear();
        pics.addAll(imgPath);
        notifyDataSetChanged();
    }
}
