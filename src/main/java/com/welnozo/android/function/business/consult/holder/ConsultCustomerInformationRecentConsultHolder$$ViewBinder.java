/*
 * Wires the recent-consult holder's two @Bind fields to views found under the source, and clears
 * them again on unbind.
 */
package com.welnozo.android.function.business.consult.holder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class ConsultCustomerInformationRecentConsultHolder$$ViewBinder<T extends ConsultCustomerInformationRecentConsultHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// findRequiredView fails with the quoted field name when the id is absent, and castView
		// converts the found view to the LinearLayout field type.
		target.llContainer = finder.castView(finder.<View>findRequiredView(source, R.id.ll_container, "field 'llContainer'"), R.id.ll_container, "field 'llContainer'");
		target.dividerBottom = finder.findRequiredView(source, R.id.divider_bottom, "field 'dividerBottom'");
	}

	@Override
	public void unbind(T target) {
		// Nulling the fields drops the target's references to the old layout.
		target.llContainer = null;
		target.dividerBottom = null;
	}
}
