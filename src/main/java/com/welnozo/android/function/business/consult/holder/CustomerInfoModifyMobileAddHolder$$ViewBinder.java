/*
 * Finds the add button of the mobile-add row by id, stores it in the holder's btnAdd field and
 * clears it on unbind; findRequiredView fails if the layout lacks that id.
 */
package com.welnozo.android.function.business.consult.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class CustomerInfoModifyMobileAddHolder$$ViewBinder<T extends CustomerInfoModifyMobileAddHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;

        view = finder.findRequiredView(source, R.id.btn_add, "field 'btnAdd'");
        target.btnAdd = finder.castView(view, R.id.btn_add, "field 'btnAdd'");
    }

    @Override
    public void unbind(T target) {
        target.btnAdd = null;
    }
}
