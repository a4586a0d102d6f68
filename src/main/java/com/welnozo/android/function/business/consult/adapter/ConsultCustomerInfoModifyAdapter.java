/*
 * Turns a list of typed rows into an editable customer-information form, where each item's integer
 * type picks one of nine holder kinds. onCreateViewHolder and onBindViewHolder switch on the same
 * type value, so the holder created for a type is always the one cast and bound for it. Each
 * holder gets this adapter and its position at bind time, so it can read the row item, the shared
 * customer information and the context back through getItem, getInformation and getContext. Rows
 * with add, type or remove actions also get the click listener, which reports the row position
 * back to the host.
 */
package com.welnozo.android.function.business.consult.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.welnozo.android.function.business.consult.holder.CustomerInfoModifyEmailAddHolder;
import com.welnozo.android.function.business.consult.holder.CustomerInfoModifyEmailHolder;
import com.welnozo.android.function.business.consult.holder.CustomerInfoModifyHeaderHolder;
import com.welnozo.android.function.business.consult.holder.CustomerInfoModifyIndustryHolder;
import com.welnozo.android.function.business.consult.holder.CustomerInfoModifyMobileAddHolder;
import com.welnozo.android.function.business.consult.holder.CustomerInfoModifyMobileHolder;
import com.welnozo.android.function.business.consult.holder.CustomerInfoModifyNoteHolder;
import com.welnozo.android.function.business.consult.holder.CustomerInfoModifySocialAddHolder;
import com.welnozo.android.function.business.consult.holder.CustomerInfoModifySocialHolder;
import com.welnozo.android.request.bean.ConsultCustomerInfoModifyItem;
import com.welnozo.android.request.bean.ConsultCustomerInformation;

import java.util.List;

public class ConsultCustomerInfoModifyAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The host gets the adapter position that was handed to the row's bind call and uses it to
     * find which mobile, email, social or industry row was acted on.
     */
    public interface CustomerItemClickListener {
        void onMobileAdd(int position);

        void onMobileType(int position);

        void onMobileRemove(int position);

        void onEmailAdd(int position);

        void onEmailType(int position);

        void onEmailRemove(int position);

        void onSocialAdd(int position);

        void onSocialType(int position);

        void onSocialRemove(int position);

        void onIndustryType(int position);
    }

    private Context mContext;
    /**
     * Only the reference is stored, not a copy, so any edit the host makes to this list must be
     * followed by a notify call on the adapter.
     */
    private List<ConsultCustomerInfoModifyItem> mItems;
    /**
     * One information object is shared by every holder through getInformation, so edits a holder
     * makes there are seen by the other rows.
     */
    private ConsultCustomerInformation mInformation;
    /**
     * The listener may be null; it is read on each bind, so setting it after rows are bound only
     * reaches rows bound later.
     */
    private CustomerItemClickListener mCustomerItemClickListener;

    public ConsultCustomerInfoModifyAdapter(Context context,
            List<ConsultCustomerInfoModifyItem> items,
            ConsultCustomerInformation information) {
        mContext = context;
        mItems = items;
        mInformation = information;
    }

    public void setCustomerItemClickListener(CustomerItemClickListener clickListener) {
        mCustomerItemClickListener = clickListener;
    }

    /**
     * Types outside 1 to 9 match no case and fall through to null, so every item's getType must
     * stay inside that range.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // the view type is the item's type
        switch (viewType) {
            case 1:
                return CustomerInfoModifyHeaderHolder.create(mContext, parent);
            case 2:
                return CustomerInfoModifyIndustryHolder.create(mContext, parent);
            case 3:
                return CustomerInfoModifyMobileAddHolder.create(mContext, parent);
            case 4:
                return CustomerInfoModifyMobileHolder.create(mContext, parent);
            case 5:
                return CustomerInfoModifyEmailAddHolder.create(mContext, parent);
            case 6:
                return CustomerInfoModifyEmailHolder.create(mContext, parent);
            case 7:
                return CustomerInfoModifySocialAddHolder.create(mContext, parent);
            case 8:
                return CustomerInfoModifySocialHolder.create(mContext, parent);
            case 9:
                return CustomerInfoModifyNoteHolder.create(mContext, parent);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is read again from the item, so the cast below matches the holder that
        // onCreateViewHolder made for the same type; the header (1) and note (9) rows get no
        // listener.
        switch (getItemViewType(position)) {
            case 1:
                ((CustomerInfoModifyHeaderHolder) holder).bind(this, position);
                break;
            case 2:
                ((CustomerInfoModifyIndustryHolder) holder).bind(this, position,
                        mCustomerItemClickListener);
                break;
            case 3:
                ((CustomerInfoModifyMobileAddHolder) holder).bind(this, position,
                        mCustomerItemClickListener);
                break;
            case 4:
                ((CustomerInfoModifyMobileHolder) holder).bind(this, position,
                        mCustomerItemClickListener);
                break;
            case 5:
                ((CustomerInfoModifyEmailAddHolder) holder).bind(this, position,
                        mCustomerItemClickListener);
                break;
            case 6:
                ((CustomerInfoModifyEmailHolder) holder).bind(this, position,
                        mCustomerItemClickListener);
                break;
            case 7:
                ((CustomerInfoModifySocialAddHolder) holder).bind(this, position,
                        mCustomerItemClickListener);
                break;
            case 8:
                ((CustomerInfoModifySocialHolder) holder).bind(this, position,
                        mCustomerItemClickListener);
                break;
            case 9:
                ((CustomerInfoModifyNoteHolder) holder).bind(this, position);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type is the view type, so RecyclerView only recycles holders between rows
        // of the same kind.
        return mItems.get(position).getType();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView never calls getItemViewType with a null
        // list.
        return mItems != null ? mItems.size() : 0;
    }

    public Context getContext() {
        return mContext;
    }

    public ConsultCustomerInformation getInformation() {
        return mInformation;
    }

    /**
     * Holders can call this with any position: a null list or an index outside 0 to size minus 1
     * (for example -1, or 5 in a five-item list) gives null instead of throwing.
     */
    public ConsultCustomerInfoModifyItem getItem(int position) {
        if (mItems == null) {
            return null;
        }
        if (position >= 0 && position < mItems.size()) {
            return mItems.get(position);
        }
        return null;
    }

}
