/*
 * Displays the note row of the customer information list: create inflates the note layout and
 * builds the holder, whose private constructor binds tvNote, and bind copies the note of the item
 * at the given position from the adapter into that text view.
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
 * 客户信息 - Note
 */

public class ConsultCustomerInformationNoteHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.tv_note)
    TextView tvNote;

    private ConsultCustomerInformationNoteHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public static ConsultCustomerInformationNoteHolder create(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_consult_customer_info_note, parent, false);
        return new ConsultCustomerInformationNoteHolder(itemView);
    }

    public void bind(ConsultCustomerInformationAdapter adapter, int position) {
        ConsultCustomerInformationItem item = adapter.getItem(position);
        // A null item returns without touching tvNote, so a reused row keeps the note it showed
        // before.
        if (item == null) {
            return;
        }

        tvNote.setText(item.getNote());
    }
}
