/*
 * Connects the appointment dialog's view fields to views in its layout and clears them again. bind
 * looks up each id under the given source, casts the view to the field's declared type and stores
 * it on the target. unbind sets the same seven fields back to null, so the dialog no longer holds
 * its views.
 */
package com.welnozo.android.function.business.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class ImportCustomerFromAppointDialog$$ViewBinder<T extends ImportCustomerFromAppointDialog> implements
		ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails when the id is absent, and the quoted text names the field in
		// that error, so a layout missing this id fails at bind time instead of leaving a null
		// field.
		view = finder.findRequiredView(source, R.id.iv_agency_logo, "field 'ivAgencyLogo'");
		target.ivAgencyLogo = finder.castView(view, R.id.iv_agency_logo, "field 'ivAgencyLogo'");
		view = finder.findRequiredView(source, R.id.tv_agency_product_name, "field 'tvAgencyProductName'");
		target.tvAgencyProductName = finder.castView(view, R.id.tv_agency_product_name, "field 'tvAgencyProductName'");
		view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'");
		target.tvCustomerName = finder.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'");
		view = finder.findRequiredView(source, R.id.tv_appoint_time, "field 'tvAppointTime'");
		target.tvAppointTime = finder.castView(view, R.id.tv_appoint_time, "field 'tvAppointTime'");
		view = finder.findRequiredView(source, R.id.tv_appoint_content, "field 'tvAppointContent'");
		target.tvAppointContent = finder.castView(view, R.id.tv_appoint_content, "field 'tvAppointContent'");
		view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'");
		target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
		view = finder.findRequiredView(source, R.id.btn_ensure, "field 'btnEnsure'");
		target.btnEnsure = finder.castView(view, R.id.btn_ensure, "field 'btnEnsure'");
	}

	/**
	 * Nulls exactly the fields bind assigned; a field added to bind also needs a line here.
	 */
	@Override
	public void unbind(T target) {
		target.ivAgencyLogo = null;
		target.tvAgencyProductName = null;
		target.tvCustomerName = null;
		target.tvAppointTime = null;
		target.tvAppointContent = null;
		target.btnCancel = null;
		target.btnEnsure = null;
	}
}
