/*
 * Connects the five views of a media row to a MediaHolder's fields. bind finds each view by id in
 * the source, fails if one is missing, and casts it to the field's type. unbind sets the same five
 * fields back to null so the holder no longer refers to its views.
 */
package com.welnozo.android.function.business.product.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class MediaAdapter$MediaHolder$$ViewBinder<T extends MediaAdapter.MediaHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is used only in the error raised when this id is not found in the
    // source.
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.img_play, "field 'imgPlay'");
    target.imgPlay = finder.castView(view, R.id.img_play, "field 'imgPlay'");
    view = finder.findRequiredView(source, R.id.seek_bar, "field 'seekBar'");
    target.seekBar = finder.castView(view, R.id.seek_bar, "field 'seekBar'");
    view = finder.findRequiredView(source, R.id.text_start, "field 'textStart'");
    target.textStart = finder.castView(view, R.id.text_start, "field 'textStart'");
    view = finder.findRequiredView(source, R.id.text_end, "field 'textEnd'");
    target.textEnd = finder.castView(view, R.id.text_end, "field 'textEnd'");
  }

  /**
   * This must clear exactly the fields that bind sets.
   */
  @Override public void unbind(T target) {
    target.textName = null;
    target.imgPlay = null;
    target.seekBar = null;
    target.textStart = null;
    target.textEnd = null;
  }
}
