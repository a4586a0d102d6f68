/*
 * Connects the value and label text views of TeamAnalysisAdapter.Holder with ButterKnife. Each
 * required view is found by id and cast to TextView, and unbind releases both references.
 */
package com.welnozo.android.function.business.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class TeamAnalysisAdapter$Holder$$ViewBinder<T extends TeamAnalysisAdapter.Holder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_value, "field 'tvValue'");
        target.tvValue = (TextView) finder.castView(view, R.id.tv_value, "field 'tvValue'");
        view = finder.findRequiredView(source, R.id.tv_label, "field 'tvLabel'");
        target.tvLabel = (TextView) finder.castView(view, R.id.tv_label, "field 'tvLabel'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the holder drop its views once the binding is undone.
        target.tvValue = null;
        target.tvLabel = null;
    }
}
