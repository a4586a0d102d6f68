/*
 * Wires the four views of a policy-history holder to their fields by id and casts each to its
 * field's type. unbind sets all four fields back to null. Each lookup is required, so a layout
 * lacking any of these ids fails at bind time, with a message naming the field.
 */
package com.welnozo.android.function.business.product.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class ProductDetailPolicyHistoryHolder$$ViewBinder<T extends ProductDetailPolicyHistoryHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // btnReleaseHistory is the button that receives the click listener in the holder.
    view = finder.findRequiredView(source, R.id.btn_release_history, "field 'btnReleaseHistory'");
    target.btnReleaseHistory = finder.castView(view, R.id.btn_release_history, "field 'btnReleaseHistory'");
    view = finder.findRequiredView(source, R.id.tv_release_no, "field 'tvReleaseNo'");
    target.tvReleaseNo = finder.castView(view, R.id.tv_release_no, "field 'tvReleaseNo'");
    view = finder.findRequiredView(source, R.id.tv_release_time, "field 'tvReleaseTime'");
    target.tvReleaseTime = finder.castView(view, R.id.tv_release_time, "field 'tvReleaseTime'");
    view = finder.findRequiredView(source, R.id.tv_release_content, "field 'tvReleaseContent'");
    target.tvReleaseContent = finder.castView(view, R.id.tv_release_content, "field 'tvReleaseContent'");
  }

  @Override public void unbind(T target) {
    target.btnReleaseHistory = null;
    target.tvReleaseNo = null;
    target.tvReleaseTime = null;
    target.tvReleaseContent = null;
  }
}
