/*
 * Binds the five view fields of SystemNotificationAdapter.MyViewHolder. bind finds each view by id
 * in the source and casts it to the field's type: one CircleImageView and four TextViews. unbind
 * sets all five fields back to null, so the holder no longer holds on to the row's views.
 */
package com.welnozo.android.function.external.easemob.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.CircleImageView;

public class SystemNotificationAdapter$MyViewHolder$$ViewBinder<T extends SystemNotificationAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message when the id is not found. A
    // layout missing any of these ids therefore stops binding at the first missing one.
    view = finder.findRequiredView(source, R.id.img_logo, "field 'imgLogo'");
    target.imgLogo = (CircleImageView) finder.castView(view, R.id.img_logo, "field 'imgLogo'");
    view = finder.findRequiredView(source, R.id.text_unread_number, "field 'textUnreadNumber'");
    target.textUnreadNumber = (TextView) finder.castView(view, R.id.text_unread_number, "field 'textUnreadNumber'");
    view = finder.findRequiredView(source, R.id.text_item_name, "field 'textItemName'");
    target.textItemName = (TextView) finder.castView(view, R.id.text_item_name, "field 'textItemName'");
    view = finder.findRequiredView(source, R.id.text_time, "field 'textTime'");
    target.textTime = (TextView) finder.castView(view, R.id.text_time, "field 'textTime'");
    view = finder.findRequiredView(source, R.id.text_message, "field 'textMessage'");
    target.textMessage = (TextView) finder.castView(view, R.id.text_message, "field 'textMessage'");
  }

  @Override public void unbind(T target) {
    target.imgLogo = null;
    target.textUnreadNumber = null;
    target.textItemName = null;
    target.textTime = null;
    target.textMessage = null;
  }
}
