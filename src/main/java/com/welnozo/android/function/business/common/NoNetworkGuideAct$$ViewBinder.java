/*
 * Connects NoNetworkGuideAct's annotated fields to its views: bind finds five views by id, casts
 * each into its field and routes clicks on one more view to target.onClick, and unbind nulls the
 * five fields again.
 */
package com.welnozo.android.function.business.common;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoNetworkGuideAct$$ViewBinder<T extends NoNetworkGuideAct>
    implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the source has no view with the given id, so every listed view
    // must exist in the layout.
    view = finder.findRequiredView(source, 2131299371, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131299371, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'srlNoNetwork'");
    target.srlNoNetwork = finder.castView(view, R.id.smart_refresh_layout, "field 'srlNoNetwork'");
    view = finder.findRequiredView(source, R.id.tv_text_01, "field 'tvText01'");
    target.tvText01 = finder.castView(view, R.id.tv_text_01, "field 'tvText01'");
    view = finder.findRequiredView(source, R.id.tv_text_02, "field 'tvText02'");
    target.tvText02 = finder.castView(view, R.id.tv_text_02, "field 'tvText02'");
    view = finder.findRequiredView(source, R.id.tv_text_03, "field 'tvText03'");
    target.tvText03 = finder.castView(view, R.id.tv_text_03, "field 'tvText03'");
    view = finder.findRequiredView(source, 2131298680, "method 'onClick'");
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listener stays on its view.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.srlNoNetwork = null;
    target.tvText01 = null;
    target.tvText02 = null;
    target.tvText03 = null;
  }
}
