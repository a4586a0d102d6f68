/*
 * Connects the income holder's five view fields to their views by id and releases them. bind finds
 * each required view in the source, casts it to the field's type and assigns it: the fee text, the
 * income type and total texts, the has-income layout and the no-income layout. unbind nulls all
 * five fields so the holder holds no views afterwards.
 */
package com.welnozo.android.function.business.product.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class ProductDetailIncomeHolder$$ViewBinder<T extends ProductDetailIncomeHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.tv_service_fee, "field 'tvServiceFee'");
    target.tvServiceFee = finder.castView(view, R.id.tv_service_fee, "field 'tvServiceFee'");
    view = finder.findRequiredView(source, R.id.tv_income_type, "field 'tvIncomeType'");
    target.tvIncomeType = finder.castView(view, R.id.tv_income_type, "field 'tvIncomeType'");
    view = finder.findRequiredView(source, R.id.tv_income_total, "field 'tvIncomeTotal'");
    target.tvIncomeTotal = finder.castView(view, R.id.tv_income_total, "field 'tvIncomeTotal'");
    view = finder.findRequiredView(source, R.id.ll_layout_has_income, "field 'llLayoutHasIncome'");
    target.llLayoutHasIncome = finder.castView(view, R.id.ll_layout_has_income, "field 'llLayoutHasIncome'");
    view = finder.findRequiredView(source, R.id.rl_layout_no_income, "field 'rlLayoutNoIncome'");
    target.rlLayoutNoIncome = finder.castView(view, R.id.rl_layout_no_income, "field 'rlLayoutNoIncome'");
  }

  @Override
  public void unbind(T target) {
    // These nulls match the five assignments made in bind.
    target.tvServiceFee = null;
    target.tvIncomeType = null;
    target.tvIncomeTotal = null;
    target.llLayoutHasIncome = null;
    target.rlLayoutNoIncome = null;
  }
}
