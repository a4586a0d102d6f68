/*
 * Provides the row whose button asks for a new email entry. create inflates it, and bind attaches
 * a click handler that reports the row's position to the adapter's listener.
 */
package com.welnozo.android.function.business.consult.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.function.business.consult.adapter.ConsultCustomerInfoModifyAdapter;

public class CustomerInfoModifyEmailAddHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.btn_add)
    ImageView btnAdd;

    private CustomerInfoModifyEmailAddHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public static CustomerInfoModifyEmailAddHolder create(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_consult_customer_info_modify_email_add, parent, false);
        return new CustomerInfoModifyEmailAddHolder(itemView);
    }

    /**
     * The adapter argument is not read; only position and listener reach the click handler.
     */
    public void bind(ConsultCustomerInfoModifyAdapter adapter, int position, ConsultCustomerInfoModifyAdapter.CustomerItemClickListener listener) {
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is checked at click time, so with a null listener a tap does
                // nothing.
                if (listener != null) {
                    listener.onEmailAdd(position);
                }
            }
        });
    }
}
