/*
 * Connects the income explanation dialog's fields to views in its inflated layout, and releases
 * them again later. bind looks up seven ids in the source view, checks that each one exists and
 * has the field's type, and stores it on the target. unbind sets the same seven fields back to
 * null.
 */
package com.welnozo.android.function.business.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class ProductDetailIncomeExplainDialog$$ViewBinder<T extends ProductDetailIncomeExplainDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is required. findRequiredView throws an exception naming the field if the layout lacks
   * that id, and castView fails the same way if the view is not the field's declared type. So a
   * layout change must keep these ids and their view types.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_table_title_column_02, "field 'tvTableTitleColumn02'");
    target.tvTableTitleColumn02 = finder.castView(view, R.id.tv_table_title_column_02, "field 'tvTableTitleColumn02'");
    view = finder.findRequiredView(source, R.id.tv_table_title_column_03, "field 'tvTableTitleColumn03'");
    target.tvTableTitleColumn03 = finder.castView(view, R.id.tv_table_title_column_03, "field 'tvTableTitleColumn03'");
    view = finder.findRequiredView(source, R.id.table_container, "field 'llTableContainer'");
    target.llTableContainer = finder.castView(view, R.id.table_container, "field 'llTableContainer'");
    view = finder.findRequiredView(source, R.id.layout_explain_text, "field 'layoutExplainText'");
    target.layoutExplainText = finder.castView(view, R.id.layout_explain_text, "field 'layoutExplainText'");
    view = finder.findRequiredView(source, R.id.tv_label_01, "field 'tvLabel01'");
    target.tvLabel01 = finder.castView(view, R.id.tv_label_01, "field 'tvLabel01'");
    view = finder.findRequiredView(source, R.id.tv_label_02, "field 'tvLabel02'");
    target.tvLabel02 = finder.castView(view, R.id.tv_label_02, "field 'tvLabel02'");
    view = finder.findRequiredView(source, R.id.btn_close, "field 'btnClose'");
    target.btnClose = finder.castView(view, R.id.btn_close, "field 'btnClose'");
  }

  /**
   * Drops the view references so the target no longer holds the layout once it is unbound.
   */
  @Override public void unbind(T target) {
    target.tvTableTitleColumn02 = null;
    target.tvTableTitleColumn03 = null;
    target.llTableContainer = null;
    target.layoutExplainText = null;
    target.tvLabel01 = null;
    target.tvLabel02 = null;
    target.btnClose = null;
  }
}
