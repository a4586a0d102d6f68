/*
 * Binds the header holder's avatar image and its last name, first name and company inputs to views
 * under the source, and clears all four on unbind.
 */
package com.welnozo.android.function.business.consult.holder;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.CircleImageView;

public class CustomerInfoModifyHeaderHolder$$ViewBinder<T extends CustomerInfoModifyHeaderHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// civAvatar is cast to the CircleImageView widget and the other three to EditText; each
		// reports its quoted field name if the view is missing or of another type.
		target.civAvatar = finder.castView(finder.<View>findRequiredView(source, R.id.civ_avatar, "field 'civAvatar'"), R.id.civ_avatar, "field 'civAvatar'");
		target.etLastName = finder.castView(finder.<View>findRequiredView(source, R.id.et_last_name, "field 'etLastName'"), R.id.et_last_name, "field 'etLastName'");
		target.etFirstName = finder.castView(finder.<View>findRequiredView(source, R.id.et_first_name, "field 'etFirstName'"), R.id.et_first_name, "field 'etFirstName'");
		target.etCompanyName = finder.castView(finder.<View>findRequiredView(source, R.id.et_company_name, "field 'etCompanyName'"), R.id.et_company_name, "field 'etCompanyName'");
	}

	@Override
	public void unbind(T target) {
		// Unbind releases every reference that bind assigned.
		target.civAvatar = null;
		target.etLastName = null;
		target.etFirstName = null;
		target.etCompanyName = null;
	}
}
