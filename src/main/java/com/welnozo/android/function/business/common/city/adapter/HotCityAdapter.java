/*
 * Feeds a grid with City objects, showing each city's name in tv_grid_city of a recycled or newly
 * inflated item_city_grid cell. getItem returns the City itself, so a click handler can read both
 * its name and its pinyin.
 */
package com.welnozo.android.function.business.common.city.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnozo.android.R;
import com.welnozo.android.function.business.common.city.City;

import java.util.List;

/**
 * Grid of hot cities (the "热门" row of CitySelectListAdapter), showing each city's name.
 */
public class HotCityAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private final List<City> mCities;

    public HotCityAdapter(Context context, List<City> cities) {
        this.mInflater = LayoutInflater.from(context);
        this.mCities = cities;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells instead of failing.
        return mCities == null ? 0 : mCities.size();
    }

    @Override
    public City getItem(int position) {
        return mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so they shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A cell is inflated only when no recycled view is offered. attachToRoot false keeps it
        // from being added to the parent here.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_city_grid, parent, false);
        }
        TextView tvCity = (TextView) convertView.findViewById(R.id.tv_grid_city);
        // A City with a null name leaves the cell with empty text.
        tvCity.setText(mCities.get(position).getName());
        return convertView;
    }
}
