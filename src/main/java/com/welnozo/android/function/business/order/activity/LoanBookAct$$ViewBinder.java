/*
 * Connects the LoanBookAct screen's view fields to views in its layout and sends their clicks to
 * the activity's single onClick. bind looks up each view by id through the Finder, casts it to the
 * field's type and stores it on the target. For clickable views it then attaches a
 * DebouncingOnClickListener that forwards the click to target.onClick(View). unbind later clears
 * the view fields.
 */
package com.welnozo.android.function.business.order.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class LoanBookAct$$ViewBinder<T extends com.welnozo.android.function.business.order.activity.LoanBookAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. ButterKnife's findRequiredView fails when the id is
    // absent from source, and the description string names the field or method that needed the
    // view.
    View view;
    view = finder.findRequiredView(source, 2131299371, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131299371, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.layout_consult_number, "field 'layoutConsultNumber'");
    // layoutConsultNumber is declared as a plain View, so no castView step is needed.
    target.layoutConsultNumber = view;
    view = finder.findRequiredView(source, R.id.tv_consult_no, "field 'tvConsultNo'");
    target.tvConsultNo = finder.castView(view, R.id.tv_consult_no, "field 'tvConsultNo'");
    // This view is both a field and a click source, so the field is assigned first and the
    // listener is then attached to the same view.
    view = finder.findRequiredView(source, R.id.tv_product, "field 'tvProduct' and method 'onClick'");
    target.tvProduct = finder.castView(view, R.id.tv_product, "field 'tvProduct'");
    // The debouncing listener drops extra clicks that arrive before the previous one has been
    // handled. This keeps one tap from, for example, opening the product screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_applicant_name, "field 'etApplicantName'");
    target.etApplicantName = finder.castView(view, R.id.et_applicant_name, "field 'etApplicantName'");
    view = finder.findRequiredView(source, R.id.et_applicant_idcard_no, "field 'etApplicantIdcardNo'");
    target.etApplicantIdcardNo = finder.castView(view, R.id.et_applicant_idcard_no, "field 'etApplicantIdcardNo'");
    view = finder.findRequiredView(source, R.id.et_contact_name, "field 'etContactName'");
    target.etContactName = finder.castView(view, R.id.et_contact_name, "field 'etContactName'");
    view = finder.findRequiredView(source, R.id.et_contact_mobile, "field 'etContactMobile'");
    target.etContactMobile = finder.castView(view, R.id.et_contact_mobile, "field 'etContactMobile'");
    view = finder.findRequiredView(source, R.id.tv_book_time, "field 'tvBookTime' and method 'onClick'");
    target.tvBookTime = finder.castView(view, R.id.tv_book_time, "field 'tvBookTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_book_region, "field 'tvBookRegion' and method 'onClick'");
    target.tvBookRegion = finder.castView(view, R.id.tv_book_region, "field 'tvBookRegion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_book_content, "field 'etBookContent'");
    target.etBookContent = finder.castView(view, R.id.et_book_content, "field 'etBookContent'");
    view = finder.findRequiredView(source, R.id.tv_book_content_count, "field 'tvBookContentCount'");
    target.tvBookContentCount = finder.castView(view, R.id.tv_book_content_count, "field 'tvBookContentCount'");
    view = finder.findRequiredView(source, R.id.btn_commit_book, "field 'btnCommitBook' and method 'onClick'");
    target.btnCommitBook = finder.castView(view, R.id.btn_commit_book, "field 'btnCommitBook'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is bound only for its click: no field holds it, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, 2131298680, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The import-customer button is likewise click-only; onClick tells it apart from the other
    // views by its id.
    view = finder.findRequiredView(source, R.id.btn_import_customer, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling each of the 13 field-bound views drops the activity's references to them. The click
    // listeners stay on the views themselves.
    target.tvTitle = null;
    target.layoutConsultNumber = null;
    target.tvConsultNo = null;
    target.tvProduct = null;
    target.etApplicantName = null;
    target.etApplicantIdcardNo = null;
    target.etContactName = null;
    target.etContactMobile = null;
    target.tvBookTime = null;
    target.tvBookRegion = null;
    target.etBookContent = null;
    target.tvBookContentCount = null;
    target.btnCommitBook = null;
  }
}
