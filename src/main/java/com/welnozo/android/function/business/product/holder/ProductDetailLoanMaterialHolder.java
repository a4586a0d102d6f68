/*
 * Shows up to three loan materials of a product detail in a nested vertical list, or an
 * empty-state frame when there are none. create inflates the item layout, and the private
 * constructor binds the fields, so callers get instances only through create. bindView takes the
 * detail's materials, trims them to three and hands them to a LoanMaterialAdapter. Taps on the
 * detail button go to an OnLoanMaterialClickListener with the holder position given to bindView.
 */
package com.welnozo.android.function.business.product.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.function.business.product.adapter.LoanMaterialAdapter;
import com.welnozo.android.request.bean.ProductDetail;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailLoanMaterialHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.btn_loan_material_detail)
    TextView btnLoanMaterialDetail;
    @Bind(R.id.rv_of_loan_material)
    RecyclerView rvOfLoanMaterial;
    @Bind(R.id.fl_layout_empty)
    FrameLayout flLayoutEmpty;

    public static RecyclerView.ViewHolder create(Context mContext, ViewGroup mParent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.product_product_detail_item_loan_material, mParent, false);
        return new ProductDetailLoanMaterialHolder(view);
    }

    private ProductDetailLoanMaterialHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Returns without changes when productDetail is null, leaving the previous bind's content in
     * place. The button's click listener is replaced on each call so it reports the current
     * position and listener.
     */
    public void bindView(final Context mContext, final int position, ProductDetail productDetail, final OnLoanMaterialClickListener listener) {
        if (productDetail == null){
            return;
        }
        List loanMaterialList = productDetail.getMaterials();
        if (loanMaterialList != null && loanMaterialList.size() > 0){
            List loanMaterialsItem = new ArrayList<>();
            for (int i = 0; i < loanMaterialList.size(); i++) {
                // Keeps only indices 0 to 2. Seven materials yield three items, and one material
                // yields one.
                if (i < 3){
                    loanMaterialsItem.add(loanMaterialList.get(i));
                }else{
                    break;
                }
            }
            LoanMaterialAdapter adapter = new LoanMaterialAdapter(mContext,loanMaterialsItem);
            rvOfLoanMaterial.setLayoutManager(new LinearLayoutManager(mContext));
            rvOfLoanMaterial.setNestedScrollingEnabled(false);
            rvOfLoanMaterial.setAdapter(adapter);
            // The list and the empty frame are toggled together, so exactly one of them is visible
            // after a bind with a non-null detail.
            rvOfLoanMaterial.setVisibility(View.VISIBLE);
            flLayoutEmpty.setVisibility(View.GONE);
        } else {
            rvOfLoanMaterial.setVisibility(View.GONE);
            flLayoutEmpty.setVisibility(View.VISIBLE);
        }

        btnLoanMaterialDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    // A null listener makes the button do nothing. Otherwise the listener gets the
                    // captured position and the button view.
                    listener.onClick(position, view);
                }
            }
        });
    }

    public interface OnLoanMaterialClickListener {
        void onClick(int position, View childView);
    }

}
