/*
 * Looks up eleven views of the loan detail screen by id and stores each one in the matching field
 * of the activity. Each view goes through findRequiredView and then castView. A missing id or a
 * wrong view type therefore fails during bind, with the quoted field name in the message. No click
 * handlers are set. unbind nulls all eleven fields.
 */
package com.welnozo.android.function.business.home.estatetools.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class CalculatorDetailActivity$$ViewBinder<T extends com.welnozo.android.function.business.home.estatetools.activity.CalculatorDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView result is reused in the castView call that follows it, so the view
   * variable is overwritten field by field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_caldetail_loantotal, "field 'mTvLoantotal'");
    target.mTvLoantotal = finder.castView(view, R.id.tv_caldetail_loantotal, "field 'mTvLoantotal'");
    view = finder.findRequiredView(source, R.id.tv_caldetail_paytotal, "field 'mTvPaytotal'");
    target.mTvPaytotal = finder.castView(view, R.id.tv_caldetail_paytotal, "field 'mTvPaytotal'");
    view = finder.findRequiredView(source, R.id.tv_caldetail_months, "field 'mTvMonths'");
    target.mTvMonths = finder.castView(view, R.id.tv_caldetail_months, "field 'mTvMonths'");
    view = finder.findRequiredView(source, R.id.tv_caldetail_lixitotal, "field 'mTvLixitotal'");
    target.mTvLixitotal = finder.castView(view, R.id.tv_caldetail_lixitotal, "field 'mTvLixitotal'");
    view = finder.findRequiredView(source, R.id.tv_caldetail_monthpay, "field 'mTvMonthpay'");
    target.mTvMonthpay = finder.castView(view, R.id.tv_caldetail_monthpay, "field 'mTvMonthpay'");
    view = finder.findRequiredView(source, R.id.tv_caldetail_rate, "field 'mTvRate'");
    target.mTvRate = finder.castView(view, R.id.tv_caldetail_rate, "field 'mTvRate'");
    view = finder.findRequiredView(source, R.id.lv_caldetail_list, "field 'mLvList'");
    target.mLvList = finder.castView(view, R.id.lv_caldetail_list, "field 'mLvList'");
    view = finder.findRequiredView(source, R.id.tv_caldetail_isbx, "field 'mTvIsbx'");
    target.mTvIsbx = finder.castView(view, R.id.tv_caldetail_isbx, "field 'mTvIsbx'");
    view = finder.findRequiredView(source, R.id.tv_caldetail_sdrate, "field 'mTvSdrate'");
    target.mTvSdrate = finder.castView(view, R.id.tv_caldetail_sdrate, "field 'mTvSdrate'");
    view = finder.findRequiredView(source, R.id.tv_caldetail_gjjrate, "field 'mTvGjjrate'");
    target.mTvGjjrate = finder.castView(view, R.id.tv_caldetail_gjjrate, "field 'mTvGjjrate'");
    // The last binding is a container rather than a text view. Its visibility is switched by the
    // activity to show a second rate row.
    view = finder.findRequiredView(source, R.id.ll_caldetail_gjjrate, "field 'mLlGjjrate'");
    target.mLlGjjrate = finder.castView(view, R.id.ll_caldetail_gjjrate, "field 'mLlGjjrate'");
  }

  /**
   * Clears every reference set in bind, in the same order.
   */
  @Override public void unbind(T target) {
    target.mTvLoantotal = null;
    target.mTvPaytotal = null;
    target.mTvMonths = null;
    target.mTvLixitotal = null;
    target.mTvMonthpay = null;
    target.mTvRate = null;
    target.mLvList = null;
    target.mTvIsbx = null;
    target.mTvSdrate = null;
    target.mTvGjjrate = null;
    target.mLlGjjrate = null;
  }
}
