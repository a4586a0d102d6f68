/*
 * Connects the earnings screen's layout to its fields and click handler. bind looks up each
 * required view in the source, casts it to the target field's type and stores it, then attaches
 * debounced listeners that all forward to target.onClick. unbind clears only the stored fields,
 * and the listeners stay on the views. The description strings passed with each lookup name the
 * field or method being bound, and they label the error reported when a required view is missing
 * or has the wrong type.
 */
package com.welnozo.android.function.business.earning.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.mikephil.charting.charts.LineChart;
import com.welnozo.android.R;

public class MyEarningsAct$$ViewBinder<T extends com.welnozo.android.function.business.earning.activity.MyEarningsAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each step overwrites it before reading it.
    View view;
    view = finder.findRequiredView(source, 2131299371, "field 'title'");
    target.title = finder.castView(view, 2131299371, "field 'title'");
    // This id comes from the easeui R class rather than the app's R. The same view gets both the
    // field and a click listener, which the description string reflects.
    view = finder.findRequiredView(source, com.hyphenate.easeui.R.id.ab_action, "field 'abAction' and method 'onClick'");
    target.abAction = finder.castView(view, com.hyphenate.easeui.R.id.ab_action, "field 'abAction'");
    // ButterKnife's debouncing listener suppresses a second click that arrives before the first
    // has been handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_scroll_view_container, "field 'llScrollViewContainer'");
    target.llScrollViewContainer = finder.castView(view, R.id.ll_scroll_view_container, "field 'llScrollViewContainer'");
    view = finder.findRequiredView(source, R.id.text_account_amount, "field 'textAccountAmount'");
    target.textAccountAmount = finder.castView(view, R.id.text_account_amount, "field 'textAccountAmount'");
    view = finder.findRequiredView(source, R.id.text_predict_earnings, "field 'textPredictEarnings'");
    target.textPredictEarnings = finder.castView(view, R.id.text_predict_earnings, "field 'textPredictEarnings'");
    view = finder.findRequiredView(source, R.id.text_total_earnings, "field 'textTotalEarnings'");
    target.textTotalEarnings = finder.castView(view, R.id.text_total_earnings, "field 'textTotalEarnings'");
    view = finder.findRequiredView(source, R.id.text_withdraw_amount, "field 'textWithdrawAmount'");
    target.textWithdrawAmount = finder.castView(view, R.id.text_withdraw_amount, "field 'textWithdrawAmount'");
    view = finder.findRequiredView(source, R.id.line_chart, "field 'lineChart'");
    target.lineChart = finder.castView(view, R.id.line_chart, "field 'lineChart'");
    // The two filler views are stored as plain View, so no cast is needed; the activity later
    // resizes them to fill spare height.
    view = finder.findRequiredView(source, R.id.flexible_view_01, "field 'flexibleView01'");
    target.flexibleView01 = view;
    view = finder.findRequiredView(source, R.id.flexible_view_02, "field 'flexibleView02'");
    target.flexibleView02 = view;
    // This view is bound only for its click, with no field, but it must still exist in the layout
    // or the lookup fails.
    view = finder.findRequiredView(source, 2131298680, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_apply_withdraw, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_withdraw_intro_explain, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view references are dropped; the listeners added in bind remain attached to the
    // views.
    target.title = null;
    target.abAction = null;
    target.llScrollViewContainer = null;
    target.textAccountAmount = null;
    target.textPredictEarnings = null;
    target.textTotalEarnings = null;
    target.textWithdrawAmount = null;
    target.lineChart = null;
    target.flexibleView01 = null;
    target.flexibleView02 = null;
  }
}
