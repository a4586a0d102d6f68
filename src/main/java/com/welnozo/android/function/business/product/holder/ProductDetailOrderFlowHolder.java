/*
 * Draws a product's progress steps as a numbered horizontal row, or a "none" text when there are
 * no steps. create inflates the layout and binds the fields. bindView rebuilds the row from the
 * product's progress list on each call, inflating one numbered item per step. It then widens the
 * gaps so that a short row spans the screen width minus 16 dp on each side. The row is emptied
 * before refilling, so rebinding a recycled holder never stacks steps from an earlier product.
 */
package com.welnozo.android.function.business.product.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.request.bean.ProductDetail;
import com.welnozo.android.request.bean.ProductProgress;
import com.welnozo.android.utils.DensityUtils;
import com.welnozo.android.utils.SystemUtility;
import com.welnozo.android.widget.supertextview.SuperTextView;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailOrderFlowHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.divider_between_media_and_flow)
    View dividerBetweenMediaAndFlow;
    @Bind(R.id.prompt_product_flow_title)
    TextView promptProductFlowTitle;
    @Bind(R.id.stv_flow_number)
    SuperTextView stvFlowNumber;
    @Bind(R.id.tv_flow_name)
    TextView tvFlowName;
    @Bind(R.id.ll_flow_item_root)
    LinearLayout llFlowItemRoot;
    @Bind(R.id.ll_container_of_flow)
    LinearLayout llContainerOfFlow;
    @Bind(R.id.sv_order_flow)
    HorizontalScrollView svOrderFlow;
    @Bind(R.id.layout_flow_none)
    TextView layoutFlowNone;

    private ProductDetailOrderFlowHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public static ProductDetailOrderFlowHolder create(@NonNull Context mContext, @NonNull ViewGroup mParent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.product_product_detail_item_order_flow, mParent, false);
        return new ProductDetailOrderFlowHolder(view);
    }

    public void bindView(Context mContext, int position, ProductDetail productDetail) {
        // Starts from an empty list so a null detail, product or progress list ends in the empty
        // branch.
        List<ProductProgress> flowList = new ArrayList<>();
        if (productDetail != null && productDetail.getProduct() != null && productDetail.getProduct().getProgress() != null){
            flowList = productDetail.getProduct().getProgress();
        }
        if (flowList != null && flowList.size() != 0){
            llContainerOfFlow.setVisibility(View.VISIBLE);
            layoutFlowNone.setVisibility(View.GONE);
            // Clears the items of any earlier bind before adding the new ones.
            llContainerOfFlow.removeAllViews();
            for (int i = 0; i < flowList.size(); i++) {
                // Inflating with the row as parent but without attaching gives each item
                // LinearLayout.LayoutParams, which the cast in the spacing loop relies on.
                View viewItem = LayoutInflater.from(mContext).inflate(R.layout.item_product_detail_flow,llContainerOfFlow,false);
                SuperTextView stvFlowNumber = (SuperTextView) viewItem.findViewById(R.id.stv_flow_number);
                TextView tvFlowName= (TextView) viewItem.findViewById(R.id.tv_flow_name);
                // Numbers are 1-based, so the step at index 0 shows 1 and the third step shows 3.
                stvFlowNumber.setText(String.format("%1$d",(i+1)));
                tvFlowName.setText(flowList.get(i).getProgressName());
                llContainerOfFlow.addView(viewItem);
            }
            // For example, a screen 1080 px wide with 16 dp equal to 48 px gives 1080 − 96 = 984
            // px.
            int maxItemWidth = SystemUtility.getScreenWidth() - (DensityUtils.dp2px(16) * 2);
            // Passing 0 for both specs measures unspecified with no size limit, so measuredWidth
            // is the row's natural width with every item at its own size.
            llContainerOfFlow.measure(0,0);
            int measuredWidth = llContainerOfFlow.getMeasuredWidth();
            // Spread the remaining width evenly between the items when they don't fill the screen
            if (measuredWidth < maxItemWidth){
                int childCount = llContainerOfFlow.getChildCount();
                // The leftover width is split over the gaps between items. For example, 984 − 684
                // = 300 px over four children gives 100 px per gap. With one child the divisor
                // falls back to 1, which avoids division by zero, and the loop below sets no
                // margin.
                int marginRight = (maxItemWidth-measuredWidth) / (childCount > 1 ? (childCount-1) : 1);
                for (int i = 0; i < childCount; i++) {
                    // Index 0 is skipped, so the first item stays at the row's start and each
                    // later item gets the gap as its left margin.
                    if (i > 0) {
                        View viewItem = llContainerOfFlow.getChildAt(i);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewItem.getLayoutParams();
                        layoutParams.leftMargin = marginRight;
                        viewItem.setLayoutParams(layoutParams);
                    }
                }
            }
        }else{
            // INVISIBLE keeps the row's space in the layout while the "none" text is shown.
            llContainerOfFlow.setVisibility(View.INVISIBLE);
            layoutFlowNone.setVisibility(View.VISIBLE);
        }
    }
}
