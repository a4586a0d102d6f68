/*
 * Binds the views of ProductAnalysisAct to its fields and releases them again. bind looks up each
 * view by id in the given source, casts it to the field's type and stores it on the target. unbind
 * clears the same seventeen fields. Every lookup goes through findRequiredView, so a layout that
 * lacks any one of these ids fails at bind time rather than leaving a field null.
 */
package com.welnozo.android.function.business.product.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;

/**
 * T is bounded by ProductAnalysisAct so the generated code can write the activity's
 * package-private fields directly; the binder must therefore live in the same package.
 */
public class ProductAnalysisAct$$ViewBinder<T extends ProductAnalysisAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id here is passed as a literal number rather than an R constant. The description string
    // is the text used in the error message when the view is not found.
    view = finder.findRequiredView(source, 2131298680, "field 'toolBarBtnBack'");
    // castView casts to the declared type of the receiving field. A view of another type in the
    // layout fails here instead of later at first use.
    target.toolBarBtnBack = finder.castView(view, 2131298680, "field 'toolBarBtnBack'");
    view = finder.findRequiredView(source, 2131299371, "field 'title'");
    target.title = finder.castView(view, 2131299371, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_analysis_title, "field 'tvAnalysisTitle'");
    target.tvAnalysisTitle = finder.castView(view, R.id.tv_analysis_title, "field 'tvAnalysisTitle'");
    view = finder.findRequiredView(source, R.id.civ_analyst_avatar, "field 'civAnalystAvatar'");
    target.civAnalystAvatar = finder.castView(view, R.id.civ_analyst_avatar, "field 'civAnalystAvatar'");
    view = finder.findRequiredView(source, R.id.tv_analyst_name, "field 'tvAnalystName'");
    target.tvAnalystName = finder.castView(view, R.id.tv_analyst_name, "field 'tvAnalystName'");
    view = finder.findRequiredView(source, R.id.tv_analyst_tag, "field 'tvAnalystTag'");
    target.tvAnalystTag = finder.castView(view, R.id.tv_analyst_tag, "field 'tvAnalystTag'");
    view = finder.findRequiredView(source, R.id.tv_analysis_time, "field 'tvAnalysisTime'");
    target.tvAnalysisTime = finder.castView(view, R.id.tv_analysis_time, "field 'tvAnalysisTime'");
    view = finder.findRequiredView(source, R.id.iv_play, "field 'ivPlay'");
    target.ivPlay = finder.castView(view, R.id.iv_play, "field 'ivPlay'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.seek_product_analysis, "field 'seekProductAnalysis'");
    target.seekProductAnalysis = finder.castView(view, R.id.seek_product_analysis, "field 'seekProductAnalysis'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.tv_media_title, "field 'tvMediaTitle'");
    target.tvMediaTitle = finder.castView(view, R.id.tv_media_title, "field 'tvMediaTitle'");
    view = finder.findRequiredView(source, R.id.fl_analyst_content, "field 'flContent'");
    target.flContent = finder.castView(view, R.id.fl_analyst_content, "field 'flContent'");
    // This id comes from the R class of another module, so that module's layout must supply the
    // divider view inside this activity's layout.
    view = finder.findRequiredView(source, com.hyphenate.easeui.R.id.v_divider, "field 'vDivider'");
    // The field is declared as a plain View, so the found view is stored as is with no castView
    // step.
    target.vDivider = view;
    view = finder.findRequiredView(source, R.id.nest_analyst_detail, "field 'nestAnalystDetail'");
    target.nestAnalystDetail = finder.castView(view, R.id.nest_analyst_detail, "field 'nestAnalystDetail'");
    view = finder.findRequiredView(source, R.id.empty_analysis, "field 'emptyAnalysis'");
    target.emptyAnalysis = finder.castView(view, R.id.empty_analysis, "field 'emptyAnalysis'");
    view = finder.findRequiredView(source, R.id.status_analysis, "field 'statusAnalysis'");
    target.statusAnalysis = finder.castView(view, R.id.status_analysis, "field 'statusAnalysis'");
  }

  /**
   * Clears exactly the fields set in bind. The webView field is not touched because it is created
   * in code and never bound.
   */
  @Override public void unbind(T target) {
    target.toolBarBtnBack = null;
    target.title = null;
    target.tvAnalysisTitle = null;
    target.civAnalystAvatar = null;
    target.tvAnalystName = null;
    target.tvAnalystTag = null;
    target.tvAnalysisTime = null;
    target.ivPlay = null;
    target.tvStartTime = null;
    target.seekProductAnalysis = null;
    target.tvEndTime = null;
    target.tvMediaTitle = null;
    target.flContent = null;
    target.vDivider = null;
    target.nestAnalystDetail = null;
    target.emptyAnalysis = null;
    target.statusAnalysis = null;
  }
}
