/*
 * Binds the channel manager list screen's title, list, refresh layout, empty view and status view
 * to the activity's fields, and sends clicks on one toolbar view to the activity's onClick. bind
 * finds each view by id in source, casts it to the field's type and assigns it; findRequiredView
 * fails when a view is absent. unbind clears the five view fields so the activity no longer holds
 * views.
 */
package com.welnozo.android.function.business.product.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class ProductChannelAct$$ViewBinder<T extends ProductChannelAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131299371, "field 'title'");
    target.title = finder.castView(view, 2131299371, "field 'title'");
    view = finder.findRequiredView(source, R.id.rv_product_channel, "field 'rvProductChannel'");
    target.rvProductChannel = finder.castView(view, R.id.rv_product_channel, "field 'rvProductChannel'");
    view = finder.findRequiredView(source, R.id.srl_product_channel, "field 'srlProductChannel'");
    target.srlProductChannel = finder.castView(view, R.id.srl_product_channel, "field 'srlProductChannel'");
    view = finder.findRequiredView(source, R.id.empty_product_channel, "field 'emptyProductChannel'");
    target.emptyProductChannel = finder.castView(view, R.id.empty_product_channel, "field 'emptyProductChannel'");
    view = finder.findRequiredView(source, R.id.status_product_channel, "field 'statusProductChannel'");
    target.statusProductChannel = finder.castView(view, R.id.status_product_channel, "field 'statusProductChannel'");
    // The click goes through ButterKnife's DebouncingOnClickListener, which collapses rapid
    // repeated taps before they reach target.onClick.
    view = finder.findRequiredView(source, 2131298680, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the view fields are nulled; the click listener stays on its view.
   */
  @Override
  public void unbind(T target) {
    target.title = null;
    target.rvProductChannel = null;
    target.srlProductChannel = null;
    target.emptyProductChannel = null;
    target.statusProductChannel = null;
  }
}
