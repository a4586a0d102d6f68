/*
 * Connects the twenty view fields of a BrowseProductHolder to the views of its row layout when
 * ButterKnife.bind runs in the holder constructor, and nulls the same twenty fields on unbind.
 * Each lookup uses findRequiredView, so a layout missing any of these ids makes binding fail with
 * the quoted field name in the message instead of leaving a null field. castView casts to the
 * field's declared type, so changing a field's type without changing the layout makes binding
 * fail.
 */
package com.welnozo.android.function.business.personal.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class BrowseProductHolder$$ViewBinder<T extends BrowseProductHolder> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for every lookup; each view is assigned before the next lookup
		// overwrites it.
		View view;
		// ctvSelect shows the row's checked state and flSelectView wraps it; bindView drives both
		// from the edit-mode flags.
		view = finder.findRequiredView(source, R.id.ctv_select, "field 'ctvSelect'");
		target.ctvSelect = finder.castView(view, R.id.ctv_select, "field 'ctvSelect'");
		view = finder.findRequiredView(source, R.id.fl_select_view, "field 'flSelectView'");
		target.flSelectView = finder.castView(view, R.id.fl_select_view, "field 'flSelectView'");
		// The two dividers are declared as plain View in the holder, so they are assigned directly
		// without castView.
		view = finder.findRequiredView(source, R.id.v_divider_of_top, "field 'vDividerOfTop'");
		target.vDividerOfTop = view;
		// The agency logo is a RoundImageView that Glide loads into; the cast fails if the layout
		// uses a different class.
		view = finder.findRequiredView(source, R.id.iv_agency_logo, "field 'ivAgencyLogo'");
		target.ivAgencyLogo = finder.castView(view, R.id.iv_agency_logo, "field 'ivAgencyLogo'");
		view = finder.findRequiredView(source, R.id.iv_direct_product, "field 'ivDirectProduct'");
		target.ivDirectProduct = finder.castView(view, R.id.iv_direct_product, "field 'ivDirectProduct'");
		view = finder.findRequiredView(source, R.id.fl_agency_logo, "field 'flAgencyLogo'");
		target.flAgencyLogo = finder.castView(view, R.id.fl_agency_logo, "field 'flAgencyLogo'");
		view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
		target.tvProductName = finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");
		view = finder.findRequiredView(source, R.id.fl_product_name, "field 'flProductName'");
		target.flProductName = finder.castView(view, R.id.fl_product_name, "field 'flProductName'");
		// The tag container is a FlexboxLayout that initProductTag clears and refills on every
		// bind.
		view = finder.findRequiredView(source, R.id.flex_product_item, "field 'flexProductItem'");
		target.flexProductItem = finder.castView(view, R.id.flex_product_item, "field 'flexProductItem'");
		view = finder.findRequiredView(source, R.id.fl_flex_tag, "field 'flFlexTag'");
		target.flFlexTag = finder.castView(view, R.id.fl_flex_tag, "field 'flFlexTag'");
		view = finder.findRequiredView(source, R.id.tv_product_description, "field 'tvProductDescription'");
		target.tvProductDescription = finder.castView(view, R.id.tv_product_description, "field 'tvProductDescription'");
		view = finder.findRequiredView(source, R.id.tv_product_rate, "field 'tvProductRate'");
		target.tvProductRate = finder.castView(view, R.id.tv_product_rate, "field 'tvProductRate'");
		view = finder.findRequiredView(source, R.id.tv_product_amount, "field 'tvProductAmount'");
		target.tvProductAmount = finder.castView(view, R.id.tv_product_amount, "field 'tvProductAmount'");
		view = finder.findRequiredView(source, R.id.layout_rate_and_amount, "field 'layoutRateAndAmount'");
		target.layoutRateAndAmount = finder.castView(view, R.id.layout_rate_and_amount, "field 'layoutRateAndAmount'");
		view = finder.findRequiredView(source, R.id.tv_award_label, "field 'tvAwardLabel'");
		target.tvAwardLabel = finder.castView(view, R.id.tv_award_label, "field 'tvAwardLabel'");
		view = finder.findRequiredView(source, R.id.tv_award_value, "field 'tvAwardValue'");
		target.tvAwardValue = finder.castView(view, R.id.tv_award_value, "field 'tvAwardValue'");
		// initEarning shows either llLayoutAward or tvNoEarning, inside llLayoutAwardContainer,
		// whose visibility depends on the user's role.
		view = finder.findRequiredView(source, R.id.ll_layout_award, "field 'llLayoutAward'");
		target.llLayoutAward = finder.castView(view, R.id.ll_layout_award, "field 'llLayoutAward'");
		view = finder.findRequiredView(source, R.id.tv_no_earning, "field 'tvNoEarning'");
		target.tvNoEarning = finder.castView(view, R.id.tv_no_earning, "field 'tvNoEarning'");
		view = finder.findRequiredView(source, R.id.ll_layout_award_container, "field 'llLayoutAwardContainer'");
		target.llLayoutAwardContainer = finder.castView(view, R.id.ll_layout_award_container, "field 'llLayoutAwardContainer'");
		view = finder.findRequiredView(source, R.id.v_divider_of_bottom, "field 'vDividerOfBottom'");
		target.vDividerOfBottom = view;
	}

	/**
	 * Clears every field set in bind, so the holder keeps no views after unbinding; a field added
	 * to bind must be cleared here too.
	 */
	@Override
	public void unbind(T target) {
		target.ctvSelect = null;
		target.flSelectView = null;
		target.vDividerOfTop = null;
		target.ivAgencyLogo = null;
		target.ivDirectProduct = null;
		target.flAgencyLogo = null;
		target.tvProductName = null;
		target.flProductName = null;
		target.flexProductItem = null;
		target.flFlexTag = null;
		target.tvProductDescription = null;
		target.tvProductRate = null;
		target.tvProductAmount = null;
		target.layoutRateAndAmount = null;
		target.tvAwardLabel = null;
		target.tvAwardValue = null;
		target.llLayoutAward = null;
		target.tvNoEarning = null;
		target.llLayoutAwardContainer = null;
		target.vDividerOfBottom = null;
	}
}
