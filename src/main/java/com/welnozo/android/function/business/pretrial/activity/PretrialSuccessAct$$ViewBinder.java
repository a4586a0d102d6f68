/*
 * Binds the success screen's title, divider, number, hint and batch-count views into the target,
 * and gives the back button and the check-detail button one click listener each, both forwarding
 * to target.onClick. The divider id comes from com.hyphenate.easeui.R and is stored as a plain
 * View without a cast; every other id names com.welnozo.android.R in full. unbind nulls the seven
 * view fields but leaves the click listeners on their views.
 */
package com.welnozo.android.function.business.pretrial.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.R;

public class PretrialSuccessAct$$ViewBinder<T extends PretrialSuccessAct> implements ButterKnife.ViewBinder<T> {
  @SuppressWarnings("unchecked")
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, com.welnozo.android.R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, com.welnozo.android.R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'dividerBelowTitleBar'");
    // No castView is needed here, because the field is typed View and any view class fits it.
    target.dividerBelowTitleBar = view;
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_pretrial_no, "field 'tvPretrialNo'");
    target.tvPretrialNo = (TextView) finder.castView(view, com.welnozo.android.R.id.tv_pretrial_no, "field 'tvPretrialNo'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_hint, "field 'tvHint'");
    target.tvHint = (TextView) finder.castView(view, com.welnozo.android.R.id.tv_hint, "field 'tvHint'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.ll_batch_total_and_success, "field 'llBatchTotalAndSuccess'");
    target.llBatchTotalAndSuccess = (LinearLayout) finder.castView(view, com.welnozo.android.R.id.ll_batch_total_and_success, "field 'llBatchTotalAndSuccess'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_success_num, "field 'tvSuccessNum'");
    target.tvSuccessNum = (TextView) finder.castView(view, com.welnozo.android.R.id.tv_success_num, "field 'tvSuccessNum'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_total_num, "field 'tvTotalNum'");
    target.tvTotalNum = (TextView) finder.castView(view, com.welnozo.android.R.id.tv_total_num, "field 'tvTotalNum'");
    // The back button is not stored in a field; only its listener is needed, and onClick tells the
    // two buttons apart by view id.
    view = finder.findRequiredView(source, com.welnozo.android.R.id.toolbar_btn_back, "method 'onClick'");
    // ButterKnife's debouncing listener is meant to drop rapid repeat taps before they reach
    // doClick, which keeps a double tap from posting the event and finishing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The check-detail button forwards to the same onClick; the switch on its id picks the detail
    // branch.
    view = finder.findRequiredView(source, com.welnozo.android.R.id.btn_check_detail, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the seven field references are cleared; the two listeners set in bind stay attached.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.dividerBelowTitleBar = null;
    target.tvPretrialNo = null;
    target.tvHint = null;
    target.llBatchTotalAndSuccess = null;
    target.tvSuccessNum = null;
    target.tvTotalNum = null;
  }
}
