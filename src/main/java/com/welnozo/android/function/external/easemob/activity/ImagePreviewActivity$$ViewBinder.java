/*
 * Wires ImagePreviewActivity's views for ButterKnife: bind looks up the full-size checkbox and the
 * thumbnail list into the activity's fields, and sends clicks on the edit and OK views to
 * clickView; unbind clears the two fields.
 */
package com.welnozo.android.function.external.easemob.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class ImagePreviewActivity$$ViewBinder<T extends ImagePreviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cb_full_size, "field 'cbFullSize'");
    target.cbFullSize = finder.castView(view, R.id.cb_full_size, "field 'cbFullSize'");
    view = finder.findRequiredView(source, R.id.rv_thumbnail, "field 'rvThumbnail'");
    target.rvThumbnail = finder.castView(view, R.id.rv_thumbnail, "field 'rvThumbnail'");
    view = finder.findRequiredView(source, R.id.tv_edit, "method 'clickView'");
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // does not open the editor twice or return the result twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ok, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the two fields are cleared; the click listeners stay attached to their views.
    target.cbFullSize = null;
    target.rvThumbnail = null;
  }
}
