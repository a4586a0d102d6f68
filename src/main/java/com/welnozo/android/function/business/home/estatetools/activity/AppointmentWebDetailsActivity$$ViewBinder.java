/*
 * Binds AppointmentWebDetailsActivity's views to its fields by resource id and routes clicks on
 * the right and left views to the activity's onClick, which distinguishes them by id. Each lookup
 * is required, so the layout must contain all six ids. The right view is both stored as mTvCancel
 * and made clickable; left only gets a listener. unbind nulls the five fields but leaves the
 * listeners in place.
 */
package com.welnozo.android.function.business.home.estatetools.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class AppointmentWebDetailsActivity$$ViewBinder<T extends com.welnozo.android.function.business.home.estatetools.activity.AppointmentWebDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wb_appointment, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.wb_appointment, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.pb_appointment, "field 'mProgress'");
    target.mProgress = finder.castView(view, R.id.pb_appointment, "field 'mProgress'");
    view = finder.findRequiredView(source, R.id.tv_appointweb_close, "field 'mTvClose'");
    target.mTvClose = finder.castView(view, R.id.tv_appointweb_close, "field 'mTvClose'");
    view = finder.findRequiredView(source, R.id.right, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = finder.castView(view, R.id.right, "field 'mTvCancel'");
    // Debouncing ignores a click arriving straight after another, so a double tap cannot open two
    // cancel dialogs.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_appointmentweb_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_appointmentweb_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.left, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
    target.mProgress = null;
    target.mTvClose = null;
    target.mTvCancel = null;
    target.mTvTitle = null;
  }
}
