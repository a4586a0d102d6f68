/*
 * Wires AccountPhoneVerifyAct to its layout. bind stores the title, old-number label, code input,
 * get-code button, status view and number-unusable link in the target's fields. It routes clicks
 * from four views into the single target.onClick switch, including the back and verify buttons,
 * which have no field. unbind clears the seven fields but leaves the listeners in place.
 */
package com.welnozo.android.function.business.main.fragment.users.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class AccountPhoneVerifyAct$$ViewBinder<T extends AccountPhoneVerifyAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_toolbar_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_toolbar_title, "field 'tvTitle'");
    // This divider id comes from the easeui library's R class, not the app's, and the layout must
    // contain a view with that id because the lookup is required.
    view = finder.findRequiredView(source, com.hyphenate.easeui.R.id.v_divider, "field 'mDividerOfTitlebar'");
    target.mDividerOfTitlebar = view;
    view = finder.findRequiredView(source, R.id.tv_mobile_old, "field 'tvMobileOld'");
    target.tvMobileOld = finder.castView(view, R.id.tv_mobile_old, "field 'tvMobileOld'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onClick'");
    target.btnGetCode = finder.castView(view, R.id.btn_get_code, "field 'btnGetCode'");
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // runs, which damps rapid repeat taps on the get-code button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
    view = finder.findRequiredView(source, R.id.tv_mobile_useless, "field 'tvMobileUseless' and method 'onClick'");
    target.tvMobileUseless = finder.castView(view, R.id.tv_mobile_useless, "field 'tvMobileUseless'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_btn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_verify_mobile, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.mDividerOfTitlebar = null;
    target.tvMobileOld = null;
    target.etCode = null;
    target.btnGetCode = null;
    target.mStatusView = null;
    target.tvMobileUseless = null;
  }
}
