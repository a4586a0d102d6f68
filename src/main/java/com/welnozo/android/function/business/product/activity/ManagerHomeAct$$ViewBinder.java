/*
 * Extends the full-screen web binder. bind first lets the parent bind its views, then looks up the
 * three contact views, all of which the layout must hold. unbind lets the parent clear its fields
 * before it nulls these three. No click listeners are attached here; ManagerHomeAct sets the
 * contact listeners itself in onCreate.
 */
package com.welnozo.android.function.business.product.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.function.business.web.FullScreenWebActivity$$ViewBinder;

public class ManagerHomeAct$$ViewBinder<T extends ManagerHomeAct> extends FullScreenWebActivity$$ViewBinder<T> {

  /**
   * Binds the contact views of the target after the base bindings.
   *
   * @param finder the finder
   * @param target the target
   * @param source the source
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Without this call, the inherited views would be left unbound.
    super.bind(finder, target, source);
    target.ctvSendWeChat = finder.castView((View) finder.findRequiredView(source, R.id.ctv_send_we_chat, "field 'ctvSendWeChat'"), R.id.ctv_send_we_chat, "field 'ctvSendWeChat'");
    target.ctvPhoneCall = finder.castView((View) finder.findRequiredView(source, R.id.ctv_phone_call, "field 'ctvPhoneCall'"), R.id.ctv_phone_call, "field 'ctvPhoneCall'");
    target.llContactManager = finder.castView((View) finder.findRequiredView(source, R.id.ll_contact_manager, "field 'llContactManager'"), R.id.ll_contact_manager, "field 'llContactManager'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.ctvSendWeChat = null;
    target.ctvPhoneCall = null;
    target.llContactManager = null;
  }
}
