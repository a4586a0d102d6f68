/*
 * Binds the two views of a ProductDefaultTagAdapter row. ivDefTag gets the icon at
 * R.id.iv_default_tag and tvDefTag gets the name at R.id.tv_default_tag, and a missing view fails
 * the bind. unbind nulls both fields so the holder drops its view references.
 */
package com.welnozo.android.function.business.main.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.HandyTextView;

public class ProductDefaultTagAdapter$ProductDefaultTagHolder$$ViewBinder<T extends ProductDefaultTagAdapter.ProductDefaultTagHolder> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.ivDefTag = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_default_tag, "field 'ivDefTag'"), R.id.iv_default_tag, "field 'ivDefTag'");
    target.tvDefTag = (HandyTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_default_tag, "field 'tvDefTag'"), R.id.tv_default_tag, "field 'tvDefTag'");
  }

  @Override
  public void unbind(T target) {
    target.ivDefTag = null;
    target.tvDefTag = null;
  }
}
