/*
 * Wires a SmartConsultDetailAct500 to its inflated views. bind looks up each view by id in the
 * source through the Finder and casts it into the matching field on the target. For the three
 * section headers and one further view, it attaches a debouncing click listener that forwards to
 * target.onClick. unbind clears the nine view fields, so bind must run before the activity touches
 * any of them.
 */
package com.welnozo.android.function.business.consult.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;
import com.welnozo.android.widget.StatusView;

public class SmartConsultDetailAct500$$ViewBinder<T extends SmartConsultDetailAct500> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single view variable is reused for every lookup. findRequiredView is the required
    // variant, so a layout lacking any of these ids fails during bind rather than leaving a null
    // field to crash later.
    View view;
    view = finder.findRequiredView(source, 2131299371, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131299371, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_loan_amount, "field 'tvLoanAmount'");
    target.tvLoanAmount = finder.castView(view, R.id.tv_loan_amount, "field 'tvLoanAmount'");
    // The description names both a field and a method because this view fills ctvBasicInfo and
    // also routes its clicks to onClick. The asset and credit headers below follow the same
    // pattern.
    view = finder.findRequiredView(source, R.id.ctv_basic_info, "field 'ctvBasicInfo' and method 'onClick'");
    target.ctvBasicInfo = finder.castView(view, R.id.ctv_basic_info, "field 'ctvBasicInfo'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on a header
    // does not toggle its section open and straight back closed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_of_basic_info, "field 'rvOfBasicInfo'");
    target.rvOfBasicInfo = finder.castView(view, R.id.rv_of_basic_info, "field 'rvOfBasicInfo'");
    view = finder.findRequiredView(source, R.id.ctv_asset_info, "field 'ctvAssetInfo' and method 'onClick'");
    target.ctvAssetInfo = finder.castView(view, R.id.ctv_asset_info, "field 'ctvAssetInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_of_asset_info, "field 'rvOfAssetInfo'");
    target.rvOfAssetInfo = finder.castView(view, R.id.rv_of_asset_info, "field 'rvOfAssetInfo'");
    view = finder.findRequiredView(source, R.id.ctv_credit_info, "field 'ctvCreditInfo' and method 'onClick'");
    target.ctvCreditInfo = finder.castView(view, R.id.ctv_credit_info, "field 'ctvCreditInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_of_credit_info, "field 'rvOfCreditInfo'");
    target.rvOfCreditInfo = finder.castView(view, R.id.rv_of_credit_info, "field 'rvOfCreditInfo'");
    view = finder.findRequiredView(source, 2131298398, "field 'statusView'");
    target.statusView = finder.castView(view, 2131298398, "field 'statusView'");
    // This view only gets a click handler and has no field, so unbind has nothing to clear for it.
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
    // Only the field references are nulled here. The listeners attached in bind are left on the
    // views.
    target.tvTitle = null;
    target.tvLoanAmount = null;
    target.ctvBasicInfo = null;
    target.rvOfBasicInfo = null;
    target.ctvAssetInfo = null;
    target.rvOfAssetInfo = null;
    target.ctvCreditInfo = null;
    target.rvOfCreditInfo = null;
    target.statusView = null;
  }
}
