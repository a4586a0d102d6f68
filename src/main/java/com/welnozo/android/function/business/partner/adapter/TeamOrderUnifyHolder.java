/*
 * Holds the nine views of one team order row for TeamOrderUnifyAdapter, which sets every one of
 * them on each bind.
 */
package com.welnozo.android.function.business.partner.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.supertextview.SuperTextView;

public class TeamOrderUnifyHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.iv_agency_icon)
    ImageView ivAgencyIcon;
    @Bind(R.id.stv_red_point)
    SuperTextView stvRedPoint;
    @Bind(R.id.tv_agency_and_product_name)
    TextView tvAgencyAndProductName;
    @Bind(R.id.tv_unify_order_status)
    TextView tvUnifyOrderStatus;
    @Bind(R.id.tv_customer_name)
    TextView tvCustomerName;
    @Bind(R.id.tv_customer_id_card_no)
    TextView tvCustomerIdCardNo;
    @Bind(R.id.tv_loan_amount_and_period)
    TextView tvLoanAmountAndPeriod;
    @Bind(R.id.tv_create_time)
    TextView tvCreateTime;
    /**
     * Shown only on the last row, to leave room below the final order.
     */
    @Bind(R.id.bottom_space)
    Space bottomSpace;

    public TeamOrderUnifyHolder(View itemView) {
        super(itemView);
        // Resolves each annotated id in itemView once, when the holder is created, so every later
        // bind reuses these references.
        ButterKnife.bind(this, itemView);
    }
}
