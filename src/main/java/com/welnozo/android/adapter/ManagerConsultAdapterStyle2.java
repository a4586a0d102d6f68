/*
 * Reuses ManagerConsultAdapter's list, listener and holder creation, and changes only how rows
 * bind: every row goes through the holder's bindViewStyle2.
 */
package com.welnozo.android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.welnozo.android.function.business.consult.adapter.ManagerConsultAdapter;
import com.welnozo.android.function.business.consult.holder.ManagerConsultHolder;
import com.welnozo.android.request.bean.ManagerConsult;

import java.util.List;

public class ManagerConsultAdapterStyle2 extends ManagerConsultAdapter {
    public ManagerConsultAdapterStyle2(Context context, List<ManagerConsult> consults) {
        super(context, consults);
    }

    @Override
    public void onBindViewHolder(@NonNull ManagerConsultHolder holder, int i) {
        // context, consults and itemClickListener are fields inherited from ManagerConsultAdapter.
        holder.bindViewStyle2(context, consults.get(i), i, itemClickListener);
    }
}
