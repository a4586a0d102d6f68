/*
 * Looks up the simple-info holder's six @Bind views under the source and assigns them to the
 * target's fields, then sets them all back to null on unbind.
 */
package com.welnozo.android.function.business.consult.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class ConsultCustomerInformationSimpleInfoHolder$$ViewBinder<T extends ConsultCustomerInformationSimpleInfoHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// Each text field goes through castView, so a view of the wrong type is reported with the
		// field name quoted here rather than failing later in the holder.
		target.tvNickname = finder.castView(finder.<View>findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'"), R.id.tv_nickname, "field 'tvNickname'");
		target.tvRoleName = finder.castView(finder.<View>findRequiredView(source, R.id.tv_role_name, "field 'tvRoleName'"), R.id.tv_role_name, "field 'tvRoleName'");
		target.tvRegionName = finder.castView(finder.<View>findRequiredView(source, R.id.tv_region_name, "field 'tvRegionName'"), R.id.tv_region_name, "field 'tvRegionName'");
		// llLayoutIndustry is cast to LinearLayout because the holder shows or hides it as a whole
		// group.
		target.llLayoutIndustry = finder.castView(finder.<View>findRequiredView(source, R.id.ll_layout_industry, "field 'llLayoutIndustry'"), R.id.ll_layout_industry, "field 'llLayoutIndustry'");
		target.tvIndustry = finder.castView(finder.<View>findRequiredView(source, R.id.tv_industry, "field 'tvIndustry'"), R.id.tv_industry, "field 'tvIndustry'");
		// dividerBottom is declared as a plain View, so it needs no cast.
		target.dividerBottom = finder.findRequiredView(source, R.id.divider_bottom, "field 'dividerBottom'");
	}

	@Override
	public void unbind(T target) {
		// Clearing mirrors bind field for field, so the target keeps no references into the
		// detached layout.
		target.tvNickname = null;
		target.tvRoleName = null;
		target.tvRegionName = null;
		target.llLayoutIndustry = null;
		target.tvIndustry = null;
		target.dividerBottom = null;
	}
}
