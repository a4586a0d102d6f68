/*
 * Supplies recommended loan product rows to an AdapterView. Each row shows the product's agency
 * icon, loaded with Glide, and the product name. getView reuses the recycled row when one is
 * passed in and looks up both child views on every call. It reads the product at that position
 * from the current list.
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
import com.welnozo.android.request.bean.LoanProduct;

import java.util.ArrayList;
import java.util.List;

public class RecommendProductAdapter extends BaseAdapter {

    private Context mContext;

    private LayoutInflater mInflater;

    private List<LoanProduct> mProducts;

    public RecommendProductAdapter(Context context, List<LoanProduct> products) {
        mContext = context;
        // Stores the caller's list, not a copy; setNewData later swaps in a copy.
        mProducts = products;
        mInflater = LayoutInflater.from(mContext);
    }


    @Override
    public int getCount() {
        return mProducts == null ? 0 : mProducts.size();
    }

    @Override
    public LoanProduct getItem(int position) {
        return mProducts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        if (view == null) {
            view = mInflater.inflate(R.layout.item_product_home_recommend_child_460, parent, false);
        }

        ImageView ivAgencyLogo = (ImageView) view.findViewById(R.id.iv_agency_logo);
        TextView tvProductName = (TextView) view.findViewById(R.id.tv_product_name);

        // Glide is bound to the adapter's context. Loading into a reused ImageView replaces any
        // request still pending for that view, so a recycled row does not end up showing an
        // earlier product's icon.
        Glide.with(mContext).load(mProducts.get(position).getLoanAgencyIcon()).into(ivAgencyLogo);
        tvProductName.setText(mProducts.get(position).getProductName());

        return view;
    }

    public void setNewData(List<LoanProduct> products) {
        mProducts = new ArrayList<>();
        mProducts.addAll(products);
        notifyDataSetChanged();
    }
}
