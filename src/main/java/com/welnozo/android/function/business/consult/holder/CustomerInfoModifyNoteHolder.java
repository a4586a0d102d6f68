/*
 * Shows the free-text note row and writes each edit back into the list item's note. bind fills the
 * field from the item, moves the cursor to the end and then attaches a new watcher;
 * valueTextWatcher remembers that watcher so the next bind of this reused row removes it first.
 * Unlike the other rows, it takes no click listener.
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

import com.welnozo.android.R;
import com.welnozo.android.function.business.consult.adapter.ConsultCustomerInfoModifyAdapter;
import com.welnozo.android.request.bean.ConsultCustomerInfoModifyItem;

public class CustomerInfoModifyNoteHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.et_note)
    EditText etNote;

    private TextWatcher valueTextWatcher;

    private CustomerInfoModifyNoteHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public static CustomerInfoModifyNoteHolder create(Context context, ViewGroup parent) {

        View convertView = LayoutInflater.from(context).inflate(R.layout.item_consult_customer_info_modify_note, parent, false);

        CustomerInfoModifyNoteHolder holder = new CustomerInfoModifyNoteHolder(convertView);

        return holder;
    }

    public void bind(ConsultCustomerInfoModifyAdapter adapter, final int position) {

        final ConsultCustomerInfoModifyItem item = adapter.getItem(position);

        if (item == null) {
            return;
        }

        // Removing before setText keeps the loaded note from being written into the previous item
        // and stops old watchers from piling up.
        etNote.removeTextChangedListener(valueTextWatcher);

        etNote.setText(item.getNote());
        // The selection index equals the text length, for example 12 for a 12-character note,
        // placing the cursor after the text.
        etNote.setSelection(etNote.getText().toString().length());

        valueTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setNote(etNote.getText().toString());
            }
        };

        etNote.addTextChangedListener(valueTextWatcher);
    }
}
