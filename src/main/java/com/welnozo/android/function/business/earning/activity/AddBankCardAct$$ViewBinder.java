/*
 * Connects AddBankCardAct's annotated fields and its onClick handler to the views of the inflated
 * layout, and clears those fields again on unbind. bind looks up each id through the Finder, casts
 * the view to the field's type and stores it on the target. Five of the views (ab_action,
 * btn_bind, btn_check_protocol, iv_back and img_warm_user) also get a debounced listener that
 * forwards to target.onClick, which tells them apart by view id.
 */
package com.welnozo.android.function.business.earning.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class AddBankCardAct$$ViewBinder<T extends AddBankCardAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // every view listed here must exist in activity_add_bank_card. castView then checks the view
    // against the field's declared type.
    target.title = finder.castView((View)finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.rlClose = finder.castView((View)finder.findRequiredView(source, R.id.tool_bar_btn_close, "field 'rlClose'"), R.id.tool_bar_btn_close, "field 'rlClose'");
    View view;
    // One local is reused for views that need both a field and a listener, so the same instance
    // that is stored on the target is the one that gets wired.
    view = (View)finder.findRequiredView(source, com.hyphenate.easeui.R.id.ab_action, "field 'abAction' and method 'onClick'");
    target.abAction = finder.castView(view, com.hyphenate.easeui.R.id.ab_action, "field 'abAction'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCardUser = finder.castView((View)finder.findRequiredView(source, R.id.et_card_user, "field 'etCardUser'"), R.id.et_card_user, "field 'etCardUser'");
    target.etCardNumber = finder.castView((View)finder.findRequiredView(source, R.id.et_card_number, "field 'etCardNumber'"), R.id.et_card_number, "field 'etCardNumber'");
    target.etCardPhone = finder.castView((View)finder.findRequiredView(source, R.id.et_card_phone, "field 'etCardPhone'"), R.id.et_card_phone, "field 'etCardPhone'");
    view = (View)finder.findRequiredView(source, R.id.btn_bind, "field 'btnBind' and method 'onClick'");
    target.btnBind = finder.castView(view, R.id.btn_bind, "field 'btnBind'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.btn_check_protocol, "field 'tvProtocol' and method 'onClick'");
    target.tvProtocol = finder.castView(view, R.id.btn_check_protocol, "field 'tvProtocol'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_back and img_warm_user have no field on the target. They are looked up only to attach the
    // click forwarder, which is why unbind has nothing to clear for them.
    view = (View)finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.img_warm_user, "method 'onClick'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the listeners set in bind are left on the views.
    target.title = null;
    target.rlClose = null;
    target.abAction = null;
    target.etCardUser = null;
    target.etCardNumber = null;
    target.etCardPhone = null;
    target.btnBind = null;
    target.tvProtocol = null;
  }
}
