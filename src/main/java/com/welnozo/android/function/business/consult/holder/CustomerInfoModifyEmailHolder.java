/*
 * Edits one email entry in a modify list: it shows the type, puts the stored address in an
 * editable field, and copies each edit back into the item taken from the adapter. Because holders
 * are recycled, bind first removes the text watcher kept in a field and only then sets the text.
 * It then installs a new watcher tied to the current item. Taps on the type and remove controls go
 * to the adapter's listener with the bound position.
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

public class CustomerInfoModifyEmailHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.tv_type)
    TextView tvType;

    @Bind(R.id.et_value)
    ClearEditText etValue;

    @Bind(R.id.rl_layout_right)
    RelativeLayout rlLayoutRight;

    @Bind(R.id.btn_remove)
    ImageView btnRemove;

    /**
     * Holds the watcher added on the last bind, so the next bind can detach it.
     */
    private TextWatcher valueTextWatcher;

    private CustomerInfoModifyEmailHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public static CustomerInfoModifyEmailHolder create(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_consult_customer_info_modify_email, parent, false);
        return new CustomerInfoModifyEmailHolder(itemView);
    }

    public void bind(ConsultCustomerInfoModifyAdapter adapter, int position, ConsultCustomerInfoModifyAdapter.CustomerItemClickListener listener) {
        final ConsultCustomerInfoModifyItem item = adapter.getItem(position);
        if (item == null) {
            return;
        }
        tvType.setText(item.getAccountType());
        // Detaching before setText matters: otherwise the old watcher would fire on the new text
        // and write it into the item from the earlier bind.
        etValue.removeTextChangedListener(valueTextWatcher);
        etValue.setText(item.getAccount());
        // Moves the cursor to the end; for a 12-character address the selection becomes 12.
        etValue.setSelection(etValue.getText().toString().length());
        // The watcher is created after setText, so loading the stored value does not echo back
        // into the item.
        valueTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the text untrimmed, unlike the header holder's fields, which trim.
                item.setAccount(etValue.getText().toString());
            }
        };
        etValue.addTextChangedListener(valueTextWatcher);
        // The click handlers capture the position passed to this bind call.
        tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEmailType(position);
                }
            }
        });
        btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEmailRemove(position);
                }
            }
        });
    }
}
