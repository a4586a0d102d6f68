/*
 * Fills the view fields of ApplyConsultFeedbackAct from a view source and clears them again. The
 * field names and ids must stay matched to the activity's @Bind declarations.
 */
package com.welnozo.android.function.business.consult.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class ApplyConsultFeedbackAct$$ViewBinder<T extends ApplyConsultFeedbackAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the id is missing from source, so all five of these views
        // must exist in the bound layout.
        target.tvCancel = finder.castView((View)finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'"), R.id.tv_cancel, "field 'tvCancel'");
        target.tvTitle = finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvCommit = finder.castView((View)finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit'"), R.id.tv_commit, "field 'tvCommit'");
        target.etConsultFeedback = finder.castView((View)finder.findRequiredView(source, R.id.et_consult_feedback, "field 'etConsultFeedback'"), R.id.et_consult_feedback, "field 'etConsultFeedback'");
        target.tvCount = finder.castView((View)finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'"), R.id.tv_count, "field 'tvCount'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to its views once it is unbound.
        target.tvCancel = null;
        target.tvTitle = null;
        target.tvCommit = null;
        target.etConsultFeedback = null;
        target.tvCount = null;
    }
}
