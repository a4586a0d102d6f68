/*
 * Looks up each required view of the add-issue layout in source, stores it in the matching field
 * of the target activity, and sends clicks on the commit button and on one more view to the
 * target's onClick. bind has to run once the layout exists in source, because every lookup is
 * required; unbind undoes only the field assignments.
 */
package com.welnozo.android.function.business.common.issue.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class AddIssueActivity$$ViewBinder<T extends com.welnozo.android.function.business.common.issue.activity.AddIssueActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131299371, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = finder.castView(view, 2131299371, "field 'tvHeaderTitle'");
    // The divider id comes from the easeui library's R class, and the field is a plain View, so it
    // is stored without castView.
    view = finder.findRequiredView(source, com.hyphenate.easeui.R.id.v_divider, "field 'vDivider'");
    target.vDivider = view;
    view = finder.findRequiredView(source, R.id.tool_bar_btn_close, "field 'toolBarBtnClose'");
    target.toolBarBtnClose = finder.castView(view, R.id.tool_bar_btn_close, "field 'toolBarBtnClose'");
    view = finder.findRequiredView(source, R.id.tv_agency_name, "field 'tvAgencyName'");
    target.tvAgencyName = finder.castView(view, R.id.tv_agency_name, "field 'tvAgencyName'");
    view = finder.findRequiredView(source, R.id.et_question, "field 'etQuestion'");
    target.etQuestion = finder.castView(view, R.id.et_question, "field 'etQuestion'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    // The commit button is both kept in a field and given a click listener, and the description
    // string names both uses for the lookup's error message.
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, 2131298680, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvHeaderTitle = null;
    target.vDivider = null;
    target.toolBarBtnClose = null;
    target.tvAgencyName = null;
    target.etQuestion = null;
    target.tvTip = null;
    target.btnCommit = null;
  }
}
