/*
 * Supplies rows of FrequnetWord entries to a list widget, each showing the entry's content text.
 * getView reuses a recycled row when one is offered, keeping a Holder in the row's tag, then
 * setUpView fills that Holder from the list entry at the given position.
 */
package com.welnozo.android.function.external.easemob.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welnozo.android.R;
import com.welnozo.android.request.bean.FrequnetWord;

import java.util.List;

/**
 * 会话常用语
 */
public class FrequentWordAdapter extends BaseAdapter {

    private Context mContext;
    private List<FrequnetWord> mDataList;

    public FrequentWordAdapter(Context mContext, List<FrequnetWord> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
    }

    @Override
    public int getCount() {
        // A null list is reported as zero rows; getItem and setUpView read the list directly, so
        // they rely on a non-null list and a position below this count.
        return mDataList != null ? mDataList.size() : 0;
    }

    @Override
    public FrequnetWord getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the row's index.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A row is inflated only when no recycled view is offered; its Holder goes into the tag so
        // later reuse skips the findViewById lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_frequent_word_layout, parent, false);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        setUpView(position, holder);

        return convertView;
    }

    private void setUpView(int position, Holder holder) {
        FrequnetWord frequnetWord = mDataList.get(position);

        // A null entry is skipped, so a recycled row keeps the text it showed before.
        if (holder != null &&
                frequnetWord != null) {
            holder.tvContent.setText(frequnetWord.getContent());
        }
    }

    class Holder {
        private TextView tvContent;

        public Holder(View view) {
            if (view != null) {
                tvContent = (TextView) view.findViewById(R.id.tv_content);
            }
        }
    }

}
