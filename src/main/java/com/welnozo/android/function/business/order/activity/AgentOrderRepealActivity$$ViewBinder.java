/*
 * Connects AgentOrderRepealActivity's annotated fields to the views found in the given source, and
 * sends clicks on the close icon and on the confirm button to the activity's onClick. unbind
 * clears the same five fields. bind must run before the activity touches any of these fields,
 * because they stay null until then.
 */
package com.welnozo.android.function.business.order.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class AgentOrderRepealActivity$$ViewBinder<T extends AgentOrderRepealActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent, so every bound
    // field is non-null once bind returns. castView then casts the view to the field's declared
    // type.
    view = finder.findRequiredView(source, 2131298096, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, 2131298096, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.cl_layout_other_reason, "field 'clLayoutOtherReason'");
    target.clLayoutOtherReason = finder.castView(view, R.id.cl_layout_other_reason, "field 'clLayoutOtherReason'");
    view = finder.findRequiredView(source, R.id.et_other_reason, "field 'etOtherReason'");
    target.etOtherReason = finder.castView(view, R.id.et_other_reason, "field 'etOtherReason'");
    view = finder.findRequiredView(source, R.id.tv_count_of_other_reason, "field 'tvCountOfOtherReason'");
    target.tvCountOfOtherReason = finder.castView(view, R.id.tv_count_of_other_reason, "field 'tvCountOfOtherReason'");
    view = finder.findRequiredView(source, 2131298398, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, 2131298398, "field 'mStatusView'");
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    // DebouncingOnClickListener ignores a click that comes right after another one, so a quick
    // double tap on confirm does not send the repeal request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.stv_btn_confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here. The click listeners set in bind stay on their views.
    target.mRecyclerView = null;
    target.clLayoutOtherReason = null;
    target.etOtherReason = null;
    target.tvCountOfOtherReason = null;
    target.mStatusView = null;
  }
}
