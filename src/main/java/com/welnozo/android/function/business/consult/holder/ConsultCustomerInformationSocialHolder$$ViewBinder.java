/*
 * Assigns the social holder's label, value and divider fields from views found under the source,
 * and nulls them on unbind.
 */
package com.welnozo.android.function.business.consult.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class ConsultCustomerInformationSocialHolder$$ViewBinder<T extends ConsultCustomerInformationSocialHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// Both text views are required; a missing id makes findRequiredView fail and name the
		// field given in the quoted string.
		target.tvLabel = finder.castView(finder.<View>findRequiredView(source, R.id.tv_label, "field 'tvLabel'"), R.id.tv_label, "field 'tvLabel'");
		target.tvValue = finder.castView(finder.<View>findRequiredView(source, R.id.tv_value, "field 'tvValue'"), R.id.tv_value, "field 'tvValue'");
		target.dividerBottom = finder.findRequiredView(source, R.id.divider_bottom, "field 'dividerBottom'");
	}

	@Override
	public void unbind(T target) {
		// Unbind drops all three references, so the target no longer points into the old layout.
		target.tvLabel = null;
		target.tvValue = null;
		target.dividerBottom = null;
	}
}
