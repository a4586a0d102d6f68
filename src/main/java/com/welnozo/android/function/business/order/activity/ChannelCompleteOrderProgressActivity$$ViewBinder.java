/*
 * Wires the activity's layout views into its package-visible fields and routes clicks from three
 * views to its onClick. bind looks up each view in the source by id, casts it to the field's type
 * and stores it. The confirm button, the question-tip image and the close icon also get a
 * debouncing click listener. Every lookup is required, so a layout lacking any of these ids makes
 * bind fail. unbind nulls the same seventeen fields so the activity keeps no stale view
 * references.
 */
package com.welnozo.android.function.business.order.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

/**
 * The type parameter lets this binder serve subclasses of the activity too, since it only touches
 * fields and the onClick declared there.
 */
public class ChannelCompleteOrderProgressActivity$$ViewBinder<T extends ChannelCompleteOrderProgressActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view is reused for every lookup. Each description string names the field (and
   * method) involved, so a failure message points at what was missing from the layout.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_label_subtitle, "field 'tvLabelSubtitle'");
    target.tvLabelSubtitle = finder.castView(view, R.id.tv_label_subtitle, "field 'tvLabelSubtitle'");
    view = finder.findRequiredView(source, R.id.tv_tip_text, "field 'tvTipText'");
    target.tvTipText = finder.castView(view, R.id.tv_tip_text, "field 'tvTipText'");
    view = finder.findRequiredView(source, R.id.tv_customer_info, "field 'tvCustomerInfo'");
    target.tvCustomerInfo = finder.castView(view, R.id.tv_customer_info, "field 'tvCustomerInfo'");
    view = finder.findRequiredView(source, R.id.tv_amount_to_show, "field 'tvAmountToShow'");
    target.tvAmountToShow = finder.castView(view, R.id.tv_amount_to_show, "field 'tvAmountToShow'");
    view = finder.findRequiredView(source, R.id.tv_amount_to_input_label, "field 'tvAmountToInputLabel'");
    target.tvAmountToInputLabel = finder.castView(view, R.id.tv_amount_to_input_label, "field 'tvAmountToInputLabel'");
    view = finder.findRequiredView(source, R.id.et_amount, "field 'etAmount'");
    target.etAmount = finder.castView(view, R.id.et_amount, "field 'etAmount'");
    view = finder.findRequiredView(source, R.id.tv_warning_label, "field 'tvWarningLabel'");
    target.tvWarningLabel = finder.castView(view, R.id.tv_warning_label, "field 'tvWarningLabel'");
    view = finder.findRequiredView(source, R.id.et_note, "field 'etNote'");
    target.etNote = finder.castView(view, R.id.et_note, "field 'etNote'");
    view = finder.findRequiredView(source, R.id.tv_count_of_note, "field 'tvCountOfNote'");
    target.tvCountOfNote = finder.castView(view, R.id.tv_count_of_note, "field 'tvCountOfNote'");
    // The confirm button is both a field and a click source, so its listener goes on the same view
    // that was just cast into btnConfirm.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    // DebouncingOnClickListener drops clicks arriving too close to one already handled, so a quick
    // double tap reaches onClick once. The confirm path also has its own isUploading guard.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.item_title, "field 'itemTitle'");
    target.itemTitle = finder.castView(view, R.id.item_title, "field 'itemTitle'");
    view = finder.findRequiredView(source, R.id.img_question_tip, "field 'imgQuestionTip' and method 'onClick'");
    target.imgQuestionTip = finder.castView(view, R.id.img_question_tip, "field 'imgQuestionTip'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rv_prove, "field 'rvProve'");
    target.rvProve = finder.castView(view, R.id.rv_prove, "field 'rvProve'");
    view = finder.findRequiredView(source, R.id.cl_vision, "field 'clVision'");
    target.clVision = finder.castView(view, R.id.cl_vision, "field 'clVision'");
    view = finder.findRequiredView(source, R.id.cl_input_amount, "field 'clInputAmount'");
    target.clInputAmount = finder.castView(view, R.id.cl_input_amount, "field 'clInputAmount'");
    view = finder.findRequiredView(source, R.id.ll_service_charge, "field 'llServiceCharge'");
    target.llServiceCharge = finder.castView(view, R.id.ll_service_charge, "field 'llServiceCharge'");
    view = finder.findRequiredView(source, R.id.tv_service_charge, "field 'tvServiceCharge'");
    target.tvServiceCharge = finder.castView(view, R.id.tv_service_charge, "field 'tvServiceCharge'");
    // The close icon has no field; it is looked up only to attach the listener, which is why
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears only the fields; the listeners set in bind are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.tvLabelSubtitle = null;
    target.tvTipText = null;
    target.tvCustomerInfo = null;
    target.tvAmountToShow = null;
    target.tvAmountToInputLabel = null;
    target.etAmount = null;
    target.tvWarningLabel = null;
    target.etNote = null;
    target.tvCountOfNote = null;
    target.btnConfirm = null;
    target.itemTitle = null;
    target.imgQuestionTip = null;
    target.rvProve = null;
    target.clVision = null;
    target.clInputAmount = null;
    target.llServiceCharge = null;
    target.tvServiceCharge = null;
  }
}
