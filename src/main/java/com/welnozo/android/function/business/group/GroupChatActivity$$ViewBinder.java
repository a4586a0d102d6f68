/*
 * Connects GroupChatActivity's header title, header action, centre tip and status view to their
 * fields, and sends clicks on the action and return views to target.onClick. Each listener is
 * ButterKnife's DebouncingOnClickListener, which drops clicks that arrive in quick succession.
 * unbind clears the four fields but leaves the click listeners on the views.
 */
package com.welnozo.android.function.business.group;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.R;

/**
 * A bare R here means com.hyphenate.easeui.R, so ab_action is looked up by that library's id. The
 * other ids name com.welnozo.android.R explicitly.
 */
public class GroupChatActivity$$ViewBinder<T extends GroupChatActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvHeaderTitle = finder.castView(finder.findRequiredView(source, com.welnozo.android.R.id.tv_header_title, "field 'tvHeaderTitle'"), com.welnozo.android.R.id.tv_header_title, "field 'tvHeaderTitle'");
        // The action view is looked up once and used both for the tvHeaderRight field and for its
        // click listener.
        View view = finder.findRequiredView(source, R.id.ab_action, "field 'tvHeaderRight' and method 'onClick'");
        target.tvHeaderRight = finder.castView(view, R.id.ab_action, "field 'tvHeaderRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mStvTipInCenter = finder.castView(finder.findRequiredView(source, com.welnozo.android.R.id.stv_tip_in_center, "field 'mStvTipInCenter'"), com.welnozo.android.R.id.stv_tip_in_center, "field 'mStvTipInCenter'");
        target.mStatusView = finder.castView(finder.findRequiredView(source, com.welnozo.android.R.id.statusView, "field 'mStatusView'"), com.welnozo.android.R.id.statusView, "field 'mStatusView'");
        // The return view has no field; it is looked up only to attach a click listener, reusing
        // the view variable.
        view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_header_return, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvHeaderTitle = null;
        target.tvHeaderRight = null;
        target.mStvTipInCenter = null;
        target.mStatusView = null;
    }
}
