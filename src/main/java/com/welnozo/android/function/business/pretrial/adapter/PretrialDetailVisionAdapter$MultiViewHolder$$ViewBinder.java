/*
 * Binds the title, grid and bottom divider of PretrialDetailVisionAdapter.MultiViewHolder when
 * ButterKnife.bind runs in its constructor, and nulls them in unbind. Each id must be present in
 * the row layout, or the lookup fails and names the field.
 */
package com.welnozo.android.function.business.pretrial.adapter;

import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class PretrialDetailVisionAdapter$MultiViewHolder$$ViewBinder<T extends PretrialDetailVisionAdapter.MultiViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_title, "field 'itemTitle'");
    target.itemTitle = finder.castView(view, R.id.item_title, "field 'itemTitle'");
    view = finder.findRequiredView(source, R.id.grid_layout, "field 'gridLayout'");
    target.gridLayout = finder.castView(view, R.id.grid_layout, "field 'gridLayout'");
    // The divider field is a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.cutting_line, "field 'dividerOfBottom'");
    target.dividerOfBottom = view;
  }

  @Override public void unbind(T target) {
    target.itemTitle = null;
    target.gridLayout = null;
    target.dividerOfBottom = null;
  }
}
