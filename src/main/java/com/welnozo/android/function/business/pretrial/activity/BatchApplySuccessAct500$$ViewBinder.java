/*
 * Connects BatchApplySuccessAct500's title, divider and two count views to their layout views, and
 * hooks up its two clickable views. unbind clears the field references. This file imports the
 * com.hyphenate.easeui R class, so the unqualified R.id.v_divider comes from there, while the
 * app's own ids are written fully qualified.
 */
package com.welnozo.android.function.business.pretrial.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.R;

public class BatchApplySuccessAct500$$ViewBinder<T extends BatchApplySuccessAct500>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131299371, "field 'title'");
    target.title = finder.castView(view, 2131299371, "field 'title'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    // Assigned directly because the field's type is View, so no cast is needed.
    target.vDivider = view;
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_success_num, "field 'tvSuccessNum'");
    target.tvSuccessNum = finder.castView(view, com.welnozo.android.R.id.tv_success_num, "field 'tvSuccessNum'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_total_num, "field 'tvTotalNum'");
    target.tvTotalNum = finder.castView(view, com.welnozo.android.R.id.tv_total_num, "field 'tvTotalNum'");
    // Both clicks go through debounced listeners to one onClick, which switches on the view id.
    view = finder.findRequiredView(source, 2131298680, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.welnozo.android.R.id.btn_check_detail, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Listeners stay attached to their views; only the four fields are reset.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.vDivider = null;
    target.tvSuccessNum = null;
    target.tvTotalNum = null;
  }
}
