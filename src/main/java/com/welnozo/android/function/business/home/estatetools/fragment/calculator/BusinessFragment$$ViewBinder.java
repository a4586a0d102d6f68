/*
 * Wires BusinessFragment's annotated view fields and its click handler to the views of the
 * fragment's layout. bind looks up each required view by id in source, casts it to the field's
 * declared type and stores it on the target. It then gives eight views a debouncing click listener
 * that forwards to target.onClick, and onClick tells them apart by view id. unbind nulls the same
 * twelve view fields so the target no longer holds those views; the listeners are left on the
 * views.
 */
package com.welnozo.android.function.business.home.estatetools.fragment.calculator;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

/**
 * The type bound lets bind and unbind write BusinessFragment's package-visible view fields
 * directly, for the fragment or any subclass.
 */
public class BusinessFragment$$ViewBinder<T extends BusinessFragment> implements ButterKnife.ViewBinder<T> {

	/**
	 * Each lookup is required, so a layout without one of these ids fails here rather than leaving
	 * a null field. The quoted text names the field or method in that failure.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		// castView converts the found view to the field's type; the id and description are passed
		// again so a type mismatch can name them too.
		target.mTvFormula = finder.castView((View) finder.findRequiredView(source, R.id.tv_business_formula, "field 'mTvFormula'"), R.id.tv_business_formula, "field 'mTvFormula'");
		target.mEdPrice = finder.castView((View) finder.findRequiredView(source, R.id.ed_business_price, "field 'mEdPrice'"), R.id.ed_business_price, "field 'mEdPrice'");
		target.mEdArea = finder.castView((View) finder.findRequiredView(source, R.id.ed_business_area, "field 'mEdArea'"), R.id.ed_business_area, "field 'mEdArea'");
		target.mTvPercentage = finder.castView((View) finder.findRequiredView(source, R.id.tv_business_percentage, "field 'mTvPercentage'"), R.id.tv_business_percentage, "field 'mTvPercentage'");
		target.mTvYear = finder.castView((View) finder.findRequiredView(source, R.id.tv_business_year, "field 'mTvYear'"), R.id.tv_business_year, "field 'mTvYear'");
		target.mTvRate = finder.castView((View) finder.findRequiredView(source, R.id.tv_business_rate, "field 'mTvRate'"), R.id.tv_business_rate, "field 'mTvRate'");
		target.mTvTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_business_time, "field 'mTvTime'"), R.id.tv_business_time, "field 'mTvTime'");
		target.mTvType = finder.castView((View) finder.findRequiredView(source, R.id.tv_business_type, "field 'mTvType'"), R.id.tv_business_type, "field 'mTvType'");
		target.mEdCalRate = finder.castView((View) finder.findRequiredView(source, R.id.ed_business_calrate, "field 'mEdCalRate'"), R.id.ed_business_calrate, "field 'mEdCalRate'");
		target.mLlIsArea = finder.castView((View) finder.findRequiredView(source, R.id.ll_business_isarea, "field 'mLlIsArea'"), R.id.ll_business_isarea, "field 'mLlIsArea'");
		target.mLlTotalPrice = finder.castView((View) finder.findRequiredView(source, R.id.ll_business_totalprice, "field 'mLlTotalPrice'"), R.id.ll_business_totalprice, "field 'mLlTotalPrice'");
		target.mEdTotalPrice = finder.castView((View) finder.findRequiredView(source, R.id.ed_business_totalprice, "field 'mEdTotalPrice'"), R.id.ed_business_totalprice, "field 'mEdTotalPrice'");
		((View) finder.findRequiredView(source, R.id.ll_business_formula, "method 'onClick'")). setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) {  target.onClick(p0);}});
		((View) finder.findRequiredView(source, R.id.ll_business_percentage, "method 'onClick'")). setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) {  target.onClick(p0);}});
		((View) finder.findRequiredView(source, R.id.ll_business_year, "method 'onClick'")). setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) {  target.onClick(p0);}});
		((View) finder.findRequiredView(source, R.id.ll_business_rate, "method 'onClick'")). setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) {  target.onClick(p0);}});
		((View) finder.findRequiredView(source, R.id.ll_business_type, "method 'onClick'")). setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) {  target.onClick(p0);}});
		((View) finder.findRequiredView(source, R.id.bt_calulator_start, "method 'onClick'")). setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) {  target.onClick(p0);}});
		((View) finder.findRequiredView(source, R.id.bt_calulator_re, "method 'onClick'")). setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) {  target.onClick(p0);}});
		((View) finder.findRequiredView(source, R.id.ll_business_time, "method 'onClick'")). setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View p0) {  target.onClick(p0);}});
	}

	/**
	 * Reached through ButterKnife.unbind from the fragment's onDestroyView; it clears only the
	 * fields that bind assigned.
	 */
	@Override public void unbind(T target) {

		target.mTvFormula=null;
		target.mEdPrice=null;
		target.mEdArea=null;
		target.mTvPercentage=null;
		target.mTvYear=null;
		target.mTvRate=null;
		target.mTvTime=null;
		target.mTvType=null;
		target.mEdCalRate= null;
		target.mLlIsArea=null;
		target.mLlTotalPrice=null;
		target.mEdTotalPrice=null;
	}
	  
}
