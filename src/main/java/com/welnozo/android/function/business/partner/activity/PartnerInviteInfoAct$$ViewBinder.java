/*
 * Binds the nine views of the partner invite reward screen to the activity's fields and attaches
 * no click handlers. bind finds each required view by id in the source and casts it to the field's
 * type. unbind nulls all nine so the activity drops its view references.
 */
package com.welnozo.android.function.business.partner.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class PartnerInviteInfoAct$$ViewBinder<T extends PartnerInviteInfoAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // btn_left becomes a plain field here; the activity attaches its own click listener to it in
    // initEvent.
    view = finder.findRequiredView(source, R.id.btn_left, "field 'toolBarBtnBack'");
    target.toolBarBtnBack = finder.castView(view, R.id.btn_left, "field 'toolBarBtnBack'");
    view = finder.findRequiredView(source, R.id.tool_bar_btn_close, "field 'toolBarBtnClose'");
    target.toolBarBtnClose = finder.castView(view, R.id.tool_bar_btn_close, "field 'toolBarBtnClose'");
    view = finder.findRequiredView(source, R.id.ab_title, "field 'title'");
    target.title = finder.castView(view, R.id.ab_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    // vDivider is declared as a plain View, so the found view is assigned without a cast.
    target.vDivider = view;
    view = finder.findRequiredView(source, R.id.tv_reward_amount, "field 'tvRewardAmount'");
    target.tvRewardAmount = finder.castView(view, R.id.tv_reward_amount, "field 'tvRewardAmount'");
    view = finder.findRequiredView(source, R.id.tv_view_my_earn, "field 'tvViewMyEarn'");
    target.tvViewMyEarn = finder.castView(view, R.id.tv_view_my_earn, "field 'tvViewMyEarn'");
    view = finder.findRequiredView(source, R.id.tv_partner_invite_list, "field 'rvPartnerInviteList'");
    // The cast target follows the field's type, RecyclerView, not the tv_ prefix of the id.
    target.rvPartnerInviteList = finder.castView(view, R.id.tv_partner_invite_list, "field 'rvPartnerInviteList'");
    view = finder.findRequiredView(source, R.id.empty_partner_invite_list, "field 'emptyPartnerInviteList'");
    target.emptyPartnerInviteList = finder.castView(view, R.id.empty_partner_invite_list, "field 'emptyPartnerInviteList'");
    view = finder.findRequiredView(source, R.id.status_partner_invite_info, "field 'statusPartnerInviteInfo'");
    target.statusPartnerInviteInfo = finder.castView(view, R.id.status_partner_invite_info, "field 'statusPartnerInviteInfo'");
  }

  /**
   * Clears exactly the fields bind set, leaving no view reference on the target.
   */
  @Override public void unbind(T target) {
    target.toolBarBtnBack = null;
    target.toolBarBtnClose = null;
    target.title = null;
    target.vDivider = null;
    target.tvRewardAmount = null;
    target.tvViewMyEarn = null;
    target.rvPartnerInviteList = null;
    target.emptyPartnerInviteList = null;
    target.statusPartnerInviteInfo = null;
  }
}
