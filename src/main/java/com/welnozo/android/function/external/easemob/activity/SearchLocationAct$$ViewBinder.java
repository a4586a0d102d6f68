/*
 * Binds SearchLocationAct's search box, result list, empty view and title into the target's fields
 * by id. It also makes the back view call target.clickView, without keeping a field for that view.
 * unbind nulls the four fields; tv_back has no field, so nothing is cleared for it.
 */
package com.welnozo.android.function.external.easemob.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class SearchLocationAct$$ViewBinder<T extends SearchLocationAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup throws if its id is missing from the layout, and castView checks the view
        // against the field's declared type.
        view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        // The back view is looked up only to attach the debounced listener; clickView takes no
        // argument, so the clicked view is not passed on.
        view = finder.findRequiredView(source, R.id.tv_back, "method 'clickView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.etSearch = null;
        target.recyclerView = null;
        target.emptyView = null;
        target.title = null;
    }
}
