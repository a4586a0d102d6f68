/*
 * Supplies rows to an adapter view from a list of messages, choosing one of two layouts by each
 * message's type. The view type count and getItemViewType both rely on that type, so it must stay
 * within 0 and 1. getView inflates a fresh row on every call and fills its text from the message.
 * addData, clearData and setNewData change only the list and send no change notification.
 */
package com.welnozo.android.function.business.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.welnozo.android.R;

import java.util.ArrayList;
import java.util.List;

public class FlipperAdapter extends BaseAdapter {

    private List<GreetingMsg> msgList;
    private Context context;

    public FlipperAdapter(List<GreetingMsg> msgList, Context context) {
        this.msgList = msgList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return msgList.size();
    }

    @Override
    public GreetingMsg getItem(int position) {
        return msgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;       //告诉系统有多几个条目
    }

    @Override
    public int getItemViewType(int position) {
        return msgList.get(position).getType();    //根据类型返回条目的结果
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Type 0 gives a greeting row whose checked text view is always set checked; type 1 gives
        // a plain notice row. Any other type matches no case and returns convertView as passed,
        // which may be null.
        switch (msgList.get(position).getType()) {
            case 0:
                convertView = LayoutInflater.from(context).inflate(R.layout.layout_home_frg_greeting, parent, false);
                CheckedTextView ctvGreeting = convertView.findViewById(R.id.ctv_greeting);
                ctvGreeting.setChecked(true);
                ctvGreeting.setText(msgList.get(position).getMsg());
                break;
            case 1:
                convertView = LayoutInflater.from(context).inflate(R.layout.layout_home_frg_notice, parent, false);
                TextView tvNotice = convertView.findViewById(R.id.tv_notice);
                tvNotice.setText(msgList.get(position).getMsg());
                break;
        }
        return convertView;
    }

    public void addData(List<GreetingMsg> list) {
        if (msgList != null) {
            msgList.addAll(list);
        }
    }

    public void clearData() {
        if (msgList != null) {
            // clear() also empties the list passed to the constructor, because it is the same
            // object. The new ArrayList then detaches the adapter from it, so later addData calls
            // fill a list that only this adapter holds.
            msgList.clear();
            msgList = new ArrayList<>();
        }
    }

    /**
     * Clearing first means the given items end up in the adapter's own new list, not in the
     * caller's original one.
     */
    public void setNewData(List<GreetingMsg> list) {
        clearData();
        addData(list);
    }
}
