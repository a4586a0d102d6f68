/*
 * Binds the service-guarantee holder's three view fields to views found by id, and unbind clears
 * the same three fields.
 */
package com.welnozo.android.function.business.product.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.supertextview.SuperTextView;

public class ProductDetailServiceGuaranteeHolder$$ViewBinder<T extends ProductDetailServiceGuaranteeHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the field name if the id is missing, and castView checks the
        // view's type.
        target.btnServiceGuaranteeDetail = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.btn_service_guarantee_detail, "field 'btnServiceGuaranteeDetail'"), R.id.btn_service_guarantee_detail, "field 'btnServiceGuaranteeDetail'");
        target.llContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'"), R.id.ll_container, "field 'llContainer'");
        target.stvGuaranteeContent = (SuperTextView) finder.castView((View) finder.findRequiredView(source, R.id.stv_guarantee_content, "field 'stvGuaranteeContent'"), R.id.stv_guarantee_content, "field 'stvGuaranteeContent'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the references here means the fields are unusable until the next bind.
        target.btnServiceGuaranteeDetail = null;
        target.llContainer = null;
        target.stvGuaranteeContent = null;
    }
}
