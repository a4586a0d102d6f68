/*
 * Fills the ten view fields of a MemberAdapter holder from its row view when ButterKnife.bind
 * runs, and unbind clears them again.
 */
package com.welnozo.android.function.business.partner.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.CircleImageView;
import com.welnozo.android.widget.supertextview.SuperTextView;

public class MemberAdapter$Holder$$ViewBinder<T extends MemberAdapter.Holder>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups run in field order, and a failure stops binding with the later fields left unset.
    view = finder.findRequiredView(source, R.id.civ_member_avatar, "field 'civMemberAvatar'");
    target.civMemberAvatar = finder.castView(view, R.id.civ_member_avatar, "field 'civMemberAvatar'");
    view = finder.findRequiredView(source, R.id.iv_role_grade, "field 'ivRoleGrade'");
    target.ivRoleGrade = finder.castView(view, R.id.iv_role_grade, "field 'ivRoleGrade'");
    view = finder.findRequiredView(source, R.id.tv_member_name, "field 'tvMemberName'");
    target.tvMemberName = finder.castView(view, R.id.tv_member_name, "field 'tvMemberName'");
    view = finder.findRequiredView(source, R.id.tv_member_mobile, "field 'tvMemberMobile'");
    target.tvMemberMobile = finder.castView(view, R.id.tv_member_mobile, "field 'tvMemberMobile'");
    view = finder.findRequiredView(source, R.id.decoration_of_new_member, "field 'decorationOfNewMember'");
    target.decorationOfNewMember = finder.castView(view, R.id.decoration_of_new_member, "field 'decorationOfNewMember'");
    view = finder.findRequiredView(source, R.id.iv_member_direct, "field 'ivMemberDirect'");
    target.ivMemberDirect = finder.castView(view, R.id.iv_member_direct, "field 'ivMemberDirect'");
    view = finder.findRequiredView(source, R.id.tv_invite_agent_count, "field 'tvInviteAgentCount'");
    target.tvInviteAgentCount = finder.castView(view, R.id.tv_invite_agent_count, "field 'tvInviteAgentCount'");
    view = finder.findRequiredView(source, R.id.stv_unread, "field 'stvUnRead'");
    target.stvUnRead = finder.castView(view, R.id.stv_unread, "field 'stvUnRead'");
    // The spacing view and the divider are plain View fields, so they are stored without a cast.
    view = finder.findRequiredView(source, R.id.view_bottom_spacing, "field 'viewBottomSpacing'");
    target.viewBottomSpacing = view;
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
  }

  @Override
  public void unbind(T target) {
    target.civMemberAvatar = null;
    target.ivRoleGrade = null;
    target.tvMemberName = null;
    target.tvMemberMobile = null;
    target.decorationOfNewMember = null;
    target.ivMemberDirect = null;
    target.tvInviteAgentCount = null;
    target.stvUnRead = null;
    target.viewBottomSpacing = null;
    target.divider = null;
  }
}
