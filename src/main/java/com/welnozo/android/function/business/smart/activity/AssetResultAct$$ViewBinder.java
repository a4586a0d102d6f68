/*
 * Binds the views of AssetResultAct for ButterKnife. bind looks up each required view in source,
 * casts it into the matching activity field, and gives five of the views a debouncing click
 * listener that forwards to the activity's single onClick. unbind sets only the view fields back
 * to null; the listeners stay attached to their views. bind must run before the activity touches
 * any of these fields, and after unbind every field it cleared reads null.
 */
package com.welnozo.android.function.business.smart.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.R;

public class AssetResultAct$$ViewBinder<T extends AssetResultAct> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an exception naming the description string when the id
   * is missing from the layout, so a renamed or removed id fails here at bind time instead of as a
   * later null dereference.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Ids come from two R classes: ab_action and v_divider from com.hyphenate.easeui.R, the rest
    // from com.welnozo.android.R. Each must match the R used by the same @Bind or @OnClick in the
    // activity.
    view = finder.findRequiredView(source, com.welnozo.android.R.id.title, "field 'title'");
    target.title = finder.castView(view, com.welnozo.android.R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDividerOfTitleBar'");
    // The field is declared as a plain View, so no castView step is needed.
    target.vDividerOfTitleBar = view;
    view = finder.findRequiredView(source, R.id.ab_action, "field 'abAction' and method 'onClick'");
    target.abAction = finder.castView(view, R.id.ab_action, "field 'abAction'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // reaches onClick once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.welnozo.android.R.id.et_loan_amount, "field 'etLoanAmount'");
    target.etLoanAmount = finder.castView(view, com.welnozo.android.R.id.et_loan_amount, "field 'etLoanAmount'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.rv_result, "field 'rvResult'");
    target.rvResult = finder.castView(view, com.welnozo.android.R.id.rv_result, "field 'rvResult'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.btn_change_sequence, "field 'btnChangeSequence' and method 'onClick'");
    target.btnChangeSequence = finder.castView(view, com.welnozo.android.R.id.btn_change_sequence, "field 'btnChangeSequence'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_change_sequence, "field 'tvChangeSequence'");
    target.tvChangeSequence = finder.castView(view, com.welnozo.android.R.id.tv_change_sequence, "field 'tvChangeSequence'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.text_tip, "field 'textTip'");
    target.textTip = finder.castView(view, com.welnozo.android.R.id.text_tip, "field 'textTip'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.btn_batch_pretrial, "field 'btnBatchPretrial' and method 'onClick'");
    target.btnBatchPretrial = finder.castView(view, com.welnozo.android.R.id.btn_batch_pretrial, "field 'btnBatchPretrial'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.welnozo.android.R.id.status_view, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, com.welnozo.android.R.id.status_view, "field 'mStatusView'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.data_empty_view, "field 'mDataEmptyView'");
    target.mDataEmptyView = finder.castView(view, com.welnozo.android.R.id.data_empty_view, "field 'mDataEmptyView'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.content_parent, "field 'contentParent'");
    target.contentParent = finder.castView(view, com.welnozo.android.R.id.content_parent, "field 'contentParent'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.cl_layout_footer, "field 'clLayoutFooter'");
    target.clLayoutFooter = finder.castView(view, com.welnozo.android.R.id.cl_layout_footer, "field 'clLayoutFooter'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_reset, "field 'tvReset' and method 'onClick'");
    target.tvReset = finder.castView(view, com.welnozo.android.R.id.tv_reset, "field 'tvReset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_back has a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, com.welnozo.android.R.id.btn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.vDividerOfTitleBar = null;
    target.abAction = null;
    target.etLoanAmount = null;
    target.rvResult = null;
    target.btnChangeSequence = null;
    target.tvChangeSequence = null;
    target.textTip = null;
    target.btnBatchPretrial = null;
    target.mStatusView = null;
    target.mDataEmptyView = null;
    target.contentParent = null;
    target.clLayoutFooter = null;
    target.tvReset = null;
  }
}
