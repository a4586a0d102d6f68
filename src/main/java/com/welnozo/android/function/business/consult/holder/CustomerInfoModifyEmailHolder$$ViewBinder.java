/*
 * Fills the email holder's four @Bind fields from views under the source: the type label, the
 * ClearEditText input, the right-hand layout and the remove button. All four are nulled on unbind.
 */
package com.welnozo.android.function.business.consult.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.ClearEditText;

public class CustomerInfoModifyEmailHolder$$ViewBinder<T extends CustomerInfoModifyEmailHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		target.tvType = finder.castView(finder.<View>findRequiredView(source, R.id.tv_type, "field 'tvType'"), R.id.tv_type, "field 'tvType'");
		// etValue is cast to the ClearEditText widget type, so the layout must declare that widget
		// under et_value or castView fails.
		target.etValue = finder.castView(finder.<View>findRequiredView(source, R.id.et_value, "field 'etValue'"), R.id.et_value, "field 'etValue'");
		target.rlLayoutRight = finder.castView(finder.<View>findRequiredView(source, R.id.rl_layout_right, "field 'rlLayoutRight'"), R.id.rl_layout_right, "field 'rlLayoutRight'");
		target.btnRemove = finder.castView(finder.<View>findRequiredView(source, R.id.btn_remove, "field 'btnRemove'"), R.id.btn_remove, "field 'btnRemove'");
	}

	@Override
	public void unbind(T target) {
		// Unbind clears every field that bind set.
		target.tvType = null;
		target.etValue = null;
		target.rlLayoutRight = null;
		target.btnRemove = null;
	}
}
