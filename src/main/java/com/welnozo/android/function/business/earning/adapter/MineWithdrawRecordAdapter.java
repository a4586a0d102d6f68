/*
 * Lists withdrawal records and leaves row creation and all per-row binding to the holder class.
 * The adapter only keeps the context, the list and a click listener, and hands the current
 * listener to each row as it is bound.
 */
package com.welnozo.android.function.business.earning.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.function.business.earning.holder.MineWithdrawRecordHolder;
import com.welnozo.android.request.bean.WithdrawRecord500;

import java.util.List;

public class MineWithdrawRecordAdapter extends RecyclerView.Adapter<MineWithdrawRecordHolder> {

    private Context context;
    private List<WithdrawRecord500> withdrawRecords;
    private OnItemClickListener itemClickListener;

    public MineWithdrawRecordAdapter(Context context, List<WithdrawRecord500> withdrawRecords) {
        this.context = context;
        this.withdrawRecords = withdrawRecords;
    }

    @Override
    public MineWithdrawRecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return MineWithdrawRecordHolder.create(context, parent);
    }

    @Override
    public void onBindViewHolder(MineWithdrawRecordHolder holder, final int position) {
        // The listener is passed at bind time, so setting it later only reaches rows bound
        // afterwards.
        holder.bindView(context, position, withdrawRecords.get(position), itemClickListener);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return withdrawRecords == null ? 0 : withdrawRecords.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
