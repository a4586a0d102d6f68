/*
 * Order row holder that exposes fourteen views as public fields so that the code binding order
 * data can reach them directly. The constructor fills these fields from the given item view
 * through ButterKnife, which uses the holder's view binder.
 */
package com.welnozo.android.function.business.main.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welnozo.android.R;

/**
 * 订单itemholder
 */

public class UnifyOrderItemHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.ll_product_info)
    public LinearLayout llProductInfo;
    @Bind(R.id.iv_agency)
    public ImageView ivAgency;
    @Bind(R.id.tv_product)
    public TextView tvProduct;
    @Bind(R.id.ctv_status)
    public CheckedTextView ctvStatus;
    @Bind(R.id.tv_cust_name)
    public TextView tvCustName;
    @Bind(R.id.tv_idcard)
    public TextView tvIdcard;
    @Bind(R.id.tv_period)
    public TextView tvPeriod;
    @Bind(R.id.tv_channel)
    public TextView tvChannel;
    @Bind(R.id.ctv_btn_negative1)
    public CheckedTextView ctvBtnNegative1;
    @Bind(R.id.ctv_btn_negative2)
    public CheckedTextView ctvBtnNegative2;
    @Bind(R.id.ctv_btn_positive)
    public CheckedTextView ctvPositive;
    @Bind(R.id.view_line_bottom)
    public View viewLineBottom;
    @Bind(R.id.ll_btn_group)
    public LinearLayout llBtnGroup;
    @Bind(R.id.tv_loan_label)
    public TextView tvLoanLabel;

    /**
     * ButterKnife.bind must run before any field is read, because until then every field is null.
     * A missing id fails here rather than at first use.
     */
    public UnifyOrderItemHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
