/*
 * Connects the expert home fragment's layout to its fields and click handler through ButterKnife's
 * Finder. bind looks up each required view in the source and casts the display views into the
 * matching target fields. It gives every clickable view a debouncing listener, and each listener
 * forwards to the single target.onClick. unbind nulls the same ten fields, so the fragment keeps
 * no view references once its view is gone. The fields must not be read before bind has run, and
 * they must not be read after unbind.
 */
package com.welnozo.android.function.business.home.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

/**
 * The binder writes straight into the target's fields, so those fields cannot be private. Bounding
 * T by the fragment lets the same binder serve the fragment or any subclass of it.
 */
public class ExpertHomeFrg$$ViewBinder<T extends com.welnozo.android.function.business.home.fragment.ExpertHomeFrg> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This variable holds only the most recent lookup, and it is reused for each view that needs a
    // listener.
    View view;
    // This view is stored in a field and also takes clicks, so it is looked up once and then
    // reused for the listener below. findRequiredView fails with the given description if the view
    // is missing, which surfaces layout mismatches at bind time.
    view = finder.findRequiredView(source, 2131299104, "field 'tvLocationCity' and method 'onClick'");
    target.tvLocationCity = finder.castView(view, 2131299104, "field 'tvLocationCity'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // castView casts the view to the field's declared type, so a layout view of a different type
    // fails here at bind time rather than on first use.
    target.fakeBannerView = finder.castView(finder.findRequiredView(source, R.id.fake_banner_view, "field 'fakeBannerView'"), R.id.fake_banner_view, "field 'fakeBannerView'");
    target.bannerView = finder.castView(finder.findRequiredView(source, R.id.banner_view, "field 'bannerView'"), R.id.banner_view, "field 'bannerView'");
    target.tvGreeting = finder.castView(finder.findRequiredView(source, R.id.tv_greeting, "field 'tvGreeting'"), R.id.tv_greeting, "field 'tvGreeting'");
    target.srlManagerHome = finder.castView(finder.findRequiredView(source, R.id.srl_manager_home, "field 'srlManagerHome'"), R.id.srl_manager_home, "field 'srlManagerHome'");
    target.stvUnreadWaitReply = finder.castView(finder.findRequiredView(source, R.id.stv_unread_wait_reply, "field 'stvUnreadWaitReply'"), R.id.stv_unread_wait_reply, "field 'stvUnreadWaitReply'");
    target.stvUnreadWaitAppoint = finder.castView(finder.findRequiredView(source, R.id.stv_unread_wait_appoint, "field 'stvUnreadWaitAppoint'"), R.id.stv_unread_wait_appoint, "field 'stvUnreadWaitAppoint'");
    target.stvUnreadWaitApply = finder.castView(finder.findRequiredView(source, R.id.stv_unread_wait_apply, "field 'stvUnreadWaitApply'"), R.id.stv_unread_wait_apply, "field 'stvUnreadWaitApply'");
    target.stvUnreadWaitLoan = finder.castView(finder.findRequiredView(source, R.id.stv_unread_wait_loan, "field 'stvUnreadWaitLoan'"), R.id.stv_unread_wait_loan, "field 'stvUnreadWaitLoan'");
    target.stvUnreadWaitPay = finder.castView(finder.findRequiredView(source, R.id.stv_unread_wait_pay, "field 'stvUnreadWaitPay'"), R.id.stv_unread_wait_pay, "field 'stvUnreadWaitPay'");
    // From here on, the views are only click targets and no field keeps them. Because of this,
    // unbind has nothing to clear for them, and their listeners last as long as the views do.
    view = finder.findRequiredView(source, R.id.cl_wait_reply, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cl_wait_appoint, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cl_wait_apply, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cl_wait_loan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cl_wait_pay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cl_all, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cl_smart_match, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cl_credit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cl_net, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cl_product, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields assigned in bind are cleared here; the click listeners stay attached to
    // their views.
    target.tvLocationCity = null;
    target.fakeBannerView = null;
    target.bannerView = null;
    target.tvGreeting = null;
    target.srlManagerHome = null;
    target.stvUnreadWaitReply = null;
    target.stvUnreadWaitAppoint = null;
    target.stvUnreadWaitApply = null;
    target.stvUnreadWaitLoan = null;
    target.stvUnreadWaitPay = null;
  }
}
