/*
 * Backs a list of search results made of ZPCity entries, showing each entry's region name in one
 * text view per row. The list is kept by reference: setDatas swaps in another list and asks the
 * attached view to redraw, and getmZpCities hands back that same list.
 */
package com.welnozo.android.function.business.common.city.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnozo.android.R;
import com.welnozo.android.request.bean.ZPCity;

import java.util.List;

public class CitySearchAdapter extends BaseAdapter {

    private LayoutInflater mInflater;

    private List<ZPCity> mZpCities;
    private Context mContext;

    public CitySearchAdapter(Context context, List<ZPCity> data) {
        this.mContext = context;
        this.mZpCities = data;

        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be built before any results exist.
        return mZpCities == null ? 0 : mZpCities.size();
    }

    @Override
    public ZPCity getItem(int position) {
        return mZpCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they change meaning whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when there is no recycled view to reuse.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_simple_list, parent, false);
        }

        TextView textView = (TextView) convertView.findViewById(R.id.tv_item_city_search);
        textView.setText(mZpCities.get(position).getRegionName());

        return convertView;
    }

    //输入框中数据刷新
    public void setDatas(List<ZPCity> zpCities) {
        this.mZpCities = zpCities;
        notifyDataSetChanged();
    }

    public List<ZPCity> getmZpCities() {
        return mZpCities;
    }
}
