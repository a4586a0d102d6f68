/*
 * Connects the header row's eight views to the holder's fields: bind looks up each required id in
 * the source view and casts the avatar, the name and company texts, the three button texts and the
 * button layout to their field types, and unbind clears all eight fields to null.
 */
package com.welnozo.android.function.business.consult.holder;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.CircleImageView;

public class ConsultCustomerInformationHeaderHolder$$ViewBinder<T extends ConsultCustomerInformationHeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.civ_avatar, "field 'civAvatar'");
    target.civAvatar = finder.castView(view, R.id.civ_avatar, "field 'civAvatar'");
    view = finder.findRequiredView(source, R.id.tv_full_name, "field 'tvFullName'");
    target.tvFullName = finder.castView(view, R.id.tv_full_name, "field 'tvFullName'");
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.btn_phone, "field 'btnPhone'");
    target.btnPhone = finder.castView(view, R.id.btn_phone, "field 'btnPhone'");
    view = finder.findRequiredView(source, R.id.btn_text, "field 'btnText'");
    target.btnText = finder.castView(view, R.id.btn_text, "field 'btnText'");
    view = finder.findRequiredView(source, R.id.btn_mail, "field 'btnMail'");
    target.btnMail = finder.castView(view, R.id.btn_mail, "field 'btnMail'");
    view = finder.findRequiredView(source, R.id.cl_layout_button, "field 'clLayoutButton'");
    target.clLayoutButton = finder.castView(view, R.id.cl_layout_button, "field 'clLayoutButton'");
    // The divider field is declared as View, so the found view is stored as is with no cast.
    view = finder.findRequiredView(source, R.id.divider_bottom, "field 'dividerBottom'");
    target.dividerBottom = view;
  }

  /**
   * Clearing every field drops the holder's references to the row views; they must be bound again
   * before the holder's bind is called.
   */
  @Override public void unbind(T target) {
    target.civAvatar = null;
    target.tvFullName = null;
    target.tvCompanyName = null;
    target.btnPhone = null;
    target.btnText = null;
    target.btnMail = null;
    target.clLayoutButton = null;
    target.dividerBottom = null;
  }
}
