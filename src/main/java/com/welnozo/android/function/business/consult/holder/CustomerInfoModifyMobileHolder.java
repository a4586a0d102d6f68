/*
 * Shows one mobile-number row of the customer-info edit list and keeps the item's account in step
 * with what the user types. bind reads the item at the position, fills the type label and value
 * field, attaches a fresh watcher that copies each edit into that item, and sends taps on the type
 * label and remove button to the listener with the bound position. valueTextWatcher carries the
 * last watcher from one bind to the next.
 */
package com.welnozo.android.function.business.consult.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.function.business.consult.adapter.ConsultCustomerInfoModifyAdapter;
import com.welnozo.android.request.bean.ConsultCustomerInfoModifyItem;
import com.welnozo.android.widget.ClearEditText;

public class CustomerInfoModifyMobileHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.et_value)
    ClearEditText etValue;
    @Bind(R.id.rl_layout_right)
    RelativeLayout rlLayoutRight;
    @Bind(R.id.btn_remove)
    ImageView btnRemove;

    private TextWatcher valueTextWatcher;

    private CustomerInfoModifyMobileHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public static CustomerInfoModifyMobileHolder create(Context context, ViewGroup parent) {

        View convertView = LayoutInflater.from(context).inflate(R.layout.item_consult_customer_info_modify_mobile, parent, false);

        CustomerInfoModifyMobileHolder holder = new CustomerInfoModifyMobileHolder(convertView);

        return holder;
    }

    public void bind(ConsultCustomerInfoModifyAdapter adapter, final int position, final ConsultCustomerInfoModifyAdapter.CustomerItemClickListener listener) {

        final ConsultCustomerInfoModifyItem item = adapter.getItem(position);

        // A missing item leaves the row showing whatever it was last bound to, listeners included.
        if (item == null) {
            return;
        }

        tvType.setText(item.getAccountType());

        // Detach the previous watcher before setText, otherwise filling in the new account would
        // be copied back into the item this row showed before.
        etValue.removeTextChangedListener(valueTextWatcher);

        etValue.setText(item.getAccount());
        // Puts the cursor after the last character; for an account of "13800" the selection index
        // is 5.
        etValue.setSelection(etValue.getText().toString().length());

        valueTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setAccount(etValue.getText().toString());
            }
        };

        // Added only after setText, so the programmatic fill does not call setAccount on this
        // item.
        etValue.addTextChangedListener(valueTextWatcher);

        tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMobileType(position);
                }
            }
        });

        btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMobileRemove(position);
                }
            }
        });
    }
}
