/*
 * Copies the five views of an award row onto the fields of a ProductAwardHolder and clears them
 * again. bind looks up each id in source through the Finder, which fails with a message naming the
 * field when a view is missing, then casts the view to the field's type. unbind sets every field
 * back to null so the holder no longer references the views.
 */
package com.welnozo.android.function.business.product.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class ProductAwardAdapter$ProductAwardHolder$$ViewBinder<T extends ProductAwardAdapter.ProductAwardHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_award_icon, "field 'ivAwardIcon'");
    target.ivAwardIcon = (ImageView) finder.castView(view, R.id.iv_award_icon, "field 'ivAwardIcon'");
    view = (View) finder.findRequiredView(source, R.id.tv_award_icon, "field 'tvAwardIcon'");
    target.tvAwardIcon = (TextView) finder.castView(view, R.id.tv_award_icon, "field 'tvAwardIcon'");
    // The quoted string only names the field for the error message; the view with id tv_award_type
    // is stored in tvAwardIncomeType, so the id and field names differ here.
    view = (View) finder.findRequiredView(source, R.id.tv_award_type, "field 'tvAwardIncomeType'");
    target.tvAwardIncomeType = (TextView) finder.castView(view, R.id.tv_award_type, "field 'tvAwardIncomeType'");
    view = (View) finder.findRequiredView(source, R.id.tv_award_profession, "field 'tvAwardProfession'");
    target.tvAwardProfession = (TextView) finder.castView(view, R.id.tv_award_profession, "field 'tvAwardProfession'");
    view = (View) finder.findRequiredView(source, R.id.tv_award_income, "field 'tvAwardIncome'");
    target.tvAwardIncome = (TextView) finder.castView(view, R.id.tv_award_income, "field 'tvAwardIncome'");
  }

  @Override
  public void unbind(T target) {
    target.ivAwardIcon = null;
    target.tvAwardIcon = null;
    target.tvAwardIncomeType = null;
    target.tvAwardProfession = null;
    target.tvAwardIncome = null;
  }
}
