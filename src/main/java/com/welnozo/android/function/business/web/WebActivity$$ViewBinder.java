/*
 * Binds the activity's view fields by resource id and wires one click target. bind looks up each
 * required view in source, casts it to the field's declared type and stores it on the target, then
 * attaches a debouncing listener that forwards clicks to target.onClick. unbind sets to null all
 * nine fields that bind assigned, dropping the target's references to those views.
 */
package com.welnozo.android.function.business.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.R;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.supertextview.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WebActivity$$ViewBinder<T extends WebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted text
    // names the field in that error; some ids here are raw integers and others are R constants
    // from two different packages.
    view = finder.findRequiredView(source, 2131299371, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131299371, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ab_action, "field 'tvAction'");
    target.tvAction = finder.castView(view, R.id.ab_action, "field 'tvAction'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.web_view, "field 'mWebView'");
    target.mWebView = finder.castView(view, com.welnozo.android.R.id.web_view, "field 'mWebView'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.web_pb, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, com.welnozo.android.R.id.web_pb, "field 'mProgressBar'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.smart_refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, com.welnozo.android.R.id.smart_refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, 2131298398, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, 2131298398, "field 'mStatusView'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.red_point, "field 'redPoint'");
    target.redPoint = finder.castView(view, com.welnozo.android.R.id.red_point, "field 'redPoint'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.stv_unread_count, "field 'stvUnreadCount'");
    target.stvUnreadCount = finder.castView(view, com.welnozo.android.R.id.stv_unread_count, "field 'stvUnreadCount'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_share_post, "field 'tvSharePost'");
    target.tvSharePost = finder.castView(view, com.welnozo.android.R.id.tv_share_post, "field 'tvSharePost'");
    // The click target is found by id but not stored in any field; only its listener is kept, on
    // the view itself.
    view = finder.findRequiredView(source, 2131298680, "method 'onClick'");
    // DebouncingOnClickListener ignores clicks that arrive before its posted reset runs, so a
    // burst of rapid taps reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the field references only; the click listener set during bind stays on its view.
    target.tvTitle = null;
    target.tvAction = null;
    target.mWebView = null;
    target.mProgressBar = null;
    target.mRefreshLayout = null;
    target.mStatusView = null;
    target.redPoint = null;
    target.stvUnreadCount = null;
    target.tvSharePost = null;
  }
}
