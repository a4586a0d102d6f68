/*
 * Binds the four views of RepaymentScheduleAdapter.RepaymentScheduleHolder. bind finds each one by
 * id in the source and casts the image and both text views. The divider is stored as a plain View,
 * so it needs no cast. Each lookup requires the view to exist, and the string names the field in
 * the error. unbind sets all four fields to null.
 */
package com.welnozo.android.function.business.product.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class RepaymentScheduleAdapter$RepaymentScheduleHolder$$ViewBinder<T extends RepaymentScheduleAdapter.RepaymentScheduleHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_layout_top, "field 'ivLayoutTop'");
    target.ivLayoutTop = (ImageView) finder.castView(view, R.id.iv_layout_top, "field 'ivLayoutTop'");
    view = (View) finder.findRequiredView(source, R.id.divider_top, "field 'dividerTop'");
    target.dividerTop = view;
    view = (View) finder.findRequiredView(source, R.id.tv_period, "field 'tvPeriod'");
    target.tvPeriod = (TextView) finder.castView(view, R.id.tv_period, "field 'tvPeriod'");
    view = (View) finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = (TextView) finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
  }

  @Override
  public void unbind(T target) {
    target.ivLayoutTop = null;
    target.dividerTop = null;
    target.tvPeriod = null;
    target.tvAmount = null;
  }
}
