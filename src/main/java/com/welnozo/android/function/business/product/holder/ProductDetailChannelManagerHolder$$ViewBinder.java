/*
 * Connects the channel-manager holder's two view fields to their views by id and later releases
 * them. bind looks up each required view in the source, casts it to the field's type and stores
 * it. unbind nulls both fields so the holder no longer points at those views.
 */
package com.welnozo.android.function.business.product.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class ProductDetailChannelManagerHolder$$ViewBinder<T extends ProductDetailChannelManagerHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the layout lacks this id, findRequiredView fails and its message names the quoted field.
    view = finder.findRequiredView(source, R.id.rv_of_loan_expert, "field 'rvOfLoanExpert'");
    target.rvOfLoanExpert = finder.castView(view, R.id.rv_of_loan_expert, "field 'rvOfLoanExpert'");
    view = finder.findRequiredView(source, R.id.fl_layout_empty, "field 'flLayoutEmpty'");
    target.flLayoutEmpty = finder.castView(view, R.id.fl_layout_empty, "field 'flLayoutEmpty'");
  }

  @Override
  public void unbind(T target) {
    target.rvOfLoanExpert = null;
    target.flLayoutEmpty = null;
  }
}
