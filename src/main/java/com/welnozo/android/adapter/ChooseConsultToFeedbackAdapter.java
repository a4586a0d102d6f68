/*
 * Lists consultations in a RecyclerView for the user to pick one, using ChooseConsultHolder's
 * plain binding and forwarding taps to an optional OnItemClickListener.
 */
package com.welnozo.android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.request.bean.ManagerConsult;
import com.welnozo.android.viewholder.ChooseConsultHolder;

import java.util.List;

public class ChooseConsultToFeedbackAdapter extends RecyclerView.Adapter<ChooseConsultHolder> {
    private Context mContext;
    /**
     * The caller's list is stored, not copied; a null list gives no rows, and changes need a
     * notify call from the caller.
     */
    private List<ManagerConsult> mConsults;
    private OnItemClickListener mOnItemClickListener;

    public ChooseConsultToFeedbackAdapter(Context mContext, List<ManagerConsult> consults) {
        this.mContext = mContext;
        this.mConsults = consults;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public ChooseConsultHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        return ChooseConsultHolder.create(mContext, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ChooseConsultHolder holder, int i) {
        ManagerConsult consult = mConsults.get(i);
        // The listener is passed in when each row binds, so rows bound before
        // setOnItemClickListener only get it once they are rebound.
        holder.bindView(mContext, i, consult, mOnItemClickListener);
    }

    @Override
    public int getItemCount() {
        return mConsults != null ? mConsults.size() : 0;
    }
}
