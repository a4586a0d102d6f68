/*
 * Lists LoanFlow steps in a RecyclerView. Each row shows the step's title and content beside a
 * serial number taken from its position. All rows share one layout and have no tap handling.
 */
package com.welnozo.android.function.business.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.request.bean.LoanFlow;
import com.welnozo.android.widget.supertextview.SuperTextView;

import java.util.List;

public class LoanFlowAdapter extends RecyclerView.Adapter<LoanFlowAdapter.Holder> {

    private Context mContext;

    /**
     * The caller's list reference, read live by onBindViewHolder and getItemCount.
     */
    private List<LoanFlow> mFlows;

    public LoanFlowAdapter(Context mContext, List<LoanFlow> mFlows) {
        this.mContext = mContext;
        this.mFlows = mFlows;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.product_item_loan_flow, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // A null step returns early and leaves the recycled row's previous text in place.
        LoanFlow loanFlow = mFlows.get(position);
        if (loanFlow == null) {
            return;
        }
        holder.tvTitle.setText(loanFlow.getTitle());
        holder.tvContent.setText(loanFlow.getContent());
        // Numbering is one-based from the list position, so position 0 shows "1" and position 4
        // shows "5". It follows list order, not any field of LoanFlow.
        holder.stvSerialNumber.setText(String.valueOf(position + 1));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mFlows != null ? mFlows.size() : 0;
    }

    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.stv_serial_number)
        SuperTextView stvSerialNumber;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_content)
        TextView tvContent;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
