/*
 * Fills the view fields of a PretrialVisionAdapter.MultiViewHolder from its item view and clears
 * them again. bind looks up five views by id in source, casting four to the holder's declared
 * field types and storing the bottom divider as a plain View. unbind sets those same five fields
 * back to null, undoing exactly what bind set.
 */
package com.welnozo.android.function.business.pretrial.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class PretrialVisionAdapter$MultiViewHolder$$ViewBinder<T extends PretrialVisionAdapter.MultiViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field, so a missing id is reported against mustAnswer and
    // not just the numeric id.
    view = finder.findRequiredView(source, R.id.must_answer, "field 'mustAnswer'");
    target.mustAnswer = finder.castView(view, R.id.must_answer, "field 'mustAnswer'");
    view = finder.findRequiredView(source, R.id.item_title, "field 'itemTitle'");
    target.itemTitle = finder.castView(view, R.id.item_title, "field 'itemTitle'");
    view = finder.findRequiredView(source, R.id.img_question_tip, "field 'imgQuestionTip'");
    target.imgQuestionTip = finder.castView(view, R.id.img_question_tip, "field 'imgQuestionTip'");
    view = finder.findRequiredView(source, R.id.grid_layout, "field 'gridLayout'");
    target.gridLayout = finder.castView(view, R.id.grid_layout, "field 'gridLayout'");
    view = finder.findRequiredView(source, R.id.divider_on_item_bottom, "field 'dividerOnItemBottom'");
    // No cast is needed because dividerOnItemBottom is declared as a plain View.
    target.dividerOnItemBottom = view;
  }

  @Override
  public void unbind(T target) {
    target.mustAnswer = null;
    target.itemTitle = null;
    target.imgQuestionTip = null;
    target.gridLayout = null;
    target.dividerOnItemBottom = null;
  }
}
