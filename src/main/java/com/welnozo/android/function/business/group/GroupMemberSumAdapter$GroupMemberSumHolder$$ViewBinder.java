/*
 * Binds the owner badge, avatar and name views of a GroupMemberSumHolder from the given source,
 * and clears them on unbind. Each view is found by its R.id with findRequiredView and then cast by
 * castView to the type of its field.
 */
package com.welnozo.android.function.business.group;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class GroupMemberSumAdapter$GroupMemberSumHolder$$ViewBinder<T extends GroupMemberSumAdapter.GroupMemberSumHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_group_owner_identify, "field 'ivOwnerIdenfy'");
    target.ivOwnerIdenfy = finder.castView(view, R.id.iv_group_owner_identify, "field 'ivOwnerIdenfy'");
    view = finder.findRequiredView(source, R.id.civ_member_avatar, "field 'civAvatar'");
    target.civAvatar = finder.castView(view, R.id.civ_member_avatar, "field 'civAvatar'");
    view = finder.findRequiredView(source, R.id.tv_member_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_member_name, "field 'tvName'");
  }

  /**
   * Nulls the three fields that bind sets, so the holder stops referring to its views.
   */
  @Override
  public void unbind(T target) {
    target.ivOwnerIdenfy = null;
    target.civAvatar = null;
    target.tvName = null;
  }
}
