/*
 * Wires a ConditionContainerHolder to its row view: bind finds the tag-name TextView and the
 * nested RecyclerView by id and assigns them to the holder, and unbind clears both references.
 */
package com.welnozo.android.function.business.product.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class ConditionContainerAdapter$ConditionContainerHolder$$ViewBinder<T extends ConditionContainerAdapter.ConditionContainerHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tag_name, "field 'tvTagName'");
    target.tvTagName = (TextView) finder.castView(view, R.id.tv_tag_name, "field 'tvTagName'");
    // The nested list must be a RecyclerView; castView fails with an error naming the field
    // otherwise.
    view = finder.findRequiredView(source, R.id.rv_condition_container, "field 'rvConditionContainer'");
    target.rvConditionContainer = (RecyclerView) finder.castView(view, R.id.rv_condition_container, "field 'rvConditionContainer'");
  }

  @Override public void unbind(T target) {
    target.tvTagName = null;
    target.rvConditionContainer = null;
  }
}
