/*
 * Fills the option screen's title, container and empty-view fields from the layout by id. It
 * routes one more view's click to the activity's onClick through a debouncing listener. Unbind
 * nulls the three fields.
 */
package com.welnozo.android.function.business.smart.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;
import com.welnozo.android.widget.DataEmptyView;

public class SmartMatchOptionActivity$$ViewBinder<T extends SmartMatchOptionActivity> implements ButterKnife.ViewBinder<T> {
    public SmartMatchOptionActivity$$ViewBinder() {
    }

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The description string names the field if the id is missing or the view has the wrong
        // type.
        target.textTitle = (TextView)finder.castView((View)finder.findRequiredView(source, 2131299371, "field \'textTitle\'"), 2131299371, "field \'textTitle\'");
        target.layoutScrollViewContainer = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.layout_scroll_view_container, "field \'layoutScrollViewContainer\'"), R.id.layout_scroll_view_container, "field \'layoutScrollViewContainer\'");
        target.mEmptyView = (DataEmptyView)finder.castView((View)finder.findRequiredView(source, 2131296906, "field \'mEmptyView\'"), 2131296906, "field \'mEmptyView\'");
        // This view is bound only for its click and has no field, so unbind leaves it alone.
        View view = (View)finder.findRequiredView(source, 2131298680, "method \'onClick\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The click listener set in bind stays on its view after these fields are cleared.
        target.textTitle = null;
        target.layoutScrollViewContainer = null;
        target.mEmptyView = null;
    }
}
