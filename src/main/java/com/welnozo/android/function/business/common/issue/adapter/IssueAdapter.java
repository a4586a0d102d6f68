/*
 * Binds a list of question-and-answer items to RecyclerView rows, one inflated row per item. The
 * adapter keeps the list and context passed to its constructor. Each Holder made by
 * onCreateViewHolder gets whatever click listener is set at that moment, so setOnItemClickListener
 * must be called before rows are created for clicks to reach it. Binding fills in the title, shows
 * placeholder text when the answer is empty, and hides the divider under the last row.
 */
package com.welnozo.android.function.business.common.issue.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnozo.android.R;
import com.welnozo.android.request.bean.IssueInfo;

import java.util.List;

public class IssueAdapter extends RecyclerView.Adapter<IssueAdapter.Holder> {

    /**
     * Passed to each Holder when it is created, so changing it later does not affect holders that
     * already exist.
     */
    private OnItemClickListener mOnItemClickListener;

    private List<IssueInfo.DataBean> mDataList;
    private Context mContext;

    public IssueAdapter(List<IssueInfo.DataBean> dataList, Context context) {
        this.mDataList = dataList;
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_issue_layout, parent, false);
        return new Holder(view, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        IssueInfo.DataBean data = mDataList.get(position);

        if (holder == null || data == null) {
            return;
        }

        holder.tvQuestionContent.setText(data.getTitle());

        // Null and empty content both show the placeholder, so a row never shows a blank answer.
        if (TextUtils.isEmpty(data.getContent())) {
            holder.tvAnswerContent.setText("暂无~");
        } else {
            holder.tvAnswerContent.setText(data.getContent());

        }

        // On the last row the divider is INVISIBLE, not GONE, so it keeps its space. With 5 items
        // only position 4 hides it. Every other position sets it visible again, which matters
        // because a recycled holder keeps its previous visibility.
        if (position == mDataList.size() - 1) {
            holder.divider.setVisibility(View.INVISIBLE);

        } else {
            holder.divider.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and gives zero rows.
        return mDataList != null ? mDataList.size() : 0;
    }

    /**
     * 小部件点击事件
     */
    public interface OnItemClickListener {
        /**
         * 当RecyclerView子件的点击事件被触发时.
         *
         * @param position
         * @param v
         */
        void onItemClick(int position, View v);
    }

    /**
     * 主要控件初始化.<br/>
     */
    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tvQuestionContent;
        private TextView tvAnswerContent;
        private View divider;

        private OnItemClickListener mOnItemClickListener;


        public Holder(View itemView, OnItemClickListener onItemClickListener) {
            super(itemView);
            tvQuestionContent = (TextView) itemView.findViewById(R.id.tv_question_content);
            tvAnswerContent = (TextView) itemView.findViewById(R.id.tv_answer_content);
            divider = (View) itemView.findViewById(R.id.divider);

            // With no listener the row gets no click handler, so onClick only runs when
            // mOnItemClickListener is set.
            if (onItemClickListener != null) {
                itemView.setOnClickListener(this);
                this.mOnItemClickListener = onItemClickListener;
            }
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns the row's current adapter position, or NO_POSITION (-1)
            // if the row is no longer in the adapter.
            mOnItemClickListener.onItemClick(getAdapterPosition(), v);
        }
    }
}
