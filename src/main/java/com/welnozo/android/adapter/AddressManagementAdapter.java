/*
 * Shows a list of addresses in a RecyclerView, leaving row creation and binding to
 * AddressManagementHolder. The adapter itself only supplies the address for each position and
 * passes along an optional listener for row and edit taps.
 */
package com.welnozo.android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.welnozo.android.function.business.main.holder.AddressManagementHolder;
import com.welnozo.android.request.bean.Address;

import java.util.List;

public class AddressManagementAdapter extends RecyclerView.Adapter<AddressManagementHolder> {
    private Context context;
    /**
     * The caller's list is stored, not copied, so the caller must call a notify method after
     * changing it; a null list gives no rows.
     */
    private List<Address> addresses;
    private OnAddressOptionListener optionListener;

    public AddressManagementAdapter(Context context, List<Address> addresses) {
        this.context = context;
        this.addresses = addresses;
    }


    @NonNull
    @Override
    public AddressManagementHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return AddressManagementHolder.create(context, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull AddressManagementHolder holder, int position) {
        // The listener is read when each row binds, so rows already bound keep the listener they
        // had then.
        holder.bindView(context, addresses.get(position), position, optionListener);
    }

    @Override
    public int getItemCount() {
        return addresses == null ? 0 : addresses.size();
    }

    public void setOnOptionListener(OnAddressOptionListener listener) {
        this.optionListener = listener;
    }

    /**
     * Each callback gets the row's adapter position and view; which tap fires which callback is up
     * to the holder.
     */
    public interface OnAddressOptionListener {

        void onItemClick(int checkPosition, View itemView);

        void OnEditClick(int checkPosition, View itemView);
    }
}
