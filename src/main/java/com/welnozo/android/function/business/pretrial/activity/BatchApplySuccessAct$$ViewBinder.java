/*
 * Binds the views and click handlers of a BatchApplySuccessAct under ButterKnife's ViewBinder
 * contract. bind looks up each view in source through the finder and casts it into the matching
 * target field. It then attaches debounced click listeners that forward to target.onClick. unbind
 * later clears the field references.
 */
package com.welnozo.android.function.business.pretrial.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class BatchApplySuccessAct$$ViewBinder<T extends com.welnozo.android.function.business.pretrial.activity.BatchApplySuccessAct>
    implements ButterKnife.ViewBinder<T> {

  /**
   * Each findRequiredView fails with an error naming its description string if the id is absent
   * from source. castView fails the same way if the view's type does not fit the field. A layout
   * lacking any of these ids therefore cannot be bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // 控件
    view = finder.findRequiredView(source, 2131299371, "field 'title'");
    target.title = finder.castView(view, 2131299371, "field 'title'");
    view = finder.findRequiredView(source, R.id.tool_bar_btn_close, "field 'btnClose'");
    target.btnClose = finder.castView(view, R.id.tool_bar_btn_close, "field 'btnClose'");
    view = finder.findRequiredView(source, com.hyphenate.easeui.R.id.v_divider, "field 'dividerBelowTitleBar'");
    // Stored without castView because the field is a plain View.
    target.dividerBelowTitleBar = view;
    view = finder.findRequiredView(source, R.id.ll_batch_total_and_success, "field 'llBatchTotalAndSuccess'");
    target.llBatchTotalAndSuccess =
            finder.castView(view, R.id.ll_batch_total_and_success, "field 'llBatchTotalAndSuccess'");
    view = finder.findRequiredView(source, R.id.tv_success_num, "field 'tvSuccessNum'");
    target.tvSuccessNum =
            finder.castView(view, R.id.tv_success_num, "field 'tvSuccessNum'");
    view = finder.findRequiredView(source, R.id.tv_total_num, "field 'tvTotalNum'");
    target.tvTotalNum =
            finder.castView(view, R.id.tv_total_num, "field 'tvTotalNum'");
    // 事件
    view = finder.findRequiredView(source, 2131298680, "method 'onClick'");
    // Both listeners forward to one onClick, which tells the two views apart by id. The debouncing
    // listener drops a click that arrives while an earlier one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_check_detail, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The listeners set in bind stay on their views; only these fields are reset.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.btnClose = null;
    target.dividerBelowTitleBar = null;
    target.llBatchTotalAndSuccess = null;
    target.tvSuccessNum = null;
    target.tvTotalNum = null;
  }
}
