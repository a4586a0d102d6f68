/*
 * Connects AppointRecordListActivity to its layout. It looks up the list, the content layout and
 * the delete button by id and stores them in the activity's fields. It routes clicks on the delete
 * button and on the left and right header views to the activity's onClick. unbind clears the three
 * fields again.
 */
package com.welnozo.android.function.business.home.estatetools.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;
import com.welnozo.android.widget.BaseContentLayout;

public class AppointRecordListActivity$$ViewBinder<T extends AppointRecordListActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the given description if the id is missing, and castView
        // converts the view to the field's type.
        view = finder.findRequiredView(source, R.id.lv_appointrecord_list, "field 'mLvList'");
        target.mLvList = finder.castView(view, R.id.lv_appointrecord_list, "field 'mLvList'");
        view = finder.findRequiredView(source, R.id.layout_baserefresh_content,
                "field 'mBaseContent'");
        target.mBaseContent = finder.castView(view, R.id.layout_baserefresh_content,
                "field 'mBaseContent'");
        view = finder.findRequiredView(source, R.id.bt_appointrecord_delete,
                "field 'mBtDelete' and method 'onClick'");
        target.mBtDelete = finder.castView(view, R.id.bt_appointrecord_delete, "field 'mBtDelete'");
        // The delete button is both stored and given a click listener; the debouncing listener
        // filters rapid repeated taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.right, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.left, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override public void unbind(T target) {
        // Only the fields are cleared; the click listeners stay on the views.
        target.mLvList = null;
        target.mBaseContent = null;
        target.mBtDelete = null;
    }
}
