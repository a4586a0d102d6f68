/*
 * Shows loan agencies as logo-and-name rows and reports taps to an OnItemClickListener. The
 * adapter keeps its own copy of the agency list: the constructor copies the given list, and
 * refresh replaces the contents and redraws every row. Each holder binds its views through
 * ButterKnife when it is created.
 */
package com.welnozo.android.function.business.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welnozo.android.R;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.request.bean.LoanAgency;
import com.welnozo.android.widget.HandyTextView;
import com.welnozo.android.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品机构子项Adapter
 */

public class ProductAgencyTagAdapter extends RecyclerView.Adapter<ProductAgencyTagAdapter.ViewHolder> {

    private List<LoanAgency> agencies;
    private LayoutInflater inflater;
    private Context context;
    private OnItemClickListener itemClickListener;

    /**
     * agencies must not be null, since its items are copied with addAll. Later changes to the
     * caller's list do not reach this adapter.
     */
    public ProductAgencyTagAdapter(Context context, List<LoanAgency> agencies) {
        this.context = context;
        this.agencies = new ArrayList<>();
        this.agencies.addAll(agencies);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.product_item_product_home_agency, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        LoanAgency agency = agencies.get(position);
        // If the icon fails to load, Glide shows the default agency avatar instead.
        Glide.with(context).load(agency.getIcon())
                .error(R.mipmap.icon_default_agency_avatar).into(holder.ivAgency);
        holder.tvAgency.setText(agency.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition gives the row's index at tap time. It may be
                // RecyclerView.NO_POSITION (-1) while the row is being removed. A listener must be
                // set before rows are tapped.
                itemClickListener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return agencies == null ? 0 : agencies.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_agency_logo)
        RoundImageView ivAgency;

        @Bind(R.id.tv_agency_name)
        HandyTextView tvAgency;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * list must not be null. notifyDataSetChanged redraws every row because no finer change range
     * is known.
     */
    public void refresh(List<LoanAgency> list) {
        agencies.clear();
        agencies.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
