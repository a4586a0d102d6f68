/*
 * Connects the scan screen's header title, divider and permission-denied panel to the activity's
 * fields. Clicks on the back button and on the manual-input, gallery and help views are routed to
 * the activity's single onClick. Most ids are read from the app's own R class, but v_divider comes
 * from the imported R of another package.
 */
package com.welnozo.android.function.business.personal.qrcode;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.R;

public class QRCodeScanActivity$$ViewBinder<T extends QRCodeScanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_header_title, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = finder.castView(view, com.welnozo.android.R.id.tv_header_title, "field 'tvHeaderTitle'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.vDivider = view;
    view = finder.findRequiredView(source, com.welnozo.android.R.id.ll_layout_permission_denied, "field 'llLayoutPermissionDenied'");
    target.llLayoutPermissionDenied = finder.castView(view, com.welnozo.android.R.id.ll_layout_permission_denied, "field 'llLayoutPermissionDenied'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.btn_header_left, "method 'onClick'");
    // The debouncing listener lets one click through and ignores further clicks until a re-enable
    // posted to the main thread runs, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_input, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_gallery, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_help, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Only the three fields are cleared; the four click listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.tvHeaderTitle = null;
    target.vDivider = null;
    target.llLayoutPermissionDenied = null;
  }
}
