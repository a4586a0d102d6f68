/*
 * Wires a NormalHolder to its row view: bind looks up the condition-name TextView and the
 * GridLayout by id and stores them in the holder's fields, and unbind clears both fields.
 */
package com.welnozo.android.function.business.product.adapter;

import android.support.v7.widget.GridLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class ConditionAdapter$NormalHolder$$ViewBinder<T extends ConditionAdapter.NormalHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when this id is absent from the source
    // view.
    view = finder.findRequiredView(source, R.id.tv_condition_name, "field 'tvConditionName'");
    target.tvConditionName = (TextView) finder.castView(view, R.id.tv_condition_name, "field 'tvConditionName'");
    view = finder.findRequiredView(source, R.id.grid_condition_normal, "field 'gridConditionNormal'");
    target.gridConditionNormal = (GridLayout) finder.castView(view, R.id.grid_condition_normal, "field 'gridConditionNormal'");
  }

  @Override public void unbind(T target) {
    target.tvConditionName = null;
    target.gridConditionNormal = null;
  }
}
