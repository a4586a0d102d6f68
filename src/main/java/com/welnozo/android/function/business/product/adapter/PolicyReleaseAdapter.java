/*
 * Shows a list of policy release records in a RecyclerView, one inflated row per PolicyRelease,
 * filling in a release number, a creation time string and the update content. The adapter keeps
 * the caller's list itself, so getItemCount and onBindViewHolder read whatever that list holds at
 * the time. Each Holder binds its three text views through ButterKnife once, when it is created.
 */
package com.welnozo.android.function.business.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.request.bean.PolicyRelease;

import java.util.List;

public class PolicyReleaseAdapter extends RecyclerView.Adapter<PolicyReleaseAdapter.Holder> {

    private Context mContext;
    private List<PolicyRelease> mData;

    public PolicyReleaseAdapter(Context context, List<PolicyRelease> data) {
        mContext = context;
        // The list is stored without copying. A null list makes getItemCount return 0, so no rows
        // are bound.
        mData = data;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false applies the parent's layout params to the row without
        // attaching it; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_product_policy_release, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final PolicyRelease policyRelease = mData.get(position);
        if (null == holder || null == policyRelease) {
            return;
        }

        holder.textReleaseNo.setText(policyRelease.getReleaseNo());
        holder.textReleaseTime.setText(policyRelease.getCreateTimeStr());
        holder.textReleaseContent.setText(policyRelease.getUpdateContent());
    }

    @Override
    public int getItemCount() {
        return null != mData ? mData.size() : 0;
    }

    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.text_release_no)
        TextView textReleaseNo;
        @Bind(R.id.text_release_time)
        TextView textReleaseTime;
        @Bind(R.id.text_release_content)
        TextView textReleaseContent;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
