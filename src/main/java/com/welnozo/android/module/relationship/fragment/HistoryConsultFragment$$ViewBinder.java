/*
 * Wires views from a HistoryConsultFragment layout into the fragment's fields and routes clicks on
 * three views to the fragment's single onClick method. It uses ButterKnife's Finder, so lookups go
 * through whatever source object the finder accepts. bind must run after the layout is inflated
 * and before any bound field is read. unbind only clears the seven field references.
 */
package com.welnozo.android.module.relationship.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;
import com.welnozo.android.widget.DataEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HistoryConsultFragment$$ViewBinder<T extends HistoryConsultFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws if the id is absent from source, and the quoted string names the
    // field in that error; castView then checks the found view against the declared field type.
    target.mSmartRefreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'"), R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'");
    target.rvConversation = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_conversation, "field 'rvConversation'"), R.id.rv_conversation, "field 'rvConversation'");
    target.layoutTip = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_tip, "field 'layoutTip'"), R.id.layout_tip, "field 'layoutTip'");
    target.errorItemContainer = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_error_item, "field 'errorItemContainer'"), R.id.fl_error_item, "field 'errorItemContainer'");
    target.emptyView = (DataEmptyView) finder.castView((View) finder.findRequiredView(source, R.id.empty_conversation, "field 'emptyView'"), R.id.empty_conversation, "field 'emptyView'");
    // These two fields are plain View, so only the lookup is needed and no cast check runs.
    target.fakeStatusBar = (View) finder.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.channelManagerStatusBar = (View) finder.findRequiredView(source, R.id.ab_conversation_for_channel_manager, "field 'channelManagerStatusBar'");
    // One local is reused for each click target because these views are not stored on the
    // fragment.
    View view;
    view = (View) finder.findRequiredView(source, R.id.img_close, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.text_tip, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // This id comes from another package's R class, unlike the other ids here.
    view = (View) finder.findRequiredView(source, com.hyphenate.easeui.R.id.ab_action, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mSmartRefreshLayout = null;
    target.rvConversation = null;
    target.layoutTip = null;
    target.errorItemContainer = null;
    target.emptyView = null;
    target.fakeStatusBar = null;
    target.channelManagerStatusBar = null;
  }
}
