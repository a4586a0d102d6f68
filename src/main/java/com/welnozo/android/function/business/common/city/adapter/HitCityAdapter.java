/*
 * Feeds a grid with plain city-name strings. Each cell is a recycled or newly inflated
 * item_city_grid view whose tv_grid_city text is set to the name at that position. The list is
 * stored as given, so later changes to it appear once the adapter is notified.
 */
package com.welnozo.android.function.business.common.city.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnozo.android.R;

import java.util.List;

/**
 * Grid of recently chosen city names (the "最近" row of CitySelectListAdapter).
 */
public class HitCityAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private final List<String> mCityNames;

    public HitCityAdapter(Context context, List<String> cityNames) {
        this.mInflater = LayoutInflater.from(context);
        this.mCityNames = cityNames;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells instead of failing.
        return mCityNames == null ? 0 : mCityNames.size();
    }

    @Override
    public String getItem(int position) {
        return mCityNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so they shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A cell is inflated only when no recycled view is offered. attachToRoot false gives it
        // the parent's layout params without adding it to the parent.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_city_grid, parent, false);
        }
        TextView tvCity = (TextView) convertView.findViewById(R.id.tv_grid_city);
        tvCity.setText(mCityNames.get(position));
        return convertView;
    }
}
