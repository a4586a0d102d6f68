/*
 * Shows one industry row of the customer-info edit list and writes what the user types back into
 * the list item. create inflates and binds the row; the adapter then calls bind per position,
 * which shows the item's industry, reveals the extra text box only for the "other" choice and
 * forwards taps on the value to the click listener.
 */
package com.welnozo.android.function.business.consult.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.function.business.consult.adapter.ConsultCustomerInfoModifyAdapter;
import com.welnozo.android.request.bean.ConsultCustomerInfoModifyItem;

public class CustomerInfoModifyIndustryHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.label_industry)
    TextView labelIndustry;
    @Bind(R.id.tv_value)
    TextView tvValue;
    @Bind(R.id.et_other)
    EditText etOther;

    /**
     * Watcher that the latest bind attached to etOther, kept so the next bind of this reused
     * holder can detach it before adding its own.
     */
    private TextWatcher otherWatcher;

    private CustomerInfoModifyIndustryHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public static CustomerInfoModifyIndustryHolder create(Context context, ViewGroup parent) {

        View convertView = LayoutInflater.from(context).inflate(R.layout.item_consult_customer_info_modify_industry, parent, false);

        CustomerInfoModifyIndustryHolder holder = new CustomerInfoModifyIndustryHolder(convertView);

        return holder;
    }

    public void bind(ConsultCustomerInfoModifyAdapter adapter, final int position, final ConsultCustomerInfoModifyAdapter.CustomerItemClickListener listener) {

        final ConsultCustomerInfoModifyItem item = adapter.getItem(position);

        if (item == null) {
            return;
        }

        tvValue.setText(item.getIndustry());

        // Compares the trimmed shown text with the fixed 其他 label, so an industry of " 其他 " shows
        // the box, while any other value, or null text shown as empty, hides it.
        if (TextUtils.equals(tvValue.getText().toString().trim(), "其他")) {
            etOther.setVisibility(View.VISIBLE);
        } else {
            etOther.setVisibility(View.GONE);
        }

        // Holders are reused, so without this removal edits would also be written into items this
        // row showed earlier.
        if (otherWatcher != null) {
            etOther.removeTextChangedListener(otherWatcher);
        }
        otherWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                item.setIndustryOther(etOther.getText().toString());
            }
        };
        etOther.addTextChangedListener(otherWatcher);

        tvValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onIndustryType(position);
                }
            }
        });
    }
}
