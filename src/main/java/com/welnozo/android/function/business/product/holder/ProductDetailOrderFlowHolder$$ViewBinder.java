/*
 * Wires eight views of an order-flow holder to their fields by id and clears all of them again in
 * unbind. Each lookup uses findRequiredView, so a layout missing any of these ids fails when
 * binding rather than with a null field later. Every view except the divider is cast to its
 * field's declared widget type before being stored.
 */
package com.welnozo.android.function.business.product.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class ProductDetailOrderFlowHolder$$ViewBinder<T extends ProductDetailOrderFlowHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.divider_between_media_and_flow, "field 'dividerBetweenMediaAndFlow'");
    // The divider field is declared as a plain View, so the found view is stored without a cast.
    target.dividerBetweenMediaAndFlow = view;
    view = finder.findRequiredView(source, R.id.prompt_product_flow_title, "field 'promptProductFlowTitle'");
    target.promptProductFlowTitle = finder.castView(view, R.id.prompt_product_flow_title, "field 'promptProductFlowTitle'");
    // The number and name views bound here are the copies in the holder's own layout. The per-step
    // copies inside the row are looked up separately by the holder.
    view = finder.findRequiredView(source, R.id.stv_flow_number, "field 'stvFlowNumber'");
    target.stvFlowNumber = finder.castView(view, R.id.stv_flow_number, "field 'stvFlowNumber'");
    view = finder.findRequiredView(source, R.id.tv_flow_name, "field 'tvFlowName'");
    target.tvFlowName = finder.castView(view, R.id.tv_flow_name, "field 'tvFlowName'");
    view = finder.findRequiredView(source, R.id.ll_flow_item_root, "field 'llFlowItemRoot'");
    target.llFlowItemRoot = finder.castView(view, R.id.ll_flow_item_root, "field 'llFlowItemRoot'");
    view = finder.findRequiredView(source, R.id.ll_container_of_flow, "field 'llContainerOfFlow'");
    target.llContainerOfFlow = finder.castView(view, R.id.ll_container_of_flow, "field 'llContainerOfFlow'");
    view = finder.findRequiredView(source, R.id.sv_order_flow, "field 'svOrderFlow'");
    target.svOrderFlow = finder.castView(view, R.id.sv_order_flow, "field 'svOrderFlow'");
    view = finder.findRequiredView(source, R.id.layout_flow_none, "field 'layoutFlowNone'");
    target.layoutFlowNone = finder.castView(view, R.id.layout_flow_none, "field 'layoutFlowNone'");
  }

  /**
   * Nulls all eight fields set in bind so the holder drops its references to the old view tree.
   */
  @Override public void unbind(T target) {
    target.dividerBetweenMediaAndFlow = null;
    target.promptProductFlowTitle = null;
    target.stvFlowNumber = null;
    target.tvFlowName = null;
    target.llFlowItemRoot = null;
    target.llContainerOfFlow = null;
    target.svOrderFlow = null;
    target.layoutFlowNone = null;
  }
}
