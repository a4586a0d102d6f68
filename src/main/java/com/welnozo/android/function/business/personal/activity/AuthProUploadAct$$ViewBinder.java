/*
 * Binds the upload screen's views into an AuthProUploadAct. bind looks up each required view by
 * id, casts it into the matching field of the target, and gives the three upload buttons and the
 * back arrow a DebouncingOnClickListener that forwards every click to the target's single onClick.
 * unbind clears the four fields that bind filled, so it only makes sense after bind has run on the
 * same target.
 */
package com.welnozo.android.function.business.personal.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class AuthProUploadAct$$ViewBinder<T extends com.welnozo.android.function.business.personal.activity.AuthProUploadAct> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The description string is used only in the error ButterKnife raises when the view is missing
    // from the layout; it names both the field and the click method bound here.
    view = finder.findRequiredView(source, R.id.btn_upload_visiting_card, "field 'btnUploadVisitingCard' and method 'onClick'");
    target.btnUploadVisitingCard = finder.castView(view, R.id.btn_upload_visiting_card, "field 'btnUploadVisitingCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_upload_job_prove, "field 'btnUploadJobProve' and method 'onClick'");
    target.btnUploadJobProve = finder.castView(view, R.id.btn_upload_job_prove, "field 'btnUploadJobProve'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_upload_work_card, "field 'btnUploadWorkCard' and method 'onClick'");
    target.btnUploadWorkCard = finder.castView(view, R.id.btn_upload_work_card, "field 'btnUploadWorkCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back arrow is bound only for its click handler and is stored in no field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are nulled; the click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.btnUploadVisitingCard = null;
    target.btnUploadJobProve = null;
    target.btnUploadWorkCard = null;
  }
}
