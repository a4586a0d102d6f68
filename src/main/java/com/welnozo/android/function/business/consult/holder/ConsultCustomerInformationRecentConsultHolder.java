/*
 * Builds a RecyclerView row that lists a customer's recent consults, with one inflated child row
 * per consult. It reads its data from the adapter's shared information object, not from a
 * position. create inflates the row layout and hands it to the private constructor, which binds
 * the @Bind fields. bind then rebuilds the container's children on every call.
 */
package com.welnozo.android.function.business.consult.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.function.business.consult.adapter.ConsultCustomerInformationAdapter;
import com.welnozo.android.request.bean.ConsultCustomerInformation;
import com.welnozo.android.request.bean.ConsultCustomerInformationConsult;

import java.util.List;

public class ConsultCustomerInformationRecentConsultHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.ll_container)
    LinearLayout llContainer;

    @Bind(R.id.divider_bottom)
    View dividerBottom;

    /**
     * Being private, the constructor can be reached only through create, so every holder gets the
     * inflated row layout.
     */
    private ConsultCustomerInformationRecentConsultHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public static ConsultCustomerInformationRecentConsultHolder create(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_consult_customer_info_recent_consult, parent, false);
        return new ConsultCustomerInformationRecentConsultHolder(itemView);
    }

    /**
     * position is not read here; every call is fed by the same information object.
     */
    public void bind(ConsultCustomerInformationAdapter adapter, int position) {
        ConsultCustomerInformation information = adapter.getInformation();
        // When information or its consult list is null, bind returns without clearing, so children
        // added by an earlier bind stay on screen.
        if (information == null) {
            return;
        }
        List<ConsultCustomerInformationConsult> consults = information.getConsults();
        if (consults == null) {
            return;
        }
        LayoutInflater layoutInflater = LayoutInflater.from(adapter.getContext());
        // Clearing first stops a recycled holder from stacking children from an earlier bind; with
        // three consults the container ends with exactly three rows.
        llContainer.removeAllViews();
        for (ConsultCustomerInformationConsult consult : consults) {
            // Passing llContainer with attachToRoot false gives the child the container's layout
            // params without adding it, and addView below attaches it.
            View childView = layoutInflater.inflate(R.layout.item_consult_customer_info_recent_consult_child, llContainer, false);
            TextView tvTime = (TextView) childView.findViewById(R.id.tv_time);
            TextView tvType = (TextView) childView.findViewById(R.id.tv_type);
            TextView tvDuration = (TextView) childView.findViewById(R.id.tv_duration);
            tvTime.setText(consult.getCreateTimeStr());
            tvType.setText(consult.getConsultKindStr());
            tvDuration.setText(consult.getDuration());
            llContainer.addView(childView);
        }
    }

}
