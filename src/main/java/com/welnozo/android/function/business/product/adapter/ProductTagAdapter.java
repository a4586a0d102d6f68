/*
 * Supplies tag rows to an AdapterView through BaseAdapter. getView reuses the recycled row when it
 * is given one, and otherwise inflates a new one. It then sets the SuperTextView's text to the
 * name of the tag at that position.
 */
package com.welnozo.android.function.business.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.welnozo.android.R;
import com.welnozo.android.request.bean.Tag;
import com.welnozo.android.widget.supertextview.SuperTextView;

import java.util.ArrayList;
import java.util.List;

public class ProductTagAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;

    private List<Tag> mTags;

    public ProductTagAdapter(Context context, List<Tag> tags) {
        mContext = context;
        // Keeps the caller's list itself rather than a copy, so later changes to it show after the
        // next notifyDataSetChanged.
        mTags = tags;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mTags == null ? 0 : mTags.size();
    }

    @Override
    public Tag getItem(int position) {
        return mTags.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an id follows the position and not the tag when the data
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.item_product_home_tag_hot, parent, false);
        }

        SuperTextView superTextView = (SuperTextView) view.findViewById(R.id.item_child);
        superTextView.setText(mTags.get(position).getTagName());

        return view;
    }

    public void setNewData(List<Tag> tags) {
        // Unlike the constructor, replaces the reference with a fresh copy, which detaches the
        // adapter from the caller's list.
        mTags = new ArrayList<>();
        mTags.addAll(tags);
        notifyDataSetChanged();
    }
}
