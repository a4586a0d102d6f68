/*
 * Connects one system message row's views to the fields of MyViewHolder. bind finds each view in
 * source by its R.id and casts it to the field's type. layoutPaddingBottom is declared as a plain
 * View, so it is assigned without a cast. unbind clears all six fields. MyViewHolder's constructor
 * runs this binding through ButterKnife.bind, so each row holds its own set of view references.
 */
package com.welnozo.android.function.business.notification.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class SystemMessageAdapter$MyViewHolder$$ViewBinder<T extends com.welnozo.android.function.business.notification.adapter.SystemMessageAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is missing, so the row layout passed in must contain all
    // six ids.
    view = finder.findRequiredView(source, R.id.message_time, "field 'messageTime'");
    target.messageTime = finder.castView(view, R.id.message_time, "field 'messageTime'");
    view = finder.findRequiredView(source, R.id.img_cover, "field 'imgCover'");
    target.imgCover = finder.castView(view, R.id.img_cover, "field 'imgCover'");
    view = finder.findRequiredView(source, R.id.message_title, "field 'messageTitle'");
    target.messageTitle = finder.castView(view, R.id.message_title, "field 'messageTitle'");
    view = finder.findRequiredView(source, R.id.message_content, "field 'messageContent'");
    target.messageContent = finder.castView(view, R.id.message_content, "field 'messageContent'");
    view = finder.findRequiredView(source, R.id.layout_check_now, "field 'layoutCheckNow'");
    target.layoutCheckNow = finder.castView(view, R.id.layout_check_now, "field 'layoutCheckNow'");
    view = finder.findRequiredView(source, R.id.layout_padding_bottom, "field 'layoutPaddingBottom'");
    target.layoutPaddingBottom = view;
  }

  @Override
  public void unbind(T target) {
    target.messageTime = null;
    target.imgCover = null;
    target.messageTitle = null;
    target.messageContent = null;
    target.layoutCheckNow = null;
    target.layoutPaddingBottom = null;
  }
}
