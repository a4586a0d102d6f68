/*
 * Wires the credit-card web screen's title and action text views into the activity, and sends
 * clicks on the action view and on the left title-bar area to its onClick. Every lookup is
 * required, so bind must run on an inflated layout that holds all three ids. unbind clears only
 * the two view fields and leaves the listeners on the views.
 */
package com.welnozo.android.function.business.product.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.R;

public class CreditCardWebActivity$$ViewBinder<T extends CreditCardWebActivity> implements
        ButterKnife.ViewBinder<T> {
    /**
     * Binds the views and click listeners of the target.
     *
     * @param acceptor the acceptor
     * @param target   the target
     * @param source   the source
     */
    @Override
    public void bind(final ButterKnife.Finder acceptor, final T target, Object source) {
        target.tvTitle = acceptor.castView((View) acceptor.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        View view;
        // One lookup serves both the tvAction field and its click listener, so the view is found
        // once and reused below.
        view = (View) acceptor.findRequiredView(source, R.id.ab_action, "field 'tvAction' and method 'onClick'");
        target.tvAction = acceptor.castView(view, R.id.ab_action, "field 'tvAction'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) acceptor.findRequiredView(source, R.id.ll_left, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.tvAction = null;
    }
}
