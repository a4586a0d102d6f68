/*
 * Connects the home fragment's fields and click handlers to views in an inflated layout. bind
 * looks up twelve views by id, casts each to its field's type and stores it in the target. It then
 * finds nine more views and gives each a click listener that forwards to the target's single
 * onClick. unbind clears the twelve fields again, so bind must run once the layout exists, and
 * unbind before the target outlives those views.
 */
package com.welnozo.android.function.business.home.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

/**
 * The bound T lets bind assign the fragment's package-private fields directly, which is why the
 * binder and the fragment share one package.
 */
public class ManagerHomeFrg$$ViewBinder<T extends com.welnozo.android.function.business.home.fragment.ManagerHomeFrg> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only holds a view between its find and its cast or
    // listener assignment.
    View view;
    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    // castView converts to the field's declared type, here SmartRefreshLayout; an id that points
    // at a view of another class fails with the same description string.
    target.smartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.nested_scroll_view, "field 'nestedScrollView'");
    target.nestedScrollView = finder.castView(view, R.id.nested_scroll_view, "field 'nestedScrollView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolBar'");
    target.toolBar = finder.castView(view, R.id.toolbar, "field 'toolBar'");
    view = finder.findRequiredView(source, R.id.toolbarReplace, "field 'toolbarReplace'");
    target.toolbarReplace = finder.castView(view, R.id.toolbarReplace, "field 'toolbarReplace'");
    view = finder.findRequiredView(source, R.id.banner_view, "field 'mBannerView'");
    target.mBannerView = finder.castView(view, R.id.banner_view, "field 'mBannerView'");
    view = finder.findRequiredView(source, R.id.fake_banner_view, "field 'fakeBannerView'");
    target.fakeBannerView = finder.castView(view, R.id.fake_banner_view, "field 'fakeBannerView'");
    view = finder.findRequiredView(source, R.id.iv_grade, "field 'ivGrade'");
    target.ivGrade = finder.castView(view, R.id.iv_grade, "field 'ivGrade'");
    view = finder.findRequiredView(source, R.id.tv_greeting, "field 'tvGreeting'");
    target.tvGreeting = finder.castView(view, R.id.tv_greeting, "field 'tvGreeting'");
    view = finder.findRequiredView(source, R.id.stv_unread_point_of_order_wait_reply, "field 'stvUnreadPointOfOrderWaitReply'");
    target.stvUnreadPointOfOrderWaitReply = finder.castView(view, R.id.stv_unread_point_of_order_wait_reply, "field 'stvUnreadPointOfOrderWaitReply'");
    view = finder.findRequiredView(source, R.id.stv_unread_point_of_order_wait_book, "field 'stvUnreadPointOfOrderWaitBook'");
    target.stvUnreadPointOfOrderWaitBook = finder.castView(view, R.id.stv_unread_point_of_order_wait_book, "field 'stvUnreadPointOfOrderWaitBook'");
    view = finder.findRequiredView(source, R.id.stv_unread_point_of_order_wait_sign, "field 'stvUnreadPointOfOrderWaitSign'");
    target.stvUnreadPointOfOrderWaitSign = finder.castView(view, R.id.stv_unread_point_of_order_wait_sign, "field 'stvUnreadPointOfOrderWaitSign'");
    view = finder.findRequiredView(source, R.id.stv_unread_point_of_order_wait_lend, "field 'stvUnreadPointOfOrderWaitLend'");
    target.stvUnreadPointOfOrderWaitLend = finder.castView(view, R.id.stv_unread_point_of_order_wait_lend, "field 'stvUnreadPointOfOrderWaitLend'");
    // Views bound only for clicks are not stored in the target; the listener reaches the target
    // through the captured final parameter.
    view = finder.findRequiredView(source, R.id.cl_btn_order_wait_reply, "method 'onClick'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap runs onClick once. The clicked view is passed on so the
    // fragment can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.cl_btn_order_wait_book, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.cl_btn_order_wait_sign, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.cl_btn_order_wait_lend, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The five tool entries use the same forwarding as the four order buttons; which screen opens
    // is decided only in the target's onClick.
    view = finder.findRequiredView(source, R.id.fl_btn_tools_house_archive, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_btn_tools_make_appointment, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_btn_tools_loan_calc, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_btn_tools_transfer_fee, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_btn_tools_article_query, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only the twelve stored fields are nulled; the nine click listeners stay on their views and go
   * away with the view hierarchy.
   */
  @Override
  public void unbind(T target) {
    target.smartRefreshLayout = null;
    target.nestedScrollView = null;
    target.toolBar = null;
    target.toolbarReplace = null;
    target.mBannerView = null;
    target.fakeBannerView = null;
    target.ivGrade = null;
    target.tvGreeting = null;
    target.stvUnreadPointOfOrderWaitReply = null;
    target.stvUnreadPointOfOrderWaitBook = null;
    target.stvUnreadPointOfOrderWaitSign = null;
    target.stvUnreadPointOfOrderWaitLend = null;
  }
}
