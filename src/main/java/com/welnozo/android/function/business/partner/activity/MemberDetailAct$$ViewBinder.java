/*
 * Wires MemberDetailAct to its layout: bind looks up each required view by id and casts it into
 * the matching field, then routes clicks on five views (back, mark, edit alias, chat, call) to the
 * activity's one onClick through debouncing listeners. Because every lookup is required, the
 * layout must contain all these ids. unbind then nulls the twenty stored fields and leaves the
 * click-only views untouched.
 */
package com.welnozo.android.function.business.partner.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class MemberDetailAct$$ViewBinder<T extends MemberDetailAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Title text, set once in initView.
    view = finder.findRequiredView(source, R.id.ab_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.ab_title, "field 'tvTitle'");
    // Header views: setupView loads the avatar with Glide and fills in the alias, which falls back
    // to the nickname, and the nickname line.
    view = finder.findRequiredView(source, R.id.civ_member_avatar, "field 'civMemberAvatar'");
    target.civMemberAvatar = finder.castView(view, R.id.civ_member_avatar, "field 'civMemberAvatar'");
    view = finder.findRequiredView(source, R.id.tv_member_alias, "field 'tvMemberAlias'");
    target.tvMemberAlias = finder.castView(view, R.id.tv_member_alias, "field 'tvMemberAlias'");
    view = finder.findRequiredView(source, R.id.tv_member_nickname, "field 'tvMemberNickname'");
    target.tvMemberNickname = finder.castView(view, R.id.tv_member_nickname, "field 'tvMemberNickname'");
    // The direct-member badge; setupView shows it, and the contact section bound below, only for
    // direct members.
    view = finder.findRequiredView(source, R.id.iv_direct, "field 'ivDirect'");
    target.ivDirect = finder.castView(view, R.id.iv_direct, "field 'ivDirect'");
    // Three statistics texts, filled from the loaded member's loan total, invite count and
    // pretrial count.
    view = finder.findRequiredView(source, R.id.tv_total_loan_amount, "field 'tvTotalLoanAmount'");
    target.tvTotalLoanAmount = finder.castView(view, R.id.tv_total_loan_amount, "field 'tvTotalLoanAmount'");
    view = finder.findRequiredView(source, R.id.tv_total_invite_people, "field 'tvTotalInvitePeople'");
    target.tvTotalInvitePeople = finder.castView(view, R.id.tv_total_invite_people, "field 'tvTotalInvitePeople'");
    view = finder.findRequiredView(source, R.id.tv_total_pretrial, "field 'tvTotalPretrial'");
    target.tvTotalPretrial = finder.castView(view, R.id.tv_total_pretrial, "field 'tvTotalPretrial'");
    // Detail rows; setupView masks the mobile for members who are not direct and writes "无" for
    // any empty value.
    view = finder.findRequiredView(source, R.id.tv_member_mobile, "field 'tvMemberMobile'");
    target.tvMemberMobile = finder.castView(view, R.id.tv_member_mobile, "field 'tvMemberMobile'");
    view = finder.findRequiredView(source, R.id.tv_member_employee_number, "field 'tvMemberEmployeeNumber'");
    target.tvMemberEmployeeNumber = finder.castView(view, R.id.tv_member_employee_number, "field 'tvMemberEmployeeNumber'");
    view = finder.findRequiredView(source, R.id.tv_member_register_time, "field 'tvMemberRegisterTime'");
    target.tvMemberRegisterTime = finder.castView(view, R.id.tv_member_register_time, "field 'tvMemberRegisterTime'");
    view = finder.findRequiredView(source, R.id.tv_invite_by_who, "field 'tvInviteByWho'");
    target.tvInviteByWho = finder.castView(view, R.id.tv_invite_by_who, "field 'tvInviteByWho'");
    // Star switch; setupView sets it from the member's star flag, and toggleMark flips it after
    // the server accepts the change.
    view = finder.findRequiredView(source, R.id.switch_btn, "field 'switchBtn'");
    target.switchBtn = finder.castView(view, R.id.switch_btn, "field 'switchBtn'");
    // Status view for the full-screen loading and error states; its error button retries the first
    // load.
    view = finder.findRequiredView(source, R.id.sv, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, R.id.sv, "field 'mStatusView'");
    // Role icon plus two alternative grade rows: setupView shows rlPartnerGrade for partners and
    // rlGrade otherwise, never both.
    view = finder.findRequiredView(source, R.id.iv_role_grade, "field 'ivRoleGrade'");
    target.ivRoleGrade = finder.castView(view, R.id.iv_role_grade, "field 'ivRoleGrade'");
    view = finder.findRequiredView(source, R.id.tv_grade, "field 'tvGrade'");
    target.tvGrade = finder.castView(view, R.id.tv_grade, "field 'tvGrade'");
    view = finder.findRequiredView(source, R.id.rl_grade, "field 'rlGrade'");
    target.rlGrade = finder.castView(view, R.id.rl_grade, "field 'rlGrade'");
    view = finder.findRequiredView(source, R.id.tv_partner_grade, "field 'tvPartnerGrade'");
    target.tvPartnerGrade = finder.castView(view, R.id.tv_partner_grade, "field 'tvPartnerGrade'");
    view = finder.findRequiredView(source, R.id.rl_partner_grade, "field 'rlPartnerGrade'");
    target.rlPartnerGrade = finder.castView(view, R.id.rl_partner_grade, "field 'rlPartnerGrade'");
    // Contact section that setupView shows only for direct members, alongside the full mobile
    // number.
    view = finder.findRequiredView(source, R.id.ll_contact, "field 'llContact'");
    target.llContact = finder.castView(view, R.id.ll_contact, "field 'llContact'");
    view = finder.findRequiredView(source, R.id.ab_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // btn_mark leads to toggleMark, btn_edit_alias to MemberAliasAct, and the chat and call views
    // to the SMS and dialer helpers; all share onClick, which switches on the view id.
    view = finder.findRequiredView(source, R.id.btn_mark, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_edit_alias, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_chat_with_him, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_call_him, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears only the fields; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.civMemberAvatar = null;
    target.tvMemberAlias = null;
    target.tvMemberNickname = null;
    target.ivDirect = null;
    target.tvTotalLoanAmount = null;
    target.tvTotalInvitePeople = null;
    target.tvTotalPretrial = null;
    target.tvMemberMobile = null;
    target.tvMemberEmployeeNumber = null;
    target.tvMemberRegisterTime = null;
    target.tvInviteByWho = null;
    target.switchBtn = null;
    target.mStatusView = null;
    target.ivRoleGrade = null;
    target.tvGrade = null;
    target.rlGrade = null;
    target.tvPartnerGrade = null;
    target.rlPartnerGrade = null;
    target.llContact = null;
  }
}
