/*
 * Supplies an adapter view with one small cell per lending agency, showing the agency's icon and
 * name. getView reuses a recycled cell when one is offered and takes its cached Holder from the
 * view tag. Otherwise it inflates a new cell and caches its two child views in a fresh Holder. The
 * list is kept by reference, so the caller's changes show once the view refreshes.
 */
package com.welnozo.android.function.business.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welnozo.android.R;
import com.welnozo.android.request.bean.LoanAgency;

import java.util.List;

public class GridAgencyAdapter extends BaseAdapter {
    private Context mContext;
    private List<LoanAgency> data;

    public GridAgencyAdapter(Context context,List<LoanAgency> loanAgencies) {
        mContext = context;
        data = loanAgencies;
    }

    @Override
    public int getCount() {
        // A null list yields no cells.
        if (data == null) {
            return 0;
        }
        return data.size();
    }

    @Override
    public LoanAgency getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        // Only new cells call findViewById. Recycled cells get their views back through the tag
        // set below.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_agency_small, parent, false);
            holder.setIvAgencyLogo((ImageView) convertView.findViewById(R.id.iv_agency_logo));
            holder.setTvAgencyName((TextView) convertView.findViewById(R.id.tv_agency_name));
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        LoanAgency loanAgency = data.get(position);
        // Loading into the same ImageView replaces any request still running for the cell's
        // previous agency. The placeholder appears when the load fails.
        Glide.with(mContext).load(loanAgency.getIcon()).error(R.mipmap.icon_default_agency_avatar).dontAnimate().into(holder.getIvAgencyLogo());
        holder.getTvAgencyName().setText(loanAgency.getName());
        return convertView;
    }

    /**
     * A plain cache of a cell's two child views. The setters are called only once, when the cell
     * is created.
     */
    class Holder{
        private ImageView ivAgencyLogo;
        private TextView tvAgencyName;

        public ImageView getIvAgencyLogo() {
            return ivAgencyLogo;
        }

        public void setIvAgencyLogo(ImageView ivAgencyLogo) {
            this.ivAgencyLogo = ivAgencyLogo;
        }

        public TextView getTvAgencyName() {
            return tvAgencyName;
        }

        public void setTvAgencyName(TextView tvAgencyName) {
            this.tvAgencyName = tvAgencyName;
        }
    }
}
