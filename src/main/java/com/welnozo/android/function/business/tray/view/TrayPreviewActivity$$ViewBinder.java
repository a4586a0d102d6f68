/*
 * Connects a TrayPreviewActivity to its layout: bind looks up each required view by id in the
 * source, casts it to the field's type and stores it on the target, and routes clicks on the back
 * and action views to the target's onClick. unbind clears the stored view fields so the target
 * stops holding them after teardown.
 */
package com.welnozo.android.function.business.tray.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.R;
import com.welnozo.android.function.business.image.ZoomImageView;
import com.welnozo.android.widget.StatusView;

public class TrayPreviewActivity$$ViewBinder<T extends TrayPreviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, com.welnozo.android.R.id.ab_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, com.welnozo.android.R.id.ab_title, "field 'tvTitle'");
    // The action view is looked up once and used twice: it is stored in tvAction and also given a
    // click listener, and the description names both uses in the error raised if the view is
    // missing.
    view = finder.findRequiredView(source, R.id.ab_action, "field 'tvAction' and method 'onClick'");
    target.tvAction = (TextView) finder.castView(view, R.id.ab_action, "field 'tvAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.welnozo.android.R.id.fl_tbs_parent, "field 'flTbsParent'");
    target.flTbsParent = (FrameLayout) finder.castView(view, com.welnozo.android.R.id.fl_tbs_parent, "field 'flTbsParent'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.ziv_photo, "field 'zivPhotoViewer'");
    target.zivPhotoViewer = (ZoomImageView) finder.castView(view, com.welnozo.android.R.id.ziv_photo, "field 'zivPhotoViewer'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.status_view, "field 'mStatusView'");
    target.mStatusView = (StatusView) finder.castView(view, com.welnozo.android.R.id.status_view, "field 'mStatusView'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.iv_back, "method 'onClick'");
    // The back view is not kept in a field; only its click is routed to onClick, which gets the
    // clicked view so it can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the five fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvAction = null;
    target.flTbsParent = null;
    target.zivPhotoViewer = null;
    target.mStatusView = null;
  }
}
