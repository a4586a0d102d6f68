/*
 * Finds the social row's type label, value field, right-side layout and remove button by id and
 * stores them in the holder's fields; unbind nulls all four.
 */
package com.welnozo.android.function.business.consult.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.ClearEditText;

public class CustomerInfoModifySocialHolder$$ViewBinder<T extends CustomerInfoModifySocialHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView makes each of the four ids mandatory, so a wrong layout fails as soon as
     * the holder is constructed; castView yields each field's type, ClearEditText for etValue.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
        view = finder.findRequiredView(source, R.id.et_value, "field 'etValue'");
        target.etValue = finder.castView(view, R.id.et_value, "field 'etValue'");
        view = finder.findRequiredView(source, R.id.rl_layout_right, "field 'rlLayoutRight'");
        target.rlLayoutRight = finder.castView(view, R.id.rl_layout_right, "field 'rlLayoutRight'");
        view = finder.findRequiredView(source, R.id.btn_remove, "field 'btnRemove'");
        target.btnRemove = finder.castView(view, R.id.btn_remove, "field 'btnRemove'");
    }

    @Override
    public void unbind(T target) {
        target.tvType = null;
        target.etValue = null;
        target.rlLayoutRight = null;
        target.btnRemove = null;
    }
}
