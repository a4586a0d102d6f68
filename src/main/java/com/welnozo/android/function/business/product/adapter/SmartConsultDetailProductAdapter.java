/*
 * Reuses ProductAdapter's row binding, then resizes each row's bottom divider to a thin line with
 * a left inset.
 */
package com.welnozo.android.function.business.product.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.welnozo.android.request.bean.LoanProduct;
import com.welnozo.android.utils.DensityUtils;

import java.util.List;

/*
 * 此adapter继承自ProductAdapter，作用是修改底部divider的高度和左侧margin
 */
public class SmartConsultDetailProductAdapter extends ProductAdapter {

    private int dividerHeight = DensityUtils.dp2px(0.5f);               // item底部divider高度
    private int dividerMarginLeft = DensityUtils.dp2px(18f);            // item底部divider左侧margin

    public SmartConsultDetailProductAdapter(Context context, List<LoanProduct> products) {
        super(context, products);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        super.onBindViewHolder(holder, position);

        // The cast requires the divider's layout params to be LinearLayout.LayoutParams, so its
        // parent must be a LinearLayout; any other type throws ClassCastException.
        LinearLayout.LayoutParams parentParam = (LinearLayout.LayoutParams) holder.vDividerOfBottom.getLayoutParams();
        parentParam.height = dividerHeight;
        parentParam.leftMargin = dividerMarginLeft;
        // Setting the params back requests a new layout, so the changed height and margin take
        // effect.
        holder.vDividerOfBottom.setLayoutParams(parentParam);
    }

}
