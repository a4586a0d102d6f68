/*
 * Shows a list of RefuseReason titles as single-choice CheckedTextViews. The choice is kept as one
 * index, mCheckedPosition, which starts at -1 for none. Tapping a row stores its adapter position,
 * redraws the whole list so only that row is checked, and then notifies the optional listener.
 * getCheckedPosition reads the choice and clearCheckStatus resets it.
 */
package com.welnozo.android.function.business.pretrial.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.request.bean.RefuseReason;
import com.welnozo.android.utils.ZPLog;

import java.util.List;

/**
 * 拒绝理由列表的Adapter
 */
public class RefuseReasonAdapter extends RecyclerView.Adapter<RefuseReasonAdapter.Holder> {
    //变量
    private Context mContext;
    private List<RefuseReason> mRefuseReasonList;
    /**
     * -1 means nothing is chosen; it is an index into mRefuseReasonList and is not moved when that
     * list changes.
     */
    private int mCheckedPosition;
    private OnItemClickListener mOnItemClickListener;
    //Constructor
    public RefuseReasonAdapter(Context context, List<RefuseReason> refuseReasonList) {
        mContext = context;
        mRefuseReasonList = refuseReasonList;
        mCheckedPosition = -1;
    }

    /**
     * 获取选择下标的值
     */
    public int getCheckedPosition() {
        return mCheckedPosition;
    }

    /**
     * 清除选择的值
     */
    public void clearCheckStatus() {
        mCheckedPosition = -1;
        // A full refresh is used so that the previously checked row is redrawn unchecked.
        notifyDataSetChanged();
    }

    /**
     * 设置对外监听回调
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * 创建viewHolder,item视图
     */
    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.item_reply_refuse_reason_cm, viewGroup, false);
        return new Holder(mView);
    }

    /**
     * 绑定数据
     */
    @Override
    public void onBindViewHolder(Holder holder, int position) {
        RefuseReason refuseReason;
        // A null entry only logs, leaving the recycled holder's old text and check state in place.
        if ((refuseReason = mRefuseReasonList.get(position)) != null) {
            holder.ctvReasonTitle.setText(refuseReason.getTitle());
            if (position == mCheckedPosition) {
                holder.ctvReasonTitle.setChecked(true);
            } else {
                holder.ctvReasonTitle.setChecked(false);
            }
        } else {
            ZPLog.getInstance().debug(getClass().getCanonicalName() + " -->> the holder is null or the refuseReason is null");
        }
    }

    /**
     * 获取数据的大小
     */
    @Override
    public int getItemCount() {
        if (mRefuseReasonList != null) {
            return mRefuseReasonList.size();
        }
        return 0;
    }

    /**
     * Holder
     */
    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.ctv_reason_title)
        CheckedTextView ctvReasonTitle;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        /**
         * item点击事件
         */
        @Override
        public void onClick(View view) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the layout is being
            // changed, which here reads as no selection.
            mCheckedPosition = getAdapterPosition();
            // Every row is rebound so the old checked row clears and the tapped one checks.
            notifyDataSetChanged();
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(mCheckedPosition, view);
            }
        }

    }

}
