/*
 * Binds six view fields of a GroupDetailActivity to views found in the given source, and clears
 * them again on unbind. Each field is looked up with findRequiredView, which takes an id and a
 * quoted field description, and the result is then cast by castView to the type of the field it is
 * stored in.
 */
package com.welnozo.android.function.business.group;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class GroupDetailActivity$$ViewBinder<T extends GroupDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are looked up one after another in a fixed order, and each castView reuses the same id
   * and description as the lookup just before it.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131298680, "field 'toolBarBtnBack'");
    target.toolBarBtnBack = finder.castView(view, 2131298680, "field 'toolBarBtnBack'");
    view = finder.findRequiredView(source, 2131299371, "field 'title'");
    target.title = finder.castView(view, 2131299371, "field 'title'");
    view = finder.findRequiredView(source, R.id.switch_block_group_msg, "field 'switchBlockGroupMsg'");
    target.switchBlockGroupMsg = finder.castView(view, R.id.switch_block_group_msg, "field 'switchBlockGroupMsg'");
    view = finder.findRequiredView(source, R.id.tv_group_member_count, "field 'tvGroupMemberCount'");
    target.tvGroupMemberCount = finder.castView(view, R.id.tv_group_member_count, "field 'tvGroupMemberCount'");
    view = finder.findRequiredView(source, R.id.rv_group_member, "field 'rvGroupMember'");
    target.rvGroupMember = finder.castView(view, R.id.rv_group_member, "field 'rvGroupMember'");
    view = finder.findRequiredView(source, R.id.srl_group_detail, "field 'srlGroupDetail'");
    target.srlGroupDetail = finder.castView(view, R.id.srl_group_detail, "field 'srlGroupDetail'");
  }

  /**
   * Nulls the same six fields that bind sets, so the target no longer holds its views; any field
   * added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.toolBarBtnBack = null;
    target.title = null;
    target.switchBlockGroupMsg = null;
    target.tvGroupMemberCount = null;
    target.rvGroupMember = null;
    target.srlGroupDetail = null;
  }
}
