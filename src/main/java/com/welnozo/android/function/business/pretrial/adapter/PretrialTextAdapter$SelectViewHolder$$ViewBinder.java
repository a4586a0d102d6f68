/*
 * Binds the four views of a PretrialTextAdapter.SelectViewHolder to their fields by id and nulls
 * them in unbind. The select row must contain a view with id grid_layout that can be cast to
 * GridLayout, because bindSelectViewHolder adds the option views into it.
 */
package com.welnozo.android.function.business.pretrial.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class PretrialTextAdapter$SelectViewHolder$$ViewBinder<T extends PretrialTextAdapter.SelectViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Called from the SelectViewHolder constructor. If any view is missing or has the wrong type,
     * binding stops at that field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.must_answer, "field 'mustAnswer'");
        target.mustAnswer = finder.castView(view, R.id.must_answer, "field 'mustAnswer'");
        view = finder.findRequiredView(source, R.id.qa_title, "field 'qaTitle'");
        target.qaTitle = finder.castView(view, R.id.qa_title, "field 'qaTitle'");
        view = finder.findRequiredView(source, R.id.img_question_tip, "field 'imgQuestionTip'");
        target.imgQuestionTip = finder.castView(view, R.id.img_question_tip, "field 'imgQuestionTip'");
        view = finder.findRequiredView(source, R.id.grid_layout, "field 'gridLayout'");
        target.gridLayout = finder.castView(view, R.id.grid_layout, "field 'gridLayout'");
    }

    /**
     * Clears the same four fields that bind assigned.
     */
    @Override
    public void unbind(T target) {
        target.mustAnswer = null;
        target.qaTitle = null;
        target.imgQuestionTip = null;
        target.gridLayout = null;
    }
}
