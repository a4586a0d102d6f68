/*
 * Wires a RangeHolder to its row view: bind looks up the name, unit and selected-range TextViews
 * and the RangeSeekBar by id, casting each into the holder's field, and unbind nulls all four.
 */
package com.welnozo.android.function.business.product.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jaygoo.widget.RangeSeekBar;
import com.welnozo.android.R;

public class ConditionAdapter$RangeHolder$$ViewBinder<T extends ConditionAdapter.RangeHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a missing id makes findRequiredView fail with a message naming the
    // field.
    view = finder.findRequiredView(source, R.id.tv_condition_name, "field 'tvConditionName'");
    target.tvConditionName = (TextView) finder.castView(view, R.id.tv_condition_name, "field 'tvConditionName'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
    target.tvUnit = (TextView) finder.castView(view, R.id.tv_unit, "field 'tvUnit'");
    view = finder.findRequiredView(source, R.id.tv_select_range, "field 'tvSelectRange'");
    target.tvSelectRange = (TextView) finder.castView(view, R.id.tv_select_range, "field 'tvSelectRange'");
    view = finder.findRequiredView(source, R.id.range_condition, "field 'rangeCondition'");
    target.rangeCondition = (RangeSeekBar) finder.castView(view, R.id.range_condition, "field 'rangeCondition'");
  }

  /**
   * Nulling the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.tvConditionName = null;
    target.tvUnit = null;
    target.tvSelectRange = null;
    target.rangeCondition = null;
  }
}
