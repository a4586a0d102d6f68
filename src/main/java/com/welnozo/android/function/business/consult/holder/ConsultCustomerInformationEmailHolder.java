/*
 * Displays one account row of the customer information list, inflated from the shared account
 * layout. bind fetches the item at the given position from the adapter, shows its account type as
 * the label and its account as the value, toggles the bottom divider and sends value clicks to the
 * listener. create is the only way to build one since the constructor is private, and the
 * constructor binds the views itself.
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
 * 客户信息 - Email
 */

public class ConsultCustomerInformationEmailHolder extends RecyclerView.ViewHolder {

    public interface OnClickListener {
        void onMobileClick(String mobile);
    }

    @Bind(R.id.tv_label)
    TextView tvLabel;
    @Bind(R.id.tv_value)
    TextView tvValue;
    @Bind(R.id.divider_bottom)
    View dividerBottom;

    private ConsultCustomerInformationEmailHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public static ConsultCustomerInformationEmailHolder create(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_consult_customer_info_account, parent, false);
        return new ConsultCustomerInformationEmailHolder(itemView);
    }

    public void bind(ConsultCustomerInformationAdapter adapter, int position, final OnClickListener listener) {
        final ConsultCustomerInformationItem item = adapter.getItem(position);
        // A null item leaves the views exactly as the previous bind left them.
        if (item == null) {
            return;
        }

        tvLabel.setText(item.getAccountType());
        tvValue.setText(item.getAccount());

        // INVISIBLE rather than GONE keeps the divider's space in the row layout.
        if(item.isEnableBottomDivider()) {
            dividerBottom.setVisibility(View.VISIBLE);
        }else{
            dividerBottom.setVisibility(View.INVISIBLE);
        }

        // With a listener, tapping the value passes the item's account string to onMobileClick;
        // with none, no click handler is set here.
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
