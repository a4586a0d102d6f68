/*
 * Generated ButterKnife binder that copies seven views from the activity's layout into the
 * package-visible fields of CitySelectActivity. bind looks up each view by id and casts it to the
 * field's declared type. The quoted field name is only used in the error message when the lookup
 * or cast fails. unbind sets the same seven fields back to null.
 */
package com.welnozo.android.function.business.common.city;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.OKIndexView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.supertextview.SuperTextView;

public class CitySelectActivity$$ViewBinder<T extends CitySelectActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws rather than returning null, so a layout without any of these ids
        // fails here instead of failing later on first use of the field.
        view = finder.findRequiredView(source, R.id.tv_close, "field 'tvClose'");
        target.tvClose = finder.castView(view, R.id.tv_close, "field 'tvClose'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.fl_search_layout, "field 'flSearch'");
        target.flSearch = finder.castView(view, R.id.fl_search_layout, "field 'flSearch'");
        view = finder.findRequiredView(source, R.id.rv_city, "field 'rvCity'");
        target.rvCity = finder.castView(view, R.id.rv_city, "field 'rvCity'");
        view = finder.findRequiredView(source, R.id.status_view, "field 'statusView'");
        target.statusView = finder.castView(view, R.id.status_view, "field 'statusView'");
        view = finder.findRequiredView(source, R.id.indexView, "field 'indexView'");
        target.indexView = finder.castView(view, R.id.indexView, "field 'indexView'");
        view = finder.findRequiredView(source, R.id.stv_hint_text, "field 'stvHintText'");
        target.stvHintText = finder.castView(view, R.id.stv_hint_text, "field 'stvHintText'");
    }

    /**
     * Every field set in bind is cleared here, so adding a binding above also needs a matching
     * null assignment.
     */
    @Override
    public void unbind(T target) {
        target.tvClose = null;
        target.tvTitle = null;
        target.flSearch = null;
        target.rvCity = null;
        target.statusView = null;
        target.indexView = null;
        target.stvHintText = null;
    }
}
