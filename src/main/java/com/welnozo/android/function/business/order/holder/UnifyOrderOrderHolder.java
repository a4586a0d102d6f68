/*
 * Row holder for an order entry that only binds its nine views in the constructor. Unlike
 * ManagerOrderHolder, it has no agent text, no second operate button, no logo frame and no bottom
 * view. Filling its views is left to code that uses its public fields.
 */
package com.welnozo.android.function.business.order.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.RoundImageView;

public class UnifyOrderOrderHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.iv_agency_logo)
    public RoundImageView civAgencyLogo;
    @Bind(R.id.tv_agency_product_name)
    public TextView tvAgencyProductName;
    @Bind(R.id.tv_order_status)
    public TextView tvOrderStatus;
    @Bind(R.id.tv_order_applicant)
    public TextView tvOrderApplicant;
    @Bind(R.id.tv_order_id_card)
    public TextView tvOrderIdCard;
    @Bind(R.id.tv_order_amount)
    public TextView tvOrderAmount;
    @Bind(R.id.tv_order_apply_time)
    public TextView tvOrderApplyTime;
    @Bind(R.id.tv_operate_1)
    public TextView tvOperate1;
    @Bind(R.id.fl_operate_option)
    public FrameLayout flOperateOption;

    /**
     * Binding here means every field is set before the holder is handed out.
     */
    public UnifyOrderOrderHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
