/*
 * Binds the web page screen's views and click handlers onto an activity instance. bind looks up
 * each required view in source, casts it to the target field's type and stores it, then attaches
 * click listeners. unbind clears the stored view fields.
 */
package com.welnozo.android.function.business.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.R;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the view is absent, so a layout change
    // that drops any of these ids breaks binding.
    view = finder.findRequiredView(source, 2131299371, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131299371, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ab_action, "field 'tvAction' and method 'onClick'");
    target.tvAction = finder.castView(view, R.id.ab_action, "field 'tvAction'");
    // DebouncingOnClickListener drops rapid repeat clicks; both bound views route into the same
    // target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.vDivider = view;
    view = finder.findRequiredView(source, com.welnozo.android.R.id.activity_web_view_pb, "field 'mProgress'");
    target.mProgress = finder.castView(view, com.welnozo.android.R.id.activity_web_view_pb, "field 'mProgress'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.wb_banner, "field 'mWebView'");
    target.mWebView = finder.castView(view, com.welnozo.android.R.id.wb_banner, "field 'mWebView'");
    // This view is bound only for its click and is not kept in any field.
    view = finder.findRequiredView(source, 2131298680, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only the view fields are cleared; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvAction = null;
    target.vDivider = null;
    target.mProgress = null;
    target.mWebView = null;
  }
}
