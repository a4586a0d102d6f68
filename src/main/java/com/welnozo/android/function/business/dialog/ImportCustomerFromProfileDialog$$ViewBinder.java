/*
 * Connects the profile dialog's three text fields and two buttons to their layout views and clears
 * them again. bind finds each id under source, fails with the quoted field name if one is missing,
 * then casts the view to the field's declared type.
 */
package com.welnozo.android.function.business.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class ImportCustomerFromProfileDialog$$ViewBinder<T extends ImportCustomerFromProfileDialog> implements
		ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_applicant_name, "field 'tvApplicantName'");
		target.tvApplicantName = finder.castView(view, R.id.tv_applicant_name, "field 'tvApplicantName'");
		view = finder.findRequiredView(source, R.id.tv_applicant_id_card_no, "field 'tvApplicantIdCardNo'");
		target.tvApplicantIdCardNo = finder.castView(view, R.id.tv_applicant_id_card_no, "field 'tvApplicantIdCardNo'");
		view = finder.findRequiredView(source, R.id.tv_agent_name, "field 'tvAgentName'");
		target.tvAgentName = finder.castView(view, R.id.tv_agent_name, "field 'tvAgentName'");
		view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'");
		target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
		view = finder.findRequiredView(source, R.id.btn_ensure, "field 'btnEnsure'");
		target.btnEnsure = finder.castView(view, R.id.btn_ensure, "field 'btnEnsure'");
	}

	/**
	 * Nulls exactly the five fields bind set, so the dialog releases its views.
	 */
	@Override
	public void unbind(T target) {
		target.tvApplicantName = null;
		target.tvApplicantIdCardNo = null;
		target.tvAgentName = null;
		target.btnCancel = null;
		target.btnEnsure = null;
	}
}
