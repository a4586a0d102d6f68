/*
 * Connects the six views of a manager list row to ChannelManagerHolder's fields. bind finds each
 * id under the source, raising an error when one is missing, and casts the view to the field's
 * type. unbind sets the same six fields back to null, so both methods have to be changed together
 * when a field is added or dropped.
 */
package com.welnozo.android.function.business.product.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.CircleImageView;

public class ChannelManagerHolder$$ViewBinder<T extends ChannelManagerHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The avatar is cast to the field's own type, so the layout must use a matching view class at
    // civ_manager_avatar or the cast fails with an error naming civManagerAvatar.
    view = finder.findRequiredView(source, R.id.civ_manager_avatar, "field 'civManagerAvatar'");
    target.civManagerAvatar = finder.castView(view, R.id.civ_manager_avatar, "field 'civManagerAvatar'");
    view = finder.findRequiredView(source, R.id.tv_manager_name, "field 'tvManagerName'");
    target.tvManagerName = finder.castView(view, R.id.tv_manager_name, "field 'tvManagerName'");
    view = finder.findRequiredView(source, R.id.tv_manager_des, "field 'tvManagerDes'");
    target.tvManagerDes = finder.castView(view, R.id.tv_manager_des, "field 'tvManagerDes'");
    view = finder.findRequiredView(source, R.id.tv_service_content, "field 'tvServiceContent'");
    target.tvServiceContent = finder.castView(view, R.id.tv_service_content, "field 'tvServiceContent'");
    view = finder.findRequiredView(source, R.id.iv_we_chat, "field 'ivWeChat'");
    target.ivWeChat = finder.castView(view, R.id.iv_we_chat, "field 'ivWeChat'");
    view = finder.findRequiredView(source, R.id.iv_phone, "field 'ivPhone'");
    target.ivPhone = finder.castView(view, R.id.iv_phone, "field 'ivPhone'");
  }

  @Override
  public void unbind(T target) {
    target.civManagerAvatar = null;
    target.tvManagerName = null;
    target.tvManagerDes = null;
    target.tvServiceContent = null;
    target.ivWeChat = null;
    target.ivPhone = null;
  }
}
