/*
 * Shows up to three loan-flow entries of a product detail in a nested vertical list, or an
 * empty-state frame when there are none. create inflates the item layout, and the private
 * constructor binds the fields through ButterKnife, so instances come only from create. bindView
 * fills the nested list from the detail's flows. It also hands taps on the detail button to an
 * OnLoanFlowClickListener, together with the position passed to bindView.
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
import com.welnozo.android.function.business.product.adapter.LoanFlowAdapter;
import com.welnozo.android.request.bean.ProductDetail;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailLoanFlowHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.btn_loan_flow_detail)
    TextView btnLoanFlowDetail;
    @Bind(R.id.rv_of_loan_flow)
    RecyclerView rvOfLoanFlow;
    @Bind(R.id.fl_layout_empty)
    FrameLayout flLayoutEmpty;

    public static RecyclerView.ViewHolder create(Context mContext, ViewGroup mParent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.product_product_detail_item_loan_flow, mParent, false);
        return new ProductDetailLoanFlowHolder(view);
    }

    private ProductDetailLoanFlowHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * A null productDetail returns before any view changes, so the holder keeps what the previous
     * bind showed. Otherwise the list or the empty frame is shown, never both. The click listener
     * is attached again on every call, so it carries the latest position and listener.
     */
    public void bindView(final Context mContext, final int position, ProductDetail productDetail, final OnLoanFlowClickListener listener) {
        if (productDetail == null){
            return;
        }
        List loanFlowList = productDetail.getFlows();
        if (loanFlowList != null && loanFlowList.size() > 0){
            List itemLoanFlows = new ArrayList<>();
            for (int i = 0; i < loanFlowList.size(); i++) {
                // Copies at most the first three flows. For a list of five, indices 0 to 2 are
                // kept and the loop breaks at index 3. A list of two is copied whole.
                if (i < 3){
                    itemLoanFlows.add(loanFlowList.get(i));
                }else{
                    break;
                }
            }
            LoanFlowAdapter adapter = new LoanFlowAdapter(mContext,itemLoanFlows);
            rvOfLoanFlow.setLayoutManager(new LinearLayoutManager(mContext));
            // Nested scrolling is turned off so the inner list lays out its few rows inside the
            // outer list instead of scrolling on its own.
            rvOfLoanFlow.setNestedScrollingEnabled(false);
            rvOfLoanFlow.setAdapter(adapter);
            rvOfLoanFlow.setVisibility(View.VISIBLE);
            flLayoutEmpty.setVisibility(View.GONE);
        } else {
            rvOfLoanFlow.setVisibility(View.GONE);
            flLayoutEmpty.setVisibility(View.VISIBLE);
        }

        btnLoanFlowDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    // childView is the tapped detail button, and position is the value captured
                    // when bindView ran, not looked up at tap time.
                    listener.onClick(position, view);
                }
            }
        });
    }

    public interface OnLoanFlowClickListener {
        void onClick(int position, View childView);
    }

}
