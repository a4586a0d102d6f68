/*
 * Connects the five view fields of TeamAppointListFrg to views with matching ids inside source in
 * bind, and sets them back to null in unbind.
 */
package com.welnozo.android.function.business.partner.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class TeamAppointListFrg$$ViewBinder<T extends TeamAppointListFrg> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each field is a required lookup by id followed by a cast to the field's type. A missing id
    // or wrong type fails with the quoted field name.
    view = finder.findRequiredView(source, R.id.rv_of_appoint, "field 'rvOfAppoint'");
    target.rvOfAppoint = finder.castView(view, R.id.rv_of_appoint, "field 'rvOfAppoint'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    view = finder.findRequiredView(source, R.id.srl_layout, "field 'srlLayout'");
    target.srlLayout = finder.castView(view, R.id.srl_layout, "field 'srlLayout'");
    view = finder.findRequiredView(source, R.id.view_status, "field 'statusView'");
    target.statusView = finder.castView(view, R.id.view_status, "field 'statusView'");
    view = finder.findRequiredView(source, R.id.btn_view_invalid, "field 'btnViewInvalid'");
    target.btnViewInvalid = finder.castView(view, R.id.btn_view_invalid, "field 'btnViewInvalid'");
  }

  @Override
  public void unbind(T target) {
    // After this, the fragment holds no references to these views until bound again.
    target.rvOfAppoint = null;
    target.emptyView = null;
    target.srlLayout = null;
    target.statusView = null;
    target.btnViewInvalid = null;
  }
}
