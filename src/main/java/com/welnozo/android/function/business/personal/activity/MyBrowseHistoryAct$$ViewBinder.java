/*
 * Wires the browse-history screen's views into the target's fields with ButterKnife. bind looks up
 * each required view by resource id, casts it into the matching field, and attaches a debouncing
 * click listener where the screen handles clicks. Five views (clear, edit, select-all, back and
 * delete) send their clicks to the target's single onClick, which tells them apart by view id.
 * unbind clears the eleven view fields afterwards.
 */
package com.welnozo.android.function.business.personal.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class MyBrowseHistoryAct$$ViewBinder<T extends MyBrowseHistoryAct> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView call carries a description naming the field or method that needs the
     * view, so a layout without that id fails with a message pointing at that member.
     */
    @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each click listener is attached right after its own
    // lookup and before view is reassigned.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
    target.tvClear = finder.castView(view, R.id.tv_clear, "field 'tvClear'");
    // The debouncing listener ignores a click that comes too soon after one it has just handled,
    // so rapid taps do not run the same action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctv_select_all, "field 'ctvSelectAll' and method 'onClick'");
    target.ctvSelectAll = finder.castView(view, R.id.ctv_select_all, "field 'ctvSelectAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_bottom, "field 'layoutBottom'");
    target.layoutBottom = finder.castView(view, R.id.layout_bottom, "field 'layoutBottom'");
    view = finder.findRequiredView(source, R.id.fl_browse_history, "field 'flBrowseHistory'");
    target.flBrowseHistory = finder.castView(view, R.id.fl_browse_history, "field 'flBrowseHistory'");
    view = finder.findRequiredView(source, R.id.rv_browse_history, "field 'rvBrowseHistory'");
    target.rvBrowseHistory = finder.castView(view, R.id.rv_browse_history, "field 'rvBrowseHistory'");
    view = finder.findRequiredView(source, R.id.empty_browse_history, "field 'emptyBrowseHistory'");
    target.emptyBrowseHistory = finder.castView(view, R.id.empty_browse_history, "field 'emptyBrowseHistory'");
    view = finder.findRequiredView(source, R.id.srl_browse_history, "field 'srlBrowseHistory'");
    target.srlBrowseHistory = finder.castView(view, R.id.srl_browse_history, "field 'srlBrowseHistory'");
    view = finder.findRequiredView(source, R.id.status_browse_history, "field 'statusBrowseHistory'");
    target.statusBrowseHistory = finder.castView(view, R.id.status_browse_history, "field 'statusBrowseHistory'");
    view = finder.findRequiredView(source, R.id.btn_back_to_top, "field 'btnBackToTop'");
    target.btnBackToTop = finder.castView(view, R.id.btn_back_to_top, "field 'btnBackToTop'");
    // The back and delete views are needed only for their clicks, so no field is assigned for
    // them.
    view = finder.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ctv_delete, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the eleven field references are cleared; the click listeners set in bind stay on the
   * views.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvClear = null;
    target.tvEdit = null;
    target.ctvSelectAll = null;
    target.layoutBottom = null;
    target.flBrowseHistory = null;
    target.rvBrowseHistory = null;
    target.emptyBrowseHistory = null;
    target.srlBrowseHistory = null;
    target.statusBrowseHistory = null;
    target.btnBackToTop = null;
  }
}
