/*
 * Shows complaint reasons as a single-choice list, each row with a title, content text and a check
 * mark. Tapping a row stores its adapter position as the checked one and redraws the whole list,
 * so only that row shows as checked. getmCheckedPosition reports the choice and returns -1 until a
 * row has been tapped.
 */
package com.welnozo.android.function.business.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.request.bean.SystemComplain;

import java.util.List;

public class ComplainChannelAdapter extends RecyclerView.Adapter<ComplainChannelAdapter.Holder> {

    private Context mContext;
    private List<SystemComplain> mDataList;

    public ComplainChannelAdapter(Context mContext, List<SystemComplain> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_complain_channel_manager_layout, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SystemComplain item = mDataList.get(position);
        if (holder == null || item == null) return;

        // Set on every bind, checked or not, because recycled rows keep the previous item's
        // checked state.
        if (mCheckedPosition == position) {
            holder.ctvCheck.setChecked(true);
        } else {
            holder.ctvCheck.setChecked(false);
        }

        String title = item.getTitle();
        holder.tvTitle.setText(title);
        String description = item.getContent();
        holder.tvDescription.setText(description);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mDataList != null ? mDataList.size() : 0;
    }

    /**
     * -1 matches no row, so nothing starts checked.
     */
    private int mCheckedPosition = -1;//选中Item的位置

    public int getmCheckedPosition() {
        return mCheckedPosition;
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.tv_title)
        TextView tvTitle;//标题
        @Bind(R.id.tv_description)
        TextView tvDescription;//描述
        @Bind(R.id.ctv_check)
        CheckedTextView ctvCheck;//选中按钮

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is the click target, and no outside listener is involved.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // If the row is being removed this is NO_POSITION (-1), and storing it clears the
            // selection.
            int position = getAdapterPosition();
            mCheckedPosition = position;
            // A full refresh is needed so the previously checked row is rebound and unchecked, not
            // just the tapped one.
            notifyDataSetChanged();
        }
    }
}
