/*
 * Connects a PretrialCustomerListActivity to its views. bind finds each required view in source by
 * id, casts it to the field's type and stores it on the target. It also attaches click listeners
 * that pass taps on the back button and the hint-close icon to target.onClick. unbind nulls the
 * same eleven view fields but leaves the listeners on the views. Until bind has run, every one of
 * these fields on the activity is null.
 */
package com.welnozo.android.function.business.pretrial.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.R;

public class PretrialCustomerListActivity$$ViewBinder<T extends PretrialCustomerListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the click listener. The description names both, so a
    // missing view reports what needed it.
    view = finder.findRequiredView(source, com.welnozo.android.R.id.rl_tool_back, "field 'rlToolBack' and method 'onClick'");
    target.rlToolBack = finder.castView(view, com.welnozo.android.R.id.rl_tool_back, "field 'rlToolBack'");
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a double tap
    // on back does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSearch = finder.castView(finder.findRequiredView(source, com.welnozo.android.R.id.et_search, "field 'etSearch'"), com.welnozo.android.R.id.et_search, "field 'etSearch'");
    // There is no castView here because the field is a plain View. The id comes from the
    // com.hyphenate.easeui R class imported above, not from the com.welnozo.android R used for the
    // other ids.
    target.dividerOfToolBar = finder.findRequiredView(source, R.id.v_divider, "field 'dividerOfToolBar'");
    target.mSmartRefreshLayout = finder.castView(finder.findRequiredView(source, com.welnozo.android.R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'"), com.welnozo.android.R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, com.welnozo.android.R.id.rv_content, "field 'mRecyclerView'"), com.welnozo.android.R.id.rv_content, "field 'mRecyclerView'");
    target.mDataEmptyView = finder.castView(finder.findRequiredView(source, com.welnozo.android.R.id.view_empty, "field 'mDataEmptyView'"), com.welnozo.android.R.id.view_empty, "field 'mDataEmptyView'");
    target.stvHintText = finder.castView(finder.findRequiredView(source, com.welnozo.android.R.id.stv_hint_text, "field 'stvHintText'"), com.welnozo.android.R.id.stv_hint_text, "field 'stvHintText'");
    target.mStatusView = finder.castView(finder.findRequiredView(source, com.welnozo.android.R.id.status_view, "field 'mStatusView'"), com.welnozo.android.R.id.status_view, "field 'mStatusView'");
    target.mIndexView = finder.castView(finder.findRequiredView(source, com.welnozo.android.R.id.index_view, "field 'mIndexView'"), com.welnozo.android.R.id.index_view, "field 'mIndexView'");
    target.layoutCommonHintText = finder.castView(finder.findRequiredView(source, com.welnozo.android.R.id.layout_common_hint_text, "field 'layoutCommonHintText'"), com.welnozo.android.R.id.layout_common_hint_text, "field 'layoutCommonHintText'");
    target.tvCommonHintText = finder.castView(finder.findRequiredView(source, com.welnozo.android.R.id.tv_common_hint_text, "field 'tvCommonHintText'"), com.welnozo.android.R.id.tv_common_hint_text, "field 'tvCommonHintText'");
    // The close icon is looked up only to receive a listener and has no field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, com.welnozo.android.R.id.iv_common_hint_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only field references are cleared, and the listeners set in bind stay on the views.
    target.rlToolBack = null;
    target.etSearch = null;
    target.dividerOfToolBar = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.mDataEmptyView = null;
    target.stvHintText = null;
    target.mStatusView = null;
    target.mIndexView = null;
    target.layoutCommonHintText = null;
    target.tvCommonHintText = null;
  }
}
