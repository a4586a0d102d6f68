/*
 * Connects the expert-income holder's four view fields to their views by id and releases them
 * again. bind finds each required view in the source, casts it to the field's type and assigns it:
 * the service fee text, the second and third table header texts, and the container for table rows.
 * unbind sets all four fields back to null so the holder stops referencing the views.
 */
package com.welnozo.android.function.business.product.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class ProductDetailExpertIncomeHolder$$ViewBinder<T extends ProductDetailExpertIncomeHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, with the quoted field named in the error.
    view = finder.findRequiredView(source, R.id.tv_service_fee, "field 'tvServiceFee'");
    target.tvServiceFee = finder.castView(view, R.id.tv_service_fee, "field 'tvServiceFee'");
    view = finder.findRequiredView(source, R.id.tv_table_title_column_02, "field 'tvTableTitleColumn02'");
    target.tvTableTitleColumn02 = finder.castView(view, R.id.tv_table_title_column_02, "field 'tvTableTitleColumn02'");
    view = finder.findRequiredView(source, R.id.tv_table_title_column_03, "field 'tvTableTitleColumn03'");
    target.tvTableTitleColumn03 = finder.castView(view, R.id.tv_table_title_column_03, "field 'tvTableTitleColumn03'");
    view = finder.findRequiredView(source, R.id.ll_table_item_container, "field 'llTableItemContainer'");
    target.llTableItemContainer = finder.castView(view, R.id.ll_table_item_container, "field 'llTableItemContainer'");
  }

  @Override
  public void unbind(T target) {
    target.tvServiceFee = null;
    target.tvTableTitleColumn02 = null;
    target.tvTableTitleColumn03 = null;
    target.llTableItemContainer = null;
  }
}
