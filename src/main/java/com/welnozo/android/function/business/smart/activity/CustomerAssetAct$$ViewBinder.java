/*
 * Connects a CustomerAssetAct to its laid-out views. bind looks up each required view by resource
 * id in the source, casts it to the field's type and assigns it to the target. For the record
 * action button, the back icon and the hint close icon, it also installs a debouncing click
 * listener that forwards to target.onClick. unbind sets the thirteen view fields back to null so
 * the activity stops holding them; the click listeners attached in bind stay on the views.
 */
package com.welnozo.android.function.business.smart.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

// Generated code from Butter Knife. Do not modify!
public class CustomerAssetAct$$ViewBinder<T extends com.welnozo.android.function.business.smart.activity.CustomerAssetAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the layout lacks this id, so
    // every id used here must exist in activity_customer_asset.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // This view is bound both to a field and to a click handler, so the same reference is reused
    // for the listener set just below.
    view = finder.findRequiredView(source, R.id.ab_action, "field 'abAction' and method 'onClick'");
    target.abAction = finder.castView(view, R.id.ab_action, "field 'abAction'");
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, so a double tap does not run onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_common_hint_text, "field 'layoutCommonHintText'");
    target.layoutCommonHintText = finder.castView(view, R.id.layout_common_hint_text, "field 'layoutCommonHintText'");
    view = finder.findRequiredView(source, R.id.tv_common_hint_text, "field 'textCommonHint'");
    target.textCommonHint = finder.castView(view, R.id.tv_common_hint_text, "field 'textCommonHint'");
    view = finder.findRequiredView(source, R.id.view_first, "field 'viewFirst'");
    target.viewFirst = finder.castView(view, R.id.view_first, "field 'viewFirst'");
    view = finder.findRequiredView(source, R.id.view_second, "field 'viewSecond'");
    target.viewSecond = finder.castView(view, R.id.view_second, "field 'viewSecond'");
    view = finder.findRequiredView(source, R.id.view_third, "field 'viewThird'");
    target.viewThird = finder.castView(view, R.id.view_third, "field 'viewThird'");
    view = finder.findRequiredView(source, R.id.view_indicator_first, "field 'viewIndicatorFirst'");
    target.viewIndicatorFirst = finder.castView(view, R.id.view_indicator_first, "field 'viewIndicatorFirst'");
    view = finder.findRequiredView(source, R.id.view_indicator_second, "field 'viewIndicatorSecond'");
    target.viewIndicatorSecond = finder.castView(view, R.id.view_indicator_second, "field 'viewIndicatorSecond'");
    view = finder.findRequiredView(source, R.id.view_indicator_third, "field 'viewIndicatorThird'");
    target.viewIndicatorThird = finder.castView(view, R.id.view_indicator_third, "field 'viewIndicatorThird'");
    view = finder.findRequiredView(source, R.id.layout_frame, "field 'layoutFrame'");
    target.layoutFrame = finder.castView(view, R.id.layout_frame, "field 'layoutFrame'");
    view = finder.findRequiredView(source, R.id.data_empty_vie_asset, "field 'mDataEmptyView'");
    target.mDataEmptyView = finder.castView(view, R.id.data_empty_vie_asset, "field 'mDataEmptyView'");
    view = finder.findRequiredView(source, R.id.status_asset, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, R.id.status_asset, "field 'mStatusView'");
    // The back icon has only a method binding and no field, so it is looked up just to attach the
    // listener.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The hint close icon likewise has no field; its click reaches onClick, which hides the hint
    // banner.
    view = finder.findRequiredView(source, R.id.iv_common_hint_close, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only fields are cleared here; once unbind has run, any later use of these fields in the
   * activity sees null.
   */
  @Override
  public void unbind(T target) {
    target.title = null;
    target.abAction = null;
    target.layoutCommonHintText = null;
    target.textCommonHint = null;
    target.viewFirst = null;
    target.viewSecond = null;
    target.viewThird = null;
    target.viewIndicatorFirst = null;
    target.viewIndicatorSecond = null;
    target.viewIndicatorThird = null;
    target.layoutFrame = null;
    target.mDataEmptyView = null;
    target.mStatusView = null;
  }
}
