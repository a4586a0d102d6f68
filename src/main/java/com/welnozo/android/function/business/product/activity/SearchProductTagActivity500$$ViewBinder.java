/*
 * Binds the search screen's views by resource id into the target activity's fields, then clears
 * those fields on unbind. The action and confirm views also route their clicks to the target's
 * onClick through a debounced listener.
 */
package com.welnozo.android.function.business.product.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.R;
import com.welnozo.android.widget.ClearEditText;
import com.welnozo.android.widget.DataEmptyView;

public class SearchProductTagActivity500$$ViewBinder<T extends SearchProductTagActivity500> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The action view is looked up once and kept in view, because it both fills tvAction and
        // receives the click listener; the found view must exist or the lookup fails with a
        // message naming the field.
        View view = (View) finder.findRequiredView(source, R.id.ab_action, "field 'tvAction' and method 'onClick'");
        target.tvAction = (TextView) finder.castView(view, R.id.ab_action, "field 'tvAction'");
        // The debounced listener forwards the click to target.onClick only after filtering rapid
        // repeats, so a quick double tap on cancel cannot end the screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etSearch = (ClearEditText) finder.castView((View) finder.findRequiredView(source, com.welnozo.android.R.id.et_search, "field 'etSearch'"), com.welnozo.android.R.id.et_search, "field 'etSearch'");
        target.layoutContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, com.welnozo.android.R.id.layout_container, "field 'layoutContainer'"), com.welnozo.android.R.id.layout_container, "field 'layoutContainer'");
        // The same view variable is reused for the confirm button, which is likewise both a field
        // and a click source.
        view = (View) finder.findRequiredView(source, com.welnozo.android.R.id.btn_ensure, "field 'btnEnsure' and method 'onClick'");
        target.btnEnsure = (CheckedTextView) finder.castView(view, com.welnozo.android.R.id.btn_ensure, "field 'btnEnsure'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mDataEmptyView = (DataEmptyView) finder.castView((View) finder.findRequiredView(source, com.welnozo.android.R.id.tip_list_empty, "field 'mDataEmptyView'"), com.welnozo.android.R.id.tip_list_empty, "field 'mDataEmptyView'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields set in bind are nulled, so the activity no longer holds these views
        // after unbinding.
        target.tvAction = null;
        target.etSearch = null;
        target.layoutContainer = null;
        target.btnEnsure = null;
        target.mDataEmptyView = null;
    }
}
