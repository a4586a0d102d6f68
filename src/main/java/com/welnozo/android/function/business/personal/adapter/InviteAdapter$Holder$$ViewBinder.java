/*
 * Connects the three TextViews of an InviteAdapter.Holder to their layout views when
 * ButterKnife.bind runs, and clears them on unbind. findRequiredView fails with the quoted field
 * description if a view id is absent, and castView fails if the view is not a TextView; note that
 * tv_date feeds tvCreateTime.
 */
package com.welnozo.android.function.business.personal.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class InviteAdapter$Holder$$ViewBinder<T extends InviteAdapter.Holder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
		target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
		view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
		target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
		view = finder.findRequiredView(source, R.id.tv_date, "field 'tvCreateTime'");
		target.tvCreateTime = finder.castView(view, R.id.tv_date, "field 'tvCreateTime'");
	}

	@Override
	public void unbind(T target) {
		target.tvName = null;
		target.tvMobile = null;
		target.tvCreateTime = null;
	}
}
