/*
 * Connects the activity's fields to views in its layout and sends clicks on the three option rows,
 * the query button and one further view to the activity's onClick. Each lookup uses
 * findRequiredView, so a missing view fails binding with a message built from the description
 * string. unbind clears the same ten fields that bind sets.
 */
package com.welnozo.android.function.business.home.estatetools.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class TransferPriceCalculateActivity$$ViewBinder<T extends TransferPriceCalculateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_range, "field 'tvRange'");
    target.tvRange = finder.castView(view, R.id.tv_range, "field 'tvRange'");
    // This row both fills a field and gets a listener; DebouncingOnClickListener filters rapid
    // repeat clicks before delegating to the activity.
    view = finder.findRequiredView(source, R.id.ll_range, "field 'llRange' and method 'onClick'");
    target.llRange = finder.castView(view, R.id.ll_range, "field 'llRange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_onlyHouse, "field 'tvOnlyHouse'");
    target.tvOnlyHouse = finder.castView(view, R.id.tv_onlyHouse, "field 'tvOnlyHouse'");
    view = finder.findRequiredView(source, R.id.ll_onlyHouse, "field 'llOnlyHouse' and method 'onClick'");
    target.llOnlyHouse = finder.castView(view, R.id.ll_onlyHouse, "field 'llOnlyHouse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_firstHouse, "field 'tvFirstHouse'");
    target.tvFirstHouse = finder.castView(view, R.id.tv_firstHouse, "field 'tvFirstHouse'");
    view = finder.findRequiredView(source, R.id.ll_firstHouse, "field 'llFirstHouse' and method 'onClick'");
    target.llFirstHouse = finder.castView(view, R.id.ll_firstHouse, "field 'llFirstHouse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_regPrice, "field 'etRegPrice'");
    target.etRegPrice = finder.castView(view, R.id.et_regPrice, "field 'etRegPrice'");
    // The query button's click goes to the same onClick method, which tells the views apart by id.
    view = finder.findRequiredView(source, R.id.chtv_query, "field 'chtvQuery' and method 'onClick'");
    target.chtvQuery = finder.castView(view, R.id.chtv_query, "field 'chtvQuery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tool_bar_btn_close, "field 'toolBarBtnClose'");
    target.toolBarBtnClose = finder.castView(view, R.id.tool_bar_btn_close, "field 'toolBarBtnClose'");
    view = finder.findRequiredView(source, R.id.tv_tool_bar_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_tool_bar_title, "field 'title'");
    // This view is looked up only for its click and stored in no field, so unbind has nothing to
    // clear for it; onClick matches the same number and closes the screen.
    view = finder.findRequiredView(source, 2131298680, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field assigned in bind, so the activity holds no view references; the listeners
   * set on the views are left in place.
   */
  @Override
  public void unbind(T target) {
    target.tvRange = null;
    target.llRange = null;
    target.tvOnlyHouse = null;
    target.llOnlyHouse = null;
    target.tvFirstHouse = null;
    target.llFirstHouse = null;
    target.etRegPrice = null;
    target.chtvQuery = null;
    target.toolBarBtnClose = null;
    target.title = null;
  }
}
