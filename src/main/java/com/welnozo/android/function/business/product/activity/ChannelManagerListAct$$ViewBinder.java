/*
 * ButterKnife binder for ChannelManagerListAct. bind looks up six required views by id and stores
 * them in the target's fields, casting all but vDivider, then attaches a click listener to the
 * back button that forwards to the target's onClick. unbind clears the six fields; the back button
 * is never stored in a field, so it has nothing to clear. A missing id in the inflated layout
 * makes findRequiredView fail during bind.
 */
package com.welnozo.android.function.business.product.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class ChannelManagerListAct$$ViewBinder<T extends ChannelManagerListAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    // No cast is needed because the vDivider field is a plain View.
    target.vDivider = view;
    view = finder.findRequiredView(source, R.id.rv_manager_list, "field 'rvManagerList'");
    target.rvManagerList = finder.castView(view, R.id.rv_manager_list, "field 'rvManagerList'");
    view = finder.findRequiredView(source, R.id.srl_manager_list, "field 'srlManagerList'");
    target.srlManagerList = finder.castView(view, R.id.srl_manager_list, "field 'srlManagerList'");
    view = finder.findRequiredView(source, R.id.empty_manager_list, "field 'emptyManagerList'");
    target.emptyManagerList = finder.castView(view, R.id.empty_manager_list, "field 'emptyManagerList'");
    view = finder.findRequiredView(source, R.id.status_manager_list, "field 'statusManagerList'");
    target.statusManagerList = finder.castView(view, R.id.status_manager_list, "field 'statusManagerList'");
    // The back button is only looked up to attach a listener, so its description names the method,
    // not a field.
    view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'onClick'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * The click listener set in bind stays on the back button; only field references are cleared.
   */
  @Override
  public void unbind(T target) {
    target.title = null;
    target.vDivider = null;
    target.rvManagerList = null;
    target.srlManagerList = null;
    target.emptyManagerList = null;
    target.statusManagerList = null;
  }
}
