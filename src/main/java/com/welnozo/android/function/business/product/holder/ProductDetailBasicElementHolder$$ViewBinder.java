/*
 * Looks up each view that the basic-element row needs in the given source by its resource id and
 * stores it in the holder field of the same name, cast to that field's declared type. unbind later
 * sets the same thirteen fields back to null. The holder's constructor starts binding through
 * ButterKnife.bind, so every field is filled before bindView can read it.
 */
package com.welnozo.android.function.business.product.holder;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;

/**
 * Binder for ProductDetailBasicElementHolder and its subclasses; it reaches the fields directly,
 * so they must not be private.
 */
public class ProductDetailBasicElementHolder$$ViewBinder<T extends ProductDetailBasicElementHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Does one find-and-cast pair per field. The quoted field text goes into the error that
   * ButterKnife raises when an id is absent from the source or the view has the wrong type, so a
   * layout without one of these ids fails here rather than later in bindView.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The cast target comes from the assignment, so this view is stored as a TextView, the
    // declared type of the field.
    view = finder.findRequiredView(source, R.id.prompt_product_summary_amount_scope, "field 'promptProductSummaryAmountScope'");
    target.promptProductSummaryAmountScope = finder.castView(view, R.id.prompt_product_summary_amount_scope, "field 'promptProductSummaryAmountScope'");
    view = finder.findRequiredView(source, R.id.text_product_summary_amount_scope, "field 'textProductSummaryAmountScope'");
    target.textProductSummaryAmountScope = finder.castView(view, R.id.text_product_summary_amount_scope, "field 'textProductSummaryAmountScope'");
    view = finder.findRequiredView(source, R.id.prompt_product_monthly_rate, "field 'promptProductMonthlyRate'");
    target.promptProductMonthlyRate = finder.castView(view, R.id.prompt_product_monthly_rate, "field 'promptProductMonthlyRate'");
    view = finder.findRequiredView(source, R.id.text_product_monthly_rate, "field 'textProductMonthlyRate'");
    target.textProductMonthlyRate = finder.castView(view, R.id.text_product_monthly_rate, "field 'textProductMonthlyRate'");
    view = finder.findRequiredView(source, R.id.prompt_product_summary_period_scope, "field 'promptProductSummaryPeriodScope'");
    target.promptProductSummaryPeriodScope = finder.castView(view, R.id.prompt_product_summary_period_scope, "field 'promptProductSummaryPeriodScope'");
    view = finder.findRequiredView(source, R.id.text_product_summary_period_scope, "field 'textProductSummaryPeriodScope'");
    target.textProductSummaryPeriodScope = finder.castView(view, R.id.text_product_summary_period_scope, "field 'textProductSummaryPeriodScope'");
    view = finder.findRequiredView(source, R.id.prompt_product_summary_refund_way, "field 'promptProductSummaryRefundWay'");
    target.promptProductSummaryRefundWay = finder.castView(view, R.id.prompt_product_summary_refund_way, "field 'promptProductSummaryRefundWay'");
    view = finder.findRequiredView(source, R.id.text_product_summary_refund_way, "field 'textProductSummaryRefundWay'");
    target.textProductSummaryRefundWay = finder.castView(view, R.id.text_product_summary_refund_way, "field 'textProductSummaryRefundWay'");
    view = finder.findRequiredView(source, R.id.text_product_summary_refund_way_detail, "field 'textProductSummaryRefundWayDetail'");
    target.textProductSummaryRefundWayDetail = finder.castView(view, R.id.text_product_summary_refund_way_detail, "field 'textProductSummaryRefundWayDetail'");
    view = finder.findRequiredView(source, R.id.prompt_product_summary_lend_time, "field 'promptProductSummaryLendTime'");
    target.promptProductSummaryLendTime = finder.castView(view, R.id.prompt_product_summary_lend_time, "field 'promptProductSummaryLendTime'");
    view = finder.findRequiredView(source, R.id.text_product_summary_lend_time, "field 'textProductSummaryLendTime'");
    target.textProductSummaryLendTime = finder.castView(view, R.id.text_product_summary_lend_time, "field 'textProductSummaryLendTime'");
    // Stored as a WebView; bindView loads HTML into it and attaches a touch listener to it.
    view = finder.findRequiredView(source, R.id.web_view_rate_explain, "field 'webViewRateExplain'");
    target.webViewRateExplain = finder.castView(view, R.id.web_view_rate_explain, "field 'webViewRateExplain'");
    // This is the container whose visibility bindView toggles to show or hide the rate explanation
    // as a whole.
    view = finder.findRequiredView(source, R.id.ll_layout_rate_web_view, "field 'llLayoutRateWebView'");
    target.llLayoutRateWebView = finder.castView(view, R.id.ll_layout_rate_web_view, "field 'llLayoutRateWebView'");
  }

  /**
   * Drops every view reference the bind step set, so the holder no longer holds the inflated
   * views; no field may be read after this call.
   */
  @Override public void unbind(T target) {
    target.promptProductSummaryAmountScope = null;
    target.textProductSummaryAmountScope = null;
    target.promptProductMonthlyRate = null;
    target.textProductMonthlyRate = null;
    target.promptProductSummaryPeriodScope = null;
    target.textProductSummaryPeriodScope = null;
    target.promptProductSummaryRefundWay = null;
    target.textProductSummaryRefundWay = null;
    target.textProductSummaryRefundWayDetail = null;
    target.promptProductSummaryLendTime = null;
    target.textProductSummaryLendTime = null;
    target.webViewRateExplain = null;
    target.llLayoutRateWebView = null;
  }
}
