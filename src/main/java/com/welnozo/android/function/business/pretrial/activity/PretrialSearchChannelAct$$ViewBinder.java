/*
 * Binds the four views of the manager-search screen into the target activity's fields and nulls
 * them again on unbind. Each lookup carries the field name in its description string, so a missing
 * view or a wrong type is reported against that field. The two image views are the ones the
 * activity starts rotating and fills with an animated image right after binding.
 */
package com.welnozo.android.function.business.pretrial.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class PretrialSearchChannelAct$$ViewBinder<T extends PretrialSearchChannelAct> implements ButterKnife.ViewBinder<T> {
  @SuppressWarnings("unchecked")
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_btn_back, "field 'toolBarBtnBack'");
    target.toolBarBtnBack = (RelativeLayout) finder.castView(view, R.id.toolbar_btn_back, "field 'toolBarBtnBack'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.iv_scan_channel, "field 'ivScanChannel'");
    target.ivScanChannel = (ImageView) finder.castView(view, R.id.iv_scan_channel, "field 'ivScanChannel'");
    view = finder.findRequiredView(source, R.id.iv_scan_channel_star, "field 'ivScanChannelStar'");
    target.ivScanChannelStar = (ImageView) finder.castView(view, R.id.iv_scan_channel_star, "field 'ivScanChannelStar'");
  }

  /**
   * Clears exactly the four fields that bind set, so the activity no longer refers to its views.
   */
  @Override public void unbind(T target) {
    target.toolBarBtnBack = null;
    target.title = null;
    target.ivScanChannel = null;
    target.ivScanChannelStar = null;
  }
}
