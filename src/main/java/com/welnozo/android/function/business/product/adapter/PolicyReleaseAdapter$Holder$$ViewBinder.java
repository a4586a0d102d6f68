/*
 * Connects the three text fields of PolicyReleaseAdapter.Holder to views in an inflated row, and
 * clears them again on unbind. It implements ButterKnife.ViewBinder, the interface that
 * ButterKnife.bind uses when the holder's constructor calls it.
 */
package com.welnozo.android.function.business.product.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class PolicyReleaseAdapter$Holder$$ViewBinder<T extends PolicyReleaseAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the row layout lacks this
    // id. castView then converts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.text_release_no, "field 'textReleaseNo'");
    target.textReleaseNo = finder.castView(view, R.id.text_release_no, "field 'textReleaseNo'");
    view = finder.findRequiredView(source, R.id.text_release_time, "field 'textReleaseTime'");
    target.textReleaseTime = finder.castView(view, R.id.text_release_time, "field 'textReleaseTime'");
    view = finder.findRequiredView(source, R.id.text_release_content, "field 'textReleaseContent'");
    target.textReleaseContent = finder.castView(view, R.id.text_release_content, "field 'textReleaseContent'");
  }

  @Override public void unbind(T target) {
    target.textReleaseNo = null;
    target.textReleaseTime = null;
    target.textReleaseContent = null;
  }
}
