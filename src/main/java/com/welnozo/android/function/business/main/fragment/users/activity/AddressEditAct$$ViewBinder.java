/*
 * Binds the address edit screen's views to the fields of an AddressEditAct and routes its clicks
 * to that activity. bind looks up each required view in the source by id, casts it into the
 * matching target field, and hangs a debounced listener on four of them that forwards to
 * target.onClick. unbind nulls those same fields so the activity no longer holds references to
 * views once the binding is released. The order of lookups has no effect on the result.
 */
package com.welnozo.android.function.business.main.fragment.users.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.R;

/**
 * Each lookup passes a description string that ButterKnife puts in its error message when a
 * required view is absent, so a layout missing any of these ids fails inside bind.
 */
public class AddressEditAct$$ViewBinder<T extends AddressEditAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener is attached right after its own lookup,
    // before the variable is overwritten.
    View view;
    view = finder.findRequiredView(source, R.id.ab_action, "field 'abAction' and method 'onClick'");
    target.abAction = finder.castView(view, R.id.ab_action, "field 'abAction'");
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, com.welnozo.android.R.id.tv_title, "field 'title'");
    // The divider field is declared as a plain View, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.vDivider = view;
    view = finder.findRequiredView(source, com.welnozo.android.R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, com.welnozo.android.R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, com.welnozo.android.R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_select_city, "field 'tvSelectCity' and method 'onClick'");
    target.tvSelectCity = finder.castView(view, com.welnozo.android.R.id.tv_select_city, "field 'tvSelectCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.welnozo.android.R.id.et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, com.welnozo.android.R.id.et_address, "field 'etAddress'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.switch_btn, "field 'switchBtn'");
    target.switchBtn = finder.castView(view, com.welnozo.android.R.id.switch_btn, "field 'switchBtn'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.ctv_save, "field 'ctvSave' and method 'onClick'");
    target.ctvSave = finder.castView(view, com.welnozo.android.R.id.ctv_save, "field 'ctvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.welnozo.android.R.id.srl_address_edit, "field 'srlAddressEdit'");
    target.srlAddressEdit = finder.castView(view, com.welnozo.android.R.id.srl_address_edit, "field 'srlAddressEdit'");
    // The back button has no field, only a click binding, so nothing for it is cleared in unbind.
    view = finder.findRequiredView(source, com.welnozo.android.R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared here; the click listeners set in bind stay on their views.
    target.abAction = null;
    target.title = null;
    target.vDivider = null;
    target.etName = null;
    target.etPhone = null;
    target.tvSelectCity = null;
    target.etAddress = null;
    target.switchBtn = null;
    target.ctvSave = null;
    target.srlAddressEdit = null;
  }
}
