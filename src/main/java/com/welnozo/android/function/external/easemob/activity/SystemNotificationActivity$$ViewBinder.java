/*
 * Binds SystemNotificationActivity's title, swipe-refresh layout, notification list and empty tip
 * into the target's fields by id. Clicks on the back view go to target.clickLeft through a
 * debounced listener. unbind clears the four fields; the back view has no field, and its listener
 * stays attached.
 */
package com.welnozo.android.function.external.easemob.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class SystemNotificationActivity$$ViewBinder<T extends SystemNotificationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        // The field is named refreshLayout while the id is swipe_refresh_layout. The description
        // string names the field, so a failed lookup or cast points at it.
        view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.empty_tip, "field 'emptyTip'");
        target.emptyTip = finder.castView(view, R.id.empty_tip, "field 'emptyTip'");
        // The back view is bound only for its click; clickLeft takes no argument.
        view = finder.findRequiredView(source, R.id.tv_back, "method 'clickLeft'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickLeft();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.title = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.emptyTip = null;
    }
}
