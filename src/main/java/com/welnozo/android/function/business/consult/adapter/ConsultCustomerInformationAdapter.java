/*
 * Shows a read-only view of one customer as seven row kinds, chosen by each item's integer type.
 * The host loads everything in one call to setData, which replaces the rows, the shared
 * information and the service-grant flag, then redraws the whole list. The header, mobile, email
 * and social holders each get their own click listener at bind time. Every holder gets this
 * adapter and its position, so it can read the item, the information, the flag and the context
 * back from here.
 */
package com.welnozo.android.function.business.consult.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.welnozo.android.function.business.consult.holder.ConsultCustomerInformationEmailHolder;
import com.welnozo.android.function.business.consult.holder.ConsultCustomerInformationHeaderHolder;
import com.welnozo.android.function.business.consult.holder.ConsultCustomerInformationMobileHolder;
import com.welnozo.android.function.business.consult.holder.ConsultCustomerInformationNoteHolder;
import com.welnozo.android.function.business.consult.holder.ConsultCustomerInformationRecentConsultHolder;
import com.welnozo.android.function.business.consult.holder.ConsultCustomerInformationSimpleInfoHolder;
import com.welnozo.android.function.business.consult.holder.ConsultCustomerInformationSocialHolder;
import com.welnozo.android.request.bean.ConsultCustomerInformation;
import com.welnozo.android.request.bean.ConsultCustomerInformationItem;

import java.util.ArrayList;
import java.util.List;

public class ConsultCustomerInformationAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The context is handed to every holder factory and exposed to holders through getContext.
     */
    private Context mContext;
    /**
     * The adapter owns this list: it is created empty in the constructor and only refilled by
     * copying in setData.
     */
    private List<ConsultCustomerInformationItem> mItems;
    private ConsultCustomerInformation mInformation;
    /**
     * This flag is stored only by setData and read by holders through isGrantServiceRequest; it
     * stays false until the first setData call.
     */
    private boolean grantServiceRequest;

    /**
     * The listeners are passed at bind time and may be null; set them before setData so the first
     * bind already reaches them.
     */
    private ConsultCustomerInformationHeaderHolder.OnClickListener headerClickListener;
    private ConsultCustomerInformationMobileHolder.OnClickListener mobileClickListener;
    private ConsultCustomerInformationEmailHolder.OnClickListener emailClickListener;
    private ConsultCustomerInformationSocialHolder.OnClickListener socialClickListener;

    /**
     * The list is empty until setData is called, so the first layout shows no rows.
     */
    public ConsultCustomerInformationAdapter(Context context) {
        mContext = context;
        mItems = new ArrayList<>();
    }

    /**
     * Copies the items into the owned list, so later changes to the caller's list do not reach the
     * adapter. A null items argument makes addAll throw. notifyDataSetChanged rebinds every row,
     * so the new information and flag reach every holder at once.
     */
    public void setData(ConsultCustomerInformation information,
            List<ConsultCustomerInformationItem> items, boolean grantService) {
        mInformation = information;
        mItems.clear();
        mItems.addAll(items);
        grantServiceRequest = grantService;
        notifyDataSetChanged();
    }

    public void setHeaderClickListener(
            ConsultCustomerInformationHeaderHolder.OnClickListener headerClickListener) {
        this.headerClickListener = headerClickListener;
    }

    public void setMobileClickListener(
            ConsultCustomerInformationMobileHolder.OnClickListener mobileClickListener) {
        this.mobileClickListener = mobileClickListener;
    }

    public void setEmailClickListener(ConsultCustomerInformationEmailHolder.OnClickListener emailClickListener) {
        this.emailClickListener = emailClickListener;
    }

    public void setSocialClickListener(
            ConsultCustomerInformationSocialHolder.OnClickListener socialClickListener) {
        this.socialClickListener = socialClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // the view type is the item's type
        switch (viewType) {
            // Each case must stay paired with the cast of the same number in onBindViewHolder; any
            // other type returns null.
            case 1:
                return ConsultCustomerInformationHeaderHolder.create(mContext, parent);
            case 2:
                return ConsultCustomerInformationRecentConsultHolder.create(mContext, parent);
            case 3:
                return ConsultCustomerInformationSimpleInfoHolder.create(mContext, parent);
            case 4:
                return ConsultCustomerInformationMobileHolder.create(mContext, parent);
            case 5:
                return ConsultCustomerInformationEmailHolder.create(mContext, parent);
            case 6:
                return ConsultCustomerInformationSocialHolder.create(mContext, parent);
            case 7:
                return ConsultCustomerInformationNoteHolder.create(mContext, parent);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return mItems.get(position).getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The recent-consult (2), simple-info (3) and note (7) rows take no listener, so they get
        // only the adapter and the position.
        switch (getItemViewType(position)) {
            case 1:
                ((ConsultCustomerInformationHeaderHolder) holder).bind(this, position,
                        headerClickListener);
                break;
            case 2:
                ((ConsultCustomerInformationRecentConsultHolder) holder).bind(this, position);
                break;
            case 3:
                ((ConsultCustomerInformationSimpleInfoHolder) holder).bind(this, position);
                break;
            case 4:
                ((ConsultCustomerInformationMobileHolder) holder).bind(this, position,
                        mobileClickListener);
                break;
            case 5:
                ((ConsultCustomerInformationEmailHolder) holder).bind(this, position,
                        emailClickListener);
                break;
            case 6:
                ((ConsultCustomerInformationSocialHolder) holder).bind(this, position,
                        socialClickListener);
                break;
            case 7:
                ((ConsultCustomerInformationNoteHolder) holder).bind(this, position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Because the constructor always creates the list, this count is simply the number of
        // items copied in by the last setData call.
        return mItems != null ? mItems.size() : 0;
    }

    public ConsultCustomerInformation getInformation() {
        return mInformation;
    }

    /**
     * Returns null for any position outside 0 to size minus 1, so holders can ask for a
     * neighbouring row without checking bounds first.
     */
    public ConsultCustomerInformationItem getItem(int position) {
        if (mItems == null) {
            return null;
        }
        if (position >= 0 && position < mItems.size()) {
            return mItems.get(position);
        }
        return null;
    }

    /**
     * Holders read this to decide what to show; it reflects only the value passed to the most
     * recent setData call.
     */
    public boolean isGrantServiceRequest() {
        return grantServiceRequest;
    }

    public Context getContext() {
        return mContext;
    }
}
