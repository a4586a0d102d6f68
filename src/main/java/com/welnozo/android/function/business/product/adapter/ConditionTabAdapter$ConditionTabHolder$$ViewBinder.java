/*
 * Wires a ConditionTabHolder to its row view: bind finds the tab icon ImageView and the tab label
 * TextView by id and stores them in the holder, and unbind sets both back to null.
 */
package com.welnozo.android.function.business.product.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class ConditionTabAdapter$ConditionTabHolder$$ViewBinder<T extends ConditionTabAdapter.ConditionTabHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of the wrong type makes findRequiredView or castView fail with a
    // message naming the field.
    view = finder.findRequiredView(source, R.id.iv_condition_tab_icon, "field 'ivConditionTabIcon'");
    target.ivConditionTabIcon = (ImageView) finder.castView(view, R.id.iv_condition_tab_icon, "field 'ivConditionTabIcon'");
    view = finder.findRequiredView(source, R.id.tv_condition_tab, "field 'tvConditionTab'");
    target.tvConditionTab = (TextView) finder.castView(view, R.id.tv_condition_tab, "field 'tvConditionTab'");
  }

  @Override public void unbind(T target) {
    target.ivConditionTabIcon = null;
    target.tvConditionTab = null;
  }
}
