/*
 * Connects the hot-tag row's text view to ProductHotTagAdapter.ViewHolder with ButterKnife: bind
 * finds item_child, casts it into tvHotTag, and unbind clears it.
 */
package com.welnozo.android.function.business.main.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.supertextview.SuperTextView;

public class ProductHotTagAdapter$ViewHolder$$ViewBinder<T extends ProductHotTagAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, quoting the field description, if the row layout has no
        // item_child view.
        view = finder.findRequiredView(source, R.id.item_child, "field 'tvHotTag'");
        target.tvHotTag = (SuperTextView) finder.castView(view, R.id.item_child, "field 'tvHotTag'");
    }

    @Override
    public void unbind(T target) {
        target.tvHotTag = null;
    }
}
