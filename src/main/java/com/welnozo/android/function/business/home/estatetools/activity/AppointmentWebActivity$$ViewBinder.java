/*
 * Connects AppointmentWebActivity's layout to its fields and click handler. bind looks up each
 * view by resource id, casts it into the matching field, and attaches click listeners that all
 * forward to the single onClick, which tells the views apart by id. unbind clears only the four
 * fields; the listeners stay on the views.
 */
package com.welnozo.android.function.business.home.estatetools.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class AppointmentWebActivity$$ViewBinder<T extends com.welnozo.android.function.business.home.estatetools.activity.AppointmentWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout, so every id bound here must exist in it.
    view = finder.findRequiredView(source, R.id.rg_appointmentweb, "field 'mRgAppointment'");
    target.mRgAppointment = finder.castView(view, R.id.rg_appointmentweb, "field 'mRgAppointment'");
    view = finder.findRequiredView(source, R.id.wb_appointment, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.wb_appointment, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.pb_appointment, "field 'mProgress'");
    target.mProgress = finder.castView(view, R.id.pb_appointment, "field 'mProgress'");
    view = finder.findRequiredView(source, R.id.tv_appointweb_close, "field 'mTvClose' and method 'onClick'");
    target.mTvClose = finder.castView(view, R.id.tv_appointweb_close, "field 'mTvClose'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap on
    // close, left or right reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Left and right are looked up only to receive a listener; no field holds them.
    view = finder.findRequiredView(source, R.id.right, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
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
    target.mRgAppointment = null;
    target.mWebView = null;
    target.mProgress = null;
    target.mTvClose = null;
  }
}
