package com.welnozo.android.function.business.order.adapter;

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

import java.util.List;

/**
 * 敢于撤销订单理由的adapter
 */

public class OrderRepealReasonAdapter extends RecyclerView.Adapter<OrderRepealReasonAdapter.Holder> {
    //其他原因的id
    public static final int OTHER_REASON_ID = -11;
    //点击事件
    private OnItemClickListener mOnItemClickListener;
    //上下文
    private Context mContext;
    //撤销原因集合
    private List<RefuseReason> mRefuseReasonList;
    //当前选中item 初始值-1
    private int mCheckedPosition = -1;

    /**
     * The list is kept by reference, not copied, so later changes to it need a notify call on this
     * adapter.
     */
    public OrderRepealReasonAdapter(Context context, List<RefuseReason> refuseReasonList) {
        mContext = context;
        mRefuseReasonList = refuseReasonList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Returns -1 until a row is tapped, then the adapter position of the last tapped row.
     */
    public int getCheckedPosition() {
        return mCheckedPosition;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_repeal_reason_of_agent, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {

        RefuseReason refuseReason = mRefuseReasonList.get(position);

        if (holder != null && refuseReason != null) {
            holder.ctvCheck.setText(refuseReason.getTitle());
            // Only the row equal to mCheckedPosition is checked, so at most one reason is checked
            // at a time.
            if (mCheckedPosition == position) {
                holder.ctvCheck.setChecked(true);
            } else {
                holder.ctvCheck.setChecked(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mRefuseReasonList != null ? mRefuseReasonList.size() : 0;
    }

    /**
     * The click listener is set once, when the holder is created, so a click reads the row's
     * current adapter position.
     */
    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.ctv_check)
        CheckedTextView ctvCheck;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);
        }

        /**
         * While a change is pending, getAdapterPosition can return NO_POSITION (-1), which is
         * stored as no selection and passed on.
         */
        @Override
        public void onClick(View v) {
            //获取item当前索引
            int adapterPosition = getAdapterPosition();
            //设置选中item
            mCheckedPosition = adapterPosition;
            //更新adapter
            notifyDataSetChanged();

            // This runs after mCheckedPosition is updated, so getCheckedPosition inside the
            // callback already returns the new row.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(adapterPosition, v);
            }
        }
    }
}
