/*
 * Displays one mobile-number row of the customer information list, inflated from the same account
 * layout as the email row. bind reads the item at the given position from the adapter, puts its
 * account type in the label and its account in the value, toggles the bottom divider, and makes
 * the value clickable through the listener. Holders are made only by create, because the
 * constructor is private and performs the view binding.
 */
package com.welnozo.android.function.business.consult.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.function.business.consult.adapter.ConsultCustomerInformationAdapter;
import com.welnozo.android.request.bean.ConsultCustomerInformationItem;

/**
 * 客户信息 - Mobile
 */

public class ConsultCustomerInformationMobileHolder extends RecyclerView.ViewHolder {

    public interface OnClickListener {
        void onMobileClick(String mobile);
    }

    @Bind(R.id.tv_label)
    TextView tvLabel;
    @Bind(R.id.tv_value)
    TextView tvValue;
    @Bind(R.id.divider_bottom)
    View dividerBottom;

    private ConsultCustomerInformationMobileHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public static ConsultCustomerInformationMobileHolder create(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_consult_customer_info_account, parent, false);
        return new ConsultCustomerInformationMobileHolder(itemView);
    }

    public void bind(ConsultCustomerInformationAdapter adapter, int position, final OnClickListener listener) {
        final ConsultCustomerInformationItem item = adapter.getItem(position);
        // A null item returns before any view is touched, so the row keeps its previous content.
        if (item == null) {
            return;
        }

        tvLabel.setText(item.getAccountType());
        tvValue.setText(item.getAccount());

        // INVISIBLE keeps the divider's space, so the row's layout does not shift when the divider
        // is turned off.
        if(item.isEnableBottomDivider()) {
            dividerBottom.setVisibility(View.VISIBLE);
        }else{
            dividerBottom.setVisibility(View.INVISIBLE);
        }

        // A tap on the value hands the item's account string to onMobileClick; without a listener
        // no handler is attached here.
        if (listener != null) {
            tvValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMobileClick(item.getAccount());
                }
            });
        }
    }
}
