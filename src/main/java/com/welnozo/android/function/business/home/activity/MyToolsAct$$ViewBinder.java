/*
 * Binds MyToolsAct's views for ButterKnife. bind looks up each view by id in source and casts it
 * into the matching field of target. It also hooks debouncing click listeners that all forward to
 * target.onClick, which tells the views apart by id. unbind clears the same fields, so bind must
 * run first, and after unbind the fields are null.
 */
package com.welnozo.android.function.business.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.R;

public class MyToolsAct$$ViewBinder<T extends MyToolsAct> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup throws, quoting the description string, if source has no view with that id or the
   * view has the wrong type, so a broken layout fails here rather than later through a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131299371, "field 'title'");
    target.title = finder.castView(view, 2131299371, "field 'title'");
    view = finder.findRequiredView(source, R.id.ab_action, "field 'tvCity' and method 'onClick'");
    target.tvCity = finder.castView(view, R.id.ab_action, "field 'tvCity'");
    // The debouncing listener lets one click through, then ignores further clicks on this or any
    // other debounced view until a reset it posts to the main thread has run, so a double tap
    // opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.welnozo.android.R.id.fl_layout_house_query, "field 'flLayoutHouseQuery' and method 'onClick'");
    target.flLayoutHouseQuery = finder.castView(view, com.welnozo.android.R.id.fl_layout_house_query, "field 'flLayoutHouseQuery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.welnozo.android.R.id.fl_layout_booking, "field 'flLayoutBooking' and method 'onClick'");
    target.flLayoutBooking = finder.castView(view, com.welnozo.android.R.id.fl_layout_booking, "field 'flLayoutBooking'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.welnozo.android.R.id.fl_layout_loan_calc, "field 'flLayoutLoanCalc' and method 'onClick'");
    target.flLayoutLoanCalc = finder.castView(view, com.welnozo.android.R.id.fl_layout_loan_calc, "field 'flLayoutLoanCalc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.welnozo.android.R.id.fl_layout_transfer_tax, "field 'flLayoutTransferTax' and method 'onClick'");
    target.flLayoutTransferTax = finder.castView(view, com.welnozo.android.R.id.fl_layout_transfer_tax, "field 'flLayoutTransferTax'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.welnozo.android.R.id.fl_layout_office_query, "field 'flLayoutOfficeQuery' and method 'onClick'");
    target.flLayoutOfficeQuery = finder.castView(view, com.welnozo.android.R.id.fl_layout_office_query, "field 'flLayoutOfficeQuery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The flexbox is bound as a field only, with no listener attached.
    view = finder.findRequiredView(source, com.welnozo.android.R.id.flex_box_history, "field 'mFlexboxLayout'");
    target.mFlexboxLayout = finder.castView(view, com.welnozo.android.R.id.flex_box_history, "field 'mFlexboxLayout'");
    // This view gets a click listener but no field, which is why unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, 2131298680, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the listeners stay on their views and keep a reference to target
   * through the captured variable.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.tvCity = null;
    target.flLayoutHouseQuery = null;
    target.flLayoutBooking = null;
    target.flLayoutLoanCalc = null;
    target.flLayoutTransferTax = null;
    target.flLayoutOfficeQuery = null;
    target.mFlexboxLayout = null;
  }
}
