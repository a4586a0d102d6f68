/*
 * Shows image thumbnails from a list of Uris, loaded with Glide, and marks one as checked through
 * a CheckedTextView background. checkedPosition starts at 0 and is compared with each row's
 * position on bind; taps go to the shared OnItemClickListener with the row's adapter position.
 */
package com.welnozo.android.function.external.easemob.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welnozo.android.R;
import com.welnozo.android.function.business.base.OnItemClickListener;

import java.util.List;

public class ImagePreviewAdapter extends RecyclerView.Adapter<ImagePreviewAdapter.Holder> {

    private OnItemClickListener mOnItemClickListener;

    private Context mContext;
    private List<Uri> mDataList;
    private int checkedPosition = 0;

    public ImagePreviewAdapter(Context mContext, List<Uri> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
    }

    /**
     * Holders read this field when they are built, so it must be set before rows are created for
     * taps to be wired.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Only stores the index; rows already on screen show the change once they are bound again.
     */
    public void setCheckedPosition(int pos) {
        checkedPosition = pos;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_image_preview_thumbnail, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Uri uri = mDataList.get(position);
        // A null Uri returns early, leaving a recycled row with its old image and checked state.
        if (holder == null ||
                uri == null) {
            return;
        }

        Glide.with(mContext).load(uri)
                .error(R.mipmap.icon_image_default).into(holder.ivThumbnail);
        // With checkedPosition 2, only row 2 is checked and every other row is cleared, which also
        // removes a check left on a recycled row.
        if (checkedPosition == position) {
            holder.ctvBg.setChecked(true);
        } else {
            holder.ctvBg.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    class Holder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        @Bind(R.id.iv_thumbnail)
        ImageView ivThumbnail;
        @Bind(R.id.ctv_bg)
        CheckedTextView ctvBg;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            if (mOnItemClickListener != null) {
                itemView.setOnClickListener(this);
            }
        }


        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's current index, not the one it had when first
            // bound.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(getAdapterPosition(), v);
            }
        }
    }
}
