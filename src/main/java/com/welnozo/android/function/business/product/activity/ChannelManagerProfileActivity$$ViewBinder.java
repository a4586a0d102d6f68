/*
 * Connects the profile activity's views to its fields and sends clicks on three views to the
 * activity's one onClick method. bind finds each view by resource id in the source, casts it to
 * the field's declared type and stores it. Where a click handler is wanted, bind also attaches a
 * debouncing listener. unbind clears the fields again. The fields stay null until bind has run.
 */
package com.welnozo.android.function.business.product.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;
import com.welnozo.android.widget.supertextview.SuperTextView;

public class ChannelManagerProfileActivity$$ViewBinder<T extends ChannelManagerProfileActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field in the error raised when a required view is missing.
    view = finder.findRequiredView(source, R.id.web_view, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.web_view, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.activity_web_view_pb, "field 'mProgress'");
    target.mProgress = finder.castView(view, R.id.activity_web_view_pb, "field 'mProgress'");
    view = finder.findRequiredView(source, R.id.ab_action, "field 'tvAction' and method 'onClick'");
    target.tvAction = finder.castView(view, R.id.ab_action, "field 'tvAction'");
    // The debouncing listener guards against rapid double taps calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'");
    view = finder.findRequiredView(source, R.id.stv_consult_channel_manager, "field 'strConsultChannelManager' and method 'onClick'");
    target.strConsultChannelManager = finder.castView(view, R.id.stv_consult_channel_manager, "field 'strConsultChannelManager'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // back_layout gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the references lets the views be released, but the listeners set in bind stay on the
    // views.
    target.mWebView = null;
    target.mProgress = null;
    target.tvAction = null;
    target.tvHeaderTitle = null;
    target.strConsultChannelManager = null;
  }
}
