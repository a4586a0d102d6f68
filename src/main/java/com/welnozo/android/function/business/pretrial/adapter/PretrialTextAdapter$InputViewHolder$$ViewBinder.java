/*
 * Binds the four views of a PretrialTextAdapter.InputViewHolder to its fields by id, casting each
 * one, and nulls them again in unbind. Any required id that is missing from the inflated input row
 * makes the lookup fail, naming the quoted field.
 */
package com.welnozo.android.function.business.pretrial.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class PretrialTextAdapter$InputViewHolder$$ViewBinder<T extends PretrialTextAdapter.InputViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Called from the InputViewHolder constructor, so qaInput and the other fields exist before
     * bindInputViewHolder uses them.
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
        view = finder.findRequiredView(source, R.id.qa_input, "field 'qaInput'");
        target.qaInput = finder.castView(view, R.id.qa_input, "field 'qaInput'");
    }

    /**
     * Clears the same four fields. The textWatcher field is not one of them and keeps its value.
     */
    @Override
    public void unbind(T target) {
        target.mustAnswer = null;
        target.qaTitle = null;
        target.imgQuestionTip = null;
        target.qaInput = null;
    }
}
