/*
 * Fills the name, invite time and divider fields of a PartnerInviteListAdapter holder from its row
 * view when ButterKnife.bind runs, and unbind clears them.
 */
package com.welnozo.android.function.business.partner.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class PartnerInviteListAdapter$PartnerInviteHolder$$ViewBinder<T extends PartnerInviteListAdapter.PartnerInviteHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_invite_time, "field 'tvInviteTime'");
    target.tvInviteTime = finder.castView(view, R.id.tv_invite_time, "field 'tvInviteTime'");
    view = finder.findRequiredView(source, R.id.divider, "field 'viewDivider'");
    target.viewDivider = view;
  }

  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.tvInviteTime = null;
    target.viewDivider = null;
  }
}
