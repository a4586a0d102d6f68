/*
 * Reuses ManagerAppointAdapter's list, listener and holder creation, and changes only how rows
 * bind: every row goes through the holder's bindViewStyle2.
 */
package com.welnozo.android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.welnozo.android.function.business.appoint.adapter.ManagerAppointAdapter;
import com.welnozo.android.function.business.appoint.holder.ManagerAppointHolder;
import com.welnozo.android.request.bean.ManagerAppoint;

import java.util.List;

public class ManagerAppointAdapterStyle2 extends ManagerAppointAdapter {
    public ManagerAppointAdapterStyle2(Context context, List<ManagerAppoint> managerAppoints) {
        super(context, managerAppoints);
    }

    @Override
    public void onBindViewHolder(@NonNull ManagerAppointHolder holder, int i) {
        // context, appoints and itemClickListener are fields inherited from ManagerAppointAdapter.
        holder.bindViewStyle2(context, appoints.get(i), i, itemClickListener);
    }
}
