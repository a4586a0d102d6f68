/*
 * Looks up each view of a QrCodeInviteAct by resource id, assigns it to the matching activity
 * field, and attaches click listeners that all forward to the activity's single onClick switch.
 * bind must run before the activity touches these fields. unbind clears them afterwards so the
 * activity no longer holds the view tree.
 */
package com.welnozo.android.function.business.personal.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;
import com.welnozo.android.widget.DataEmptyView;

/**
 * The type parameter lets the same binder serve QrCodeInviteAct or any subclass, since it only
 * writes the fields and calls onClick declared there.
 */
public class QrCodeInviteAct$$ViewBinder<T extends QrCodeInviteAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the description string when the id is absent
    // from the source, so a layout without one of these ids breaks binding at once rather than
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    // castView converts the found View to the declared type of the target field and fails if the
    // layout holds a different widget class under that id.
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onClick'");
    target.btnLeft = finder.castView(view, R.id.btn_left, "field 'btnLeft'");
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so rapid taps cannot trigger two page moves or two shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onClick'");
    target.btnRight = finder.castView(view, R.id.btn_right, "field 'btnRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView' and method 'onClick'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The divider field is declared as a plain View, so it is stored without a cast; its id comes
    // from another module's R class.
    view = finder.findRequiredView(source, com.hyphenate.easeui.R.id.v_divider, "field 'vDivider'");
    target.vDivider = view;
    view = finder.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.root_view, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.bg_qr_code, "field 'tvBgQrCode'");
    target.tvBgQrCode = finder.castView(view, R.id.bg_qr_code, "field 'tvBgQrCode'");
    view = finder.findRequiredView(source, R.id.ll_container_of_bottom_btn, "field 'llContainerOfBottomBtn'");
    target.llContainerOfBottomBtn = finder.castView(view, R.id.ll_container_of_bottom_btn, "field 'llContainerOfBottomBtn'");
    // This and the next three views get a listener but no field, because the activity only reacts
    // to their clicks and never reads them.
    view = finder.findRequiredView(source, R.id.title_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_invite_save, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_share_wechat, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_share_moments, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only fields are cleared; the click listeners stay on the views and still point at the target
   * until the views themselves are dropped.
   */
  @Override
  public void unbind(T target) {
    target.title = null;
    target.scrollView = null;
    target.viewPager = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.emptyView = null;
    target.vDivider = null;
    target.rootView = null;
    target.tvBgQrCode = null;
    target.llContainerOfBottomBtn = null;
  }
}
