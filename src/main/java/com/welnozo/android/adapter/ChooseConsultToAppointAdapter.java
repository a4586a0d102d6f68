/*
 * Lists consultations in a RecyclerView and lets at most one be checked at a time. The checked
 * index lives in mCheckedPosition, with -1 meaning none. Each holder reports check changes through
 * mItemCheckListener; the adapter toggles the index, rebinds every row and tells the optional
 * callback. getCheckedItem then reads the current choice.
 */
package com.welnozo.android.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.welnozo.android.request.bean.ManagerConsult;
import com.welnozo.android.viewholder.ChooseConsultHolder;

import java.util.ArrayList;
import java.util.List;

public class ChooseConsultToAppointAdapter extends RecyclerView.Adapter<ChooseConsultHolder> {
    private Context mContext;
    private List<ManagerConsult> mConsults;
    /**
     * -1 means nothing is checked; any other value is an index into mConsults.
     */
    private int mCheckedPosition;
    private OnItemCheckChangeCallback mCallback;

    public ChooseConsultToAppointAdapter(Context context) {
        mContext = context;
        mConsults = new ArrayList<>();
        mCheckedPosition = -1;
    }

    public void setCallback(OnItemCheckChangeCallback callback) {
        this.mCallback = callback;
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the argument are not
     * seen; a null argument makes addAll throw. The selection is reset because an old index could
     * now point at a different item.
     */
    public void setData(List<ManagerConsult> list) {
        mConsults.clear();
        mConsults.addAll(list);
        mCheckedPosition = -1;
        notifyDataSetChanged();
        if (mCallback != null) {
            mCallback.onChange();
        }
    }

    private ChooseConsultHolder.OnItemCheckListener mItemCheckListener = new ChooseConsultHolder.OnItemCheckListener() {
        @Override
        public void onChange(int position, boolean isChecked) {
            onItemCheckStatusChange(position);
        }
    };

    /**
     * Tapping the checked row again unchecks it. With row 2 checked, a tap on 2 sets -1 and a tap
     * on 4 sets 4. The full notify also rebinds the previously checked row, so its box clears.
     */
    private void onItemCheckStatusChange(int position) {
        if (mCheckedPosition == position) {
            mCheckedPosition = -1;
        } else {
            mCheckedPosition = position;
        }
        notifyDataSetChanged();
        if (mCallback != null) {
            mCallback.onChange();
        }
    }

    public ManagerConsult getCheckedItem() {
        if (mCheckedPosition == -1) {
            return null;
        }
        // Returns null for any index outside the current list.
        if (mCheckedPosition >= 0 && mCheckedPosition < mConsults.size()) {
            return mConsults.get(mCheckedPosition);
        } else {
            return null;
        }
    }

    @NonNull
    @Override
    public ChooseConsultHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        return ChooseConsultHolder.create(mContext, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ChooseConsultHolder holder, int i) {
        ManagerConsult item = mConsults.get(i);
        // Each row's check state is taken only from mCheckedPosition, so a recycled row cannot
        // keep a stale tick.
        boolean isSelect = mCheckedPosition == i;
        holder.bindViewWithCheckBox(mContext, i, item, isSelect, mItemCheckListener);
    }

    @Override
    public int getItemCount() {
        return mConsults != null ? mConsults.size() : 0;
    }

    public interface OnItemCheckChangeCallback {
        void onChange();
    }
}
