/*
 * Edits the customer header. It loads the avatar from the adapter's information object and puts
 * the item's last name, first name and company into three inputs, writing each later edit back to
 * that item. bind needs both the information and the item at the position. The three watchers are
 * kept in fields, so each bind removes the earlier set before loading new text and then adds fresh
 * ones bound to the current item.
 */
package com.welnozo.android.function.business.consult.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welnozo.android.R;
import com.welnozo.android.function.business.consult.adapter.ConsultCustomerInfoModifyAdapter;
import com.welnozo.android.request.bean.ConsultCustomerInfoModifyItem;
import com.welnozo.android.request.bean.ConsultCustomerInformation;
import com.welnozo.android.widget.CircleImageView;

public class CustomerInfoModifyHeaderHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.civ_avatar)
    CircleImageView civAvatar;

    @Bind(R.id.et_last_name)
    EditText etLastName;

    @Bind(R.id.et_first_name)
    EditText etFirstName;

    @Bind(R.id.et_company_name)
    EditText etCompanyName;

    /**
     * Each watcher field holds the listener added on the most recent bind, or null before the
     * first bind.
     */
    private TextWatcher lastNameTextWatcher;

    private TextWatcher firstNameTextWatcher;

    private TextWatcher companyTextWatcher;

    private CustomerInfoModifyHeaderHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public static CustomerInfoModifyHeaderHolder create(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_consult_customer_info_modify_header, parent, false);
        return new CustomerInfoModifyHeaderHolder(itemView);
    }

    public void bind(ConsultCustomerInfoModifyAdapter adapter, int position) {
        ConsultCustomerInformation information = adapter.getInformation();
        // If either the information or the item is missing, bind returns before touching any view,
        // leaving earlier text and watchers in place.
        if (information == null) {
            return;
        }
        final ConsultCustomerInfoModifyItem item = adapter.getItem(position);
        if (item == null) {
            return;
        }
        // Glide loads the cover into the circular image view and shows the gray default avatar if
        // loading fails.
        Glide.with(adapter.getContext()).load(information.getAgentCover()).error(R.mipmap.icon_default_avatar_gray).into(civAvatar);
        // All three watchers come off before any setText, so loading the new item's values does
        // not write into the item from the previous bind.
        etLastName.removeTextChangedListener(lastNameTextWatcher);
        etFirstName.removeTextChangedListener(firstNameTextWatcher);
        etCompanyName.removeTextChangedListener(companyTextWatcher);
        setTextToEditText(etLastName, item.getLastName());
        setTextToEditText(etFirstName, item.getFirstName());
        setTextToEditText(etCompanyName, item.getCompanyName());
        // New watchers are created only after the fields hold the new text, so the initial load
        // fires none of them.
        lastNameTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Edits are trimmed before storing; typing " Li " saves "Li" while the field still
                // shows the spaces.
                item.setLastName(etLastName.getText().toString().trim());
            }
        };
        etLastName.addTextChangedListener(lastNameTextWatcher);
        firstNameTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setFirstName(etFirstName.getText().toString().trim());
            }
        };
        etFirstName.addTextChangedListener(firstNameTextWatcher);
        companyTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setCompanyName(etCompanyName.getText().toString().trim());
            }
        };
        etCompanyName.addTextChangedListener(companyTextWatcher);
    }

    /**
     * Sets the text and moves the cursor to its end; a null text leaves an empty field with the
     * selection at 0.
     */
    private void setTextToEditText(EditText editText, String text) {
        editText.setText(text);
        editText.setSelection(editText.getText().length());
    }

}
