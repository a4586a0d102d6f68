/*
 * Connects the consultation dialog's nine view fields, including the frame around the agency logo,
 * to their layout views and clears them again. bind looks up each id under source, fails with the
 * quoted field name if an id is absent, and casts the view to the field's declared type. unbind
 * nulls all nine fields so the dialog keeps no view references after unbinding.
 */
package com.welnozo.android.function.business.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class ImportCustomerFromConsultDialog$$ViewBinder<T extends ImportCustomerFromConsultDialog> implements
		ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.iv_agency_logo, "field 'ivAgencyLogo'");
		target.ivAgencyLogo = finder.castView(view, R.id.iv_agency_logo, "field 'ivAgencyLogo'");
		// castView casts to the field's type, here FrameLayout, so the view with this id must be a
		// FrameLayout or a subclass, or binding fails.
		view = finder.findRequiredView(source, R.id.fl_agency_logo, "field 'flAgencyLogo'");
		target.flAgencyLogo = finder.castView(view, R.id.fl_agency_logo, "field 'flAgencyLogo'");
		view = finder.findRequiredView(source, R.id.tv_agency_and_product_name, "field 'tvAgencyAndProductName'");
		target.tvAgencyAndProductName = finder.castView(view, R.id.tv_agency_and_product_name,
				"field 'tvAgencyAndProductName'");
		view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'");
		target.tvCustomerName = finder.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'");
		view = finder.findRequiredView(source, R.id.tv_customer_id_card_no, "field 'tvCustomerIdCardNo'");
		target.tvCustomerIdCardNo = finder.castView(view, R.id.tv_customer_id_card_no, "field 'tvCustomerIdCardNo'");
		view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
		target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
		view = finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact'");
		target.tvContact = finder.castView(view, R.id.tv_contact, "field 'tvContact'");
		view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'");
		target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
		view = finder.findRequiredView(source, R.id.btn_ensure, "field 'btnEnsure'");
		target.btnEnsure = finder.castView(view, R.id.btn_ensure, "field 'btnEnsure'");
	}

	/**
	 * Every field bind assigned is reset here; the two methods must list the same fields when the
	 * layout changes.
	 */
	@Override
	public void unbind(T target) {
		target.ivAgencyLogo = null;
		target.flAgencyLogo = null;
		target.tvAgencyAndProductName = null;
		target.tvCustomerName = null;
		target.tvCustomerIdCardNo = null;
		target.tvCreateTime = null;
		target.tvContact = null;
		target.btnCancel = null;
		target.btnEnsure = null;
	}
}
