/*
 * Binds the question holder's six view fields to views found in the source by id, and unbind sets
 * the same six fields back to null.
 */
package com.welnozo.android.function.business.product.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class ProductDetailQuestionHolder$$ViewBinder<T extends ProductDetailQuestionHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup goes through findRequiredView, so a missing id stops binding with an error
        // naming the field. castView then casts the view to the field's declared type.
        target.promptProductQuestion = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.prompt_product_question, "field 'promptProductQuestion'"), R.id.prompt_product_question, "field 'promptProductQuestion'");
        target.btnAddQuestion = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_add_question, "field 'btnAddQuestion'"), R.id.btn_add_question, "field 'btnAddQuestion'");
        target.flLayoutProductQuestionNone = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_layout_product_question_none, "field 'flLayoutProductQuestionNone'"), R.id.fl_layout_product_question_none, "field 'flLayoutProductQuestionNone'");
        target.rvOfProductQuestion = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_of_product_question, "field 'rvOfProductQuestion'"), R.id.rv_of_product_question, "field 'rvOfProductQuestion'");
        target.btnBrowseAllQuestion = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_browse_all_question, "field 'btnBrowseAllQuestion'"), R.id.btn_browse_all_question, "field 'btnBrowseAllQuestion'");
        target.llLayoutProductQuestionNewest = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_layout_product_question_newest, "field 'llLayoutProductQuestionNewest'"), R.id.ll_layout_product_question_newest, "field 'llLayoutProductQuestionNewest'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the holder keeps no references to its views, so the fields must not be used
        // until bind runs again.
        target.promptProductQuestion = null;
        target.btnAddQuestion = null;
        target.flLayoutProductQuestionNone = null;
        target.rvOfProductQuestion = null;
        target.btnBrowseAllQuestion = null;
        target.llLayoutProductQuestionNewest = null;
    }
}
