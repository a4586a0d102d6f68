/*
 * Finds the industry row's label, value and other-text views by resource id, stores them in the
 * holder's package-visible fields and sets them back to null on unbind. ButterKnife.bind in the
 * holder's constructor runs it, so the fields are filled before the holder's bind reads them.
 */
package com.welnozo.android.function.business.consult.holder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class CustomerInfoModifyIndustryHolder$$ViewBinder<T extends CustomerInfoModifyIndustryHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails on a missing id, so the row layout must contain all three ids.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.label_industry, "field 'labelIndustry'");
        target.labelIndustry = finder.castView(view, R.id.label_industry, "field 'labelIndustry'");
        view = finder.findRequiredView(source, R.id.tv_value, "field 'tvValue'");
        target.tvValue = finder.castView(view, R.id.tv_value, "field 'tvValue'");
        view = finder.findRequiredView(source, R.id.et_other, "field 'etOther'");
        target.etOther = finder.castView(view, R.id.et_other, "field 'etOther'");
    }

    @Override
    public void unbind(T target) {
        target.labelIndustry = null;
        target.tvValue = null;
        target.etOther = null;
    }
}
