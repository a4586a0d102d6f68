/*
 * Connects the views of a CustomerProfileAct to its fields and sends its clicks to target.onClick.
 * bind looks up each view by id in the source through the finder, casts it, and stores it in the
 * matching field. The back row and the hint close icon each get a DebouncingOnClickListener that
 * forwards to the same onClick. unbind clears the same eight fields again.
 */
package com.welnozo.android.function.business.order.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class CustomerProfileAct$$ViewBinder<T extends CustomerProfileAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This view is needed both as a field and as a click source, so it is held in the local
    // variable to attach the listener after the cast.
    view = finder.findRequiredView(source, R.id.rl_tool_back, "field 'rlToolBack' and method 'onClick'");
    target.rlToolBack = finder.castView(view, R.id.rl_tool_back, "field 'rlToolBack'");
    // A DebouncingOnClickListener ignores rapid repeat taps before passing a click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSearch = finder.castView(finder.findRequiredView(source, R.id.et_search, "field 'etSearch'"), R.id.et_search, "field 'etSearch'");
    target.llLayoutTip = finder.castView(finder.findRequiredView(source, R.id.layout_common_hint_text, "field 'llLayoutTip'"), R.id.layout_common_hint_text, "field 'llLayoutTip'");
    target.tvCommonHintText = finder.castView(finder.findRequiredView(source, R.id.tv_common_hint_text, "field 'tvCommonHintText'"), R.id.tv_common_hint_text, "field 'tvCommonHintText'");
    target.rvOfCustomer = finder.castView(finder.findRequiredView(source, R.id.rv_of_customer, "field 'rvOfCustomer'"), R.id.rv_of_customer, "field 'rvOfCustomer'");
    target.indexBar = finder.castView(finder.findRequiredView(source, R.id.index_bar, "field 'indexBar'"), R.id.index_bar, "field 'indexBar'");
    target.emptyView = finder.castView(finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'"), R.id.empty_view, "field 'emptyView'");
    target.statusView = finder.castView(finder.findRequiredView(source, R.id.status_view, "field 'statusView'"), R.id.status_view, "field 'statusView'");
    // The close icon has no field. It is looked up only to attach a click handler, and onClick
    // tells it apart from the back row by view id.
    view = finder.findRequiredView(source, R.id.iv_common_hint_close, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners set in bind stay attached to the
    // views.
    target.rlToolBack = null;
    target.etSearch = null;
    target.llLayoutTip = null;
    target.tvCommonHintText = null;
    target.rvOfCustomer = null;
    target.indexBar = null;
    target.emptyView = null;
    target.statusView = null;
  }
}
