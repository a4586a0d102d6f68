/*
 * ButterKnife view binder that fills the three view fields of SmartMatchAdapter.Holder from an
 * item view and clears them again on unbind.
 */
package com.welnozo.android.function.business.smart.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class SmartMatchAdapter$Holder$$ViewBinder<T extends SmartMatchAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the field name in its message when an id is absent; castView
        // turns the found view into the field's type.
        target.tvLabel = finder.castView(finder.<View>findRequiredView(source, R.id.tv_label, "field 'tvLabel'"), R.id.tv_label, "field 'tvLabel'");
        target.tvValue = finder.castView(finder.<View>findRequiredView(source, R.id.tv_value, "field 'tvValue'"), R.id.tv_value, "field 'tvValue'");
        target.dividerBottom = finder.findRequiredView(source, R.id.divider_bottom, "field 'dividerBottom'");
    }

    @Override
    public void unbind(T target) {
        target.tvLabel = null;
        target.tvValue = null;
        target.dividerBottom = null;
    }
}
