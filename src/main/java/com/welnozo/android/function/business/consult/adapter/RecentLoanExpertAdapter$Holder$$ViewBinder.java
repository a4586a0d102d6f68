/*
 * Connects RecentLoanExpertAdapter.Holder's avatar, name and bottom divider fields to the views in
 * a row, and clears them in unbind.
 */
package com.welnozo.android.function.business.consult.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.CircleImageView;

public class RecentLoanExpertAdapter$Holder$$ViewBinder<T extends RecentLoanExpertAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is absent from the row
    // layout.
    view = finder.findRequiredView(source, R.id.civ_avatar, "field 'civAvatar'");
    target.civAvatar = finder.castView(view, R.id.civ_avatar, "field 'civAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.divider_bottom, "field 'dividerBottom'");
    // dividerBottom is a plain View field, so no castView step is needed.
    target.dividerBottom = view;
  }

  @Override public void unbind(T target) {
    target.civAvatar = null;
    target.tvName = null;
    target.dividerBottom = null;
  }
}
