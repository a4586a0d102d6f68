/*
 * Wires the record-list screen's views into the activity's fields. For each id, bind looks up a
 * required view and casts it into the matching target field. For the delete button, the action
 * label and the return button, it also attaches a debouncing click listener that forwards to
 * target.onClick. unbind then clears every field that bind assigned.
 */
package com.welnozo.android.function.business.home.estatetools.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class ChaDangRecordActivity$$ViewBinder<T extends com.welnozo.android.function.business.home.estatetools.activity.ChaDangRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_msgcenter_list, "field 'mLvList'");
    target.mLvList = finder.castView(view, R.id.lv_msgcenter_list, "field 'mLvList'");
    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
    target.mSmartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
    view = finder.findRequiredView(source, R.id.data_empty_view, "field 'mDataEmptyView'");
    target.mDataEmptyView = finder.castView(view, R.id.data_empty_view, "field 'mDataEmptyView'");
    // The description string names both the field and the click method, so a missing view reports
    // both uses in its error.
    view = finder.findRequiredView(source, R.id.bt_msgcenter_delete, "field 'mBtDelete' and method 'onClick'");
    target.mBtDelete = finder.castView(view, R.id.bt_msgcenter_delete, "field 'mBtDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tool_bar_btn_close, "field 'toolBarBtnClose'");
    target.toolBarBtnClose = finder.castView(view, R.id.tool_bar_btn_close, "field 'toolBarBtnClose'");
    // This id comes from the easeui R class rather than the app's own R, and the activity's @Bind
    // and @OnClick use the same id.
    view = finder.findRequiredView(source, com.hyphenate.easeui.R.id.ab_action, "field 'abAction' and method 'onClick'");
    target.abAction = finder.castView(view, com.hyphenate.easeui.R.id.ab_action, "field 'abAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // The return button is looked up only to receive a click listener; it has no field, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ab_return, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Each field set in bind is nulled here, so the activity holds no view references after
    // unbinding.
    target.mLvList = null;
    target.mSmartRefreshLayout = null;
    target.mStatusView = null;
    target.mDataEmptyView = null;
    target.mBtDelete = null;
    target.toolBarBtnClose = null;
    target.abAction = null;
    target.title = null;
  }
}
