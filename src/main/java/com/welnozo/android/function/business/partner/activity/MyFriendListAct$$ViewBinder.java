/*
 * Copies the activity's views from its layout into the activity's fields, and sends clicks on the
 * action and back views to the activity's onClick through debounced listeners. bind must run after
 * the layout is inflated. unbind later sets every field it filled back to null. The four title-bar
 * ids come from the imported easeui R class. The list screen's own ids use the app's R class,
 * written out in full.
 */
package com.welnozo.android.function.business.partner.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.R;

/**
 * T is bounded by MyFriendListAct, so the binder can assign the activity's package-private fields
 * directly, with no reflection.
 */
public class MyFriendListAct$$ViewBinder<T extends MyFriendListAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is missing from the
        // layout. The description names the field or method that needed the view.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.tv_title, "field 'textTitle'");
        // One lookup serves both the textAction field and the click binding, so the same view
        // object gets the listener.
        view = finder.findRequiredView(source, R.id.ab_action, "field 'textAction' and method 'onClick'");
        target.textAction = finder.castView(view, R.id.ab_action, "field 'textAction'");
        // ButterKnife's debouncing listener drops a second click that arrives before the first has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.vDividerOfTitleBar = finder.findRequiredView(source, R.id.v_divider, "field 'vDividerOfTitleBar'");
        target.etSearch = finder.castView(finder.findRequiredView(source, com.welnozo.android.R.id.et_search, "field 'etSearch'"), com.welnozo.android.R.id.et_search, "field 'etSearch'");
        target.mSmartRefreshLayout = finder.castView(finder.findRequiredView(source, com.welnozo.android.R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'"), com.welnozo.android.R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
        target.rvFriend = finder.castView(finder.findRequiredView(source, com.welnozo.android.R.id.rv_friend, "field 'rvFriend'"), com.welnozo.android.R.id.rv_friend, "field 'rvFriend'");
        target.mIndexView = finder.castView(finder.findRequiredView(source, com.welnozo.android.R.id.indexBar, "field 'mIndexView'"), com.welnozo.android.R.id.indexBar, "field 'mIndexView'");
        target.stvHintText = finder.castView(finder.findRequiredView(source, com.welnozo.android.R.id.stv_hint_text, "field 'stvHintText'"), com.welnozo.android.R.id.stv_hint_text, "field 'stvHintText'");
        target.mDataEmptyView = finder.castView(finder.findRequiredView(source, com.welnozo.android.R.id.data_empty, "field 'mDataEmptyView'"), com.welnozo.android.R.id.data_empty, "field 'mDataEmptyView'");
        target.mStatusView = finder.castView(finder.findRequiredView(source, com.welnozo.android.R.id.status_view, "field 'mStatusView'"), com.welnozo.android.R.id.status_view, "field 'mStatusView'");
        // The back view is looked up only to attach a listener. No field keeps it.
        view = finder.findRequiredView(source, R.id.ab_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the activity's references to its views. The click listeners
        // stay attached to the views themselves.
        target.textTitle = null;
        target.textAction = null;
        target.vDividerOfTitleBar = null;
        target.etSearch = null;
        target.mSmartRefreshLayout = null;
        target.rvFriend = null;
        target.mIndexView = null;
        target.stvHintText = null;
        target.mDataEmptyView = null;
        target.mStatusView = null;
    }
}
