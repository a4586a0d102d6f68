/*
 * Binds the two fields of ImagePreviewAdapter.Holder to views in a row: bind finds ctv_bg and
 * iv_thumbnail by id in the source and casts each to its field type, and unbind sets both back to
 * null.
 */
package com.welnozo.android.function.external.easemob.adapter;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class ImagePreviewAdapter$Holder$$ViewBinder<T extends ImagePreviewAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The quoted field name is used in the error message when the id is missing or the view has
    // the wrong type.
    view = finder.findRequiredView(source, R.id.ctv_bg, "field 'ctvBg'");
    target.ctvBg = (CheckedTextView) finder.castView(view, R.id.ctv_bg, "field 'ctvBg'");
    view = finder.findRequiredView(source, R.id.iv_thumbnail, "field 'ivThumbnail'");
    target.ivThumbnail = (ImageView) finder.castView(view, R.id.iv_thumbnail, "field 'ivThumbnail'");
  }

  @Override public void unbind(T target) {
    target.ctvBg = null;
    target.ivThumbnail = null;
  }
}
