package com.welnozo.android.function.business.order.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;

/**
 * Binds tvDelete to R.id.btn_clear and ivPicture to R.id.img_child; binding throws if either view
 * is missing.
 */
public class SimpleImgPickAdapter$SimpleImgPickHolder$$ViewBinder<T extends SimpleImgPickAdapter.SimpleImgPickHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_clear, "field 'tvDelete'");
    target.tvDelete = finder.castView(view, R.id.btn_clear, "field 'tvDelete'");
    view = finder.findRequiredView(source, R.id.img_child, "field 'ivPicture'");
    target.ivPicture = finder.castView(view, R.id.img_child, "field 'ivPicture'");
  }

  @Override
  public void unbind(T target) {
    // Clears both references, so the holder no longer points at its views until it is bound again.
    target.tvDelete = null;
    target.ivPicture = null;
  }
}
