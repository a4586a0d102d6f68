/*
 * Shows the row that adds a social account entry: create inflates its layout and binds the button,
 * and bind only hooks that button to the click listener.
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

public class CustomerInfoModifySocialAddHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.btn_add)
    ImageView btnAdd;

    private CustomerInfoModifySocialAddHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public static CustomerInfoModifySocialAddHolder create(Context context, ViewGroup parent) {

        // Inflating with attachToRoot false lets the RecyclerView attach the row, while the parent
        // still supplies layout params.
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_consult_customer_info_modify_social_add, parent, false);

        CustomerInfoModifySocialAddHolder holder = new CustomerInfoModifySocialAddHolder(convertView);

        return holder;
    }

    /**
     * No item is read here; a tap calls onSocialAdd with the position passed to this bind, and
     * nothing happens when the listener is null.
     */
    public void bind(ConsultCustomerInfoModifyAdapter adapter, final int position, final ConsultCustomerInfoModifyAdapter.CustomerItemClickListener listener) {

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSocialAdd(position);
                }
            }
        });
    }
}
