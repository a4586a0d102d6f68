/*
 * Bundles a text view, a list of options and an index, all fixed by the constructor and read
 * through getters. Nothing here checks that the index falls inside the list.
 */
package com.welnozo.android.eventbus;

import android.widget.TextView;

import com.welnozo.android.request.bean.Option;

import java.util.List;

public class OptionClickEvent {

    private TextView textView;
    private List<Option> options;
    private int position;

    public OptionClickEvent(TextView textView, List<Option> options, int position) {
        this.textView = textView;
        this.options = options;
        this.position = position;
    }

    public TextView getTextView() {
        return textView;
    }

    public List<Option> getOptions() {
        return options;
    }

    public int getPosition() {
        return position;
    }
}
