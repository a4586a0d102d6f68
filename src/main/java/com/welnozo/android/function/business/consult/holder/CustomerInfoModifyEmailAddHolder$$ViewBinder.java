/*
 * Finds the add button under the source, casts it to the target's ImageView field, and clears that
 * field on unbind.
 */
package com.welnozo.android.function.business.consult.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class CustomerInfoModifyEmailAddHolder$$ViewBinder<T extends CustomerInfoModifyEmailAddHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		target.btnAdd = finder.castView(finder.<View>findRequiredView(source, R.id.btn_add, "field 'btnAdd'"), R.id.btn_add, "field 'btnAdd'");
	}

	@Override
	public void unbind(T target) {
		// After unbind, the holder keeps no reference to the button.
		target.btnAdd = null;
	}
}
