/*
 * Shows a list of manager consult records, all using one holder kind. The list is kept by
 * reference, so the host must notify the adapter after changing it. Each holder's bindView gets
 * the context, its record, its position and the current item click listener.
 */
package com.welnozo.android.function.business.consult.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.function.business.consult.holder.ManagerConsultHolder;
import com.welnozo.android.request.bean.ManagerConsult;

import java.util.List;

public class ManagerConsultAdapter extends RecyclerView.Adapter<ManagerConsultHolder> {
    /**
     * The fields are protected so subclasses can read the shared list, context and listener.
     */
    protected List<ManagerConsult> consults;
    protected Context context;
    protected OnItemClickListener itemClickListener;



    public ManagerConsultAdapter(Context context, List<ManagerConsult> consults) {
        this.context = context;
        this.consults = consults;
    }

    @Override
    @NonNull
    public ManagerConsultHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ManagerConsultHolder.create(context, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ManagerConsultHolder holder, int position) {
        // The listener is read on each bind, so it is null for rows bound before
        // setOnItemClickListener is called.
        holder.bindView(context,consults.get(position),position,itemClickListener);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return consults == null ? 0 : consults.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener=itemClickListener;
    }
}
