/*
 * Looks up the eight views the manager-list screen needs from the given source and stores each one
 * in the matching field of the target activity, then clears those same fields on unbind. Each
 * lookup is paired with a cast whose description string names the field, so a failing lookup or a
 * view of the wrong class can be reported against that field. bind has to run before the activity
 * touches any of these fields, and after unbind all eight references are null again.
 */
package com.welnozo.android.function.business.pretrial.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.CircleImageView;
import com.welnozo.android.widget.flingswipe.SwipeFlingAdapterView;

public class PretrialManagerListAct$$ViewBinder<T extends PretrialManagerListAct> implements ButterKnife.ViewBinder<T> {
  @SuppressWarnings("unchecked")
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; only the cast result is kept, in the target's
    // field.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar_btn_back, "field 'toolBarBtnBack'");
    target.toolBarBtnBack = (RelativeLayout) finder.castView(view, R.id.toolbar_btn_back, "field 'toolBarBtnBack'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.civ_product_head, "field 'civProductHead'");
    target.civProductHead = (CircleImageView) finder.castView(view, R.id.civ_product_head, "field 'civProductHead'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
    target.tvProductName = (TextView) finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");
    // swipe_view has to be a SwipeFlingAdapterView because the activity hands it the adapter and
    // its fling and click listeners straight after binding.
    view = finder.findRequiredView(source, R.id.swipe_view, "field 'swipeFlingView'");
    target.swipeFlingView = (SwipeFlingAdapterView) finder.castView(view, R.id.swipe_view, "field 'swipeFlingView'");
    view = finder.findRequiredView(source, R.id.tv_choose_manager, "field 'tvChooseManager'");
    target.tvChooseManager = (TextView) finder.castView(view, R.id.tv_choose_manager, "field 'tvChooseManager'");
    view = finder.findRequiredView(source, R.id.iv_swipe_left, "field 'ivSwipeLeft'");
    target.ivSwipeLeft = (ImageView) finder.castView(view, R.id.iv_swipe_left, "field 'ivSwipeLeft'");
    // The two arrow images are bound only so the activity can attach click listeners that trigger
    // a programmatic swipe.
    view = finder.findRequiredView(source, R.id.iv_swipe_right, "field 'ivSwipeRight'");
    target.ivSwipeRight = (ImageView) finder.castView(view, R.id.iv_swipe_right, "field 'ivSwipeRight'");
  }

  /**
   * Nulls exactly the eight fields that bind set, so the activity stops holding references to its
   * views.
   */
  @Override public void unbind(T target) {
    target.toolBarBtnBack = null;
    target.title = null;
    target.civProductHead = null;
    target.tvProductName = null;
    target.swipeFlingView = null;
    target.tvChooseManager = null;
    target.ivSwipeLeft = null;
    target.ivSwipeRight = null;
  }
}
