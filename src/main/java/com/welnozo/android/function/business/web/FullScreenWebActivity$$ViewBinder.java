/*
 * ButterKnife binder for FullScreenWebActivity: bind looks up the web view, the progress bar and
 * the status view by id in the given source and assigns them to the activity's fields, and unbind
 * sets the same three fields back to null.
 */
package com.welnozo.android.function.business.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.StatusView;

public class FullScreenWebActivity$$ViewBinder<T extends FullScreenWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.web_view, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.web_view, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.web_pb, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.web_pb, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
  }

  @Override
  public void unbind(T target) {
    target.mWebView = null;
    target.mProgressBar = null;
    target.mStatusView = null;
  }
}
