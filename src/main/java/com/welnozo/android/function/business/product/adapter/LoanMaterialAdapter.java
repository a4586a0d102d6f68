/*
 * Lists LoanMaterial entries in a RecyclerView using one layout. Each row shows the material's
 * name as title, its remark as content, and a one-based serial number from the row's position.
 * Rows have no tap handling.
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
import com.welnozo.android.request.bean.LoanMaterial;
import com.welnozo.android.widget.supertextview.SuperTextView;

import java.util.List;

public class LoanMaterialAdapter extends RecyclerView.Adapter<LoanMaterialAdapter.Holder> {

    private Context mContext;

    /**
     * The caller's list reference, read live. Changes need an adapter notification.
     */
    private List<LoanMaterial> mLoanMaterials;

    public LoanMaterialAdapter(Context mContext, List<LoanMaterial> mLoanMaterials) {
        this.mContext = mContext;
        this.mLoanMaterials = mLoanMaterials;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.product_item_loan_material, parent, false);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // A null entry returns early and leaves the recycled row's previous text showing.
        LoanMaterial loanMaterial = mLoanMaterials.get(position);
        if (loanMaterial == null) {
            return;
        }
        // getName fills the title view and getRemark fills the content view.
        holder.tvTitle.setText(loanMaterial.getName());
        holder.tvContent.setText(loanMaterial.getRemark());
        // The serial number is position plus one, so the first material shows "1" and the third
        // shows "3".
        holder.stvSerialNumber.setText(String.valueOf(position + 1));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mLoanMaterials != null ? mLoanMaterials.size() : 0;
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
