/*
 * Connects FakeMainActivity's pager and three-tab bottom bar to the layout. For each tab it binds
 * the label, a large and a small badge view, and the tab container. Each container is made to
 * forward clicks to target.onClick. unbind sets all thirteen field references back to null.
 */
package com.welnozo.android.function.business.mainfake.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;
import com.welnozo.android.widget.CircleView;
import com.welnozo.android.widget.HandyTextView;
import com.welnozo.android.widget.NoScrollViewPager;

public class FakeMainActivity$$ViewBinder<T extends FakeMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field from the given text, if the layout lacks the id,
    // so every view bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    // castView casts to the explicit type argument; a view of another class makes binding fail
    // with the same field description.
    target.mViewPager = finder.<NoScrollViewPager>castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.bottom_tab1_tv, "field 'mBottomTab1Tv'");
    target.mBottomTab1Tv = finder.<HandyTextView>castView(view, R.id.bottom_tab1_tv, "field 'mBottomTab1Tv'");
    view = finder.findRequiredView(source, R.id.bottom_num_01, "field 'mBottomNum01'");
    target.mBottomNum01 = finder.<CircleView>castView(view, R.id.bottom_num_01, "field 'mBottomNum01'");
    view = finder.findRequiredView(source, R.id.bottom_num_01_small, "field 'mBottomNum01Small'");
    target.mBottomNum01Small = finder.<CircleView>castView(view, R.id.bottom_num_01_small, "field 'mBottomNum01Small'");
    // The container is both a field and a click target, so one lookup serves both and its
    // description names both.
    view = finder.findRequiredView(source, R.id.layout_tab_01, "field 'mLayoutTab01' and method 'onClick'");
    target.mLayoutTab01 = finder.<ConstraintLayout>castView(view, R.id.layout_tab_01, "field 'mLayoutTab01'");
    // Debounced: rapid repeat taps are filtered before doClick forwards the view to
    // target.onClick, which picks the page from the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Tab two repeats the same four bindings; its mBottomNum02 badge is the one FakeMainActivity
    // returns from getUnreadView.
    view = finder.findRequiredView(source, R.id.bottom_tab2_tv, "field 'mBottomTab2Tv'");
    target.mBottomTab2Tv = finder.<HandyTextView>castView(view, R.id.bottom_tab2_tv, "field 'mBottomTab2Tv'");
    view = finder.findRequiredView(source, R.id.bottom_num_02, "field 'mBottomNum02'");
    target.mBottomNum02 = finder.<CircleView>castView(view, R.id.bottom_num_02, "field 'mBottomNum02'");
    view = finder.findRequiredView(source, R.id.bottom_num_02_small, "field 'mBottomNum02Small'");
    target.mBottomNum02Small = finder.<CircleView>castView(view, R.id.bottom_num_02_small, "field 'mBottomNum02Small'");
    view = finder.findRequiredView(source, R.id.layout_tab_02, "field 'mLayoutTab02' and method 'onClick'");
    target.mLayoutTab02 = finder.<ConstraintLayout>castView(view, R.id.layout_tab_02, "field 'mLayoutTab02'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Tab three follows the same pattern as the first two.
    view = finder.findRequiredView(source, R.id.bottom_tab3_tv, "field 'mBottomTab3Tv'");
    target.mBottomTab3Tv = finder.<HandyTextView>castView(view, R.id.bottom_tab3_tv, "field 'mBottomTab3Tv'");
    view = finder.findRequiredView(source, R.id.bottom_num_03, "field 'mBottomNum03'");
    target.mBottomNum03 = finder.<CircleView>castView(view, R.id.bottom_num_03, "field 'mBottomNum03'");
    view = finder.findRequiredView(source, R.id.bottom_num_03_small, "field 'mBottomNum03Small'");
    target.mBottomNum03Small = finder.<CircleView>castView(view, R.id.bottom_num_03_small, "field 'mBottomNum03Small'");
    view = finder.findRequiredView(source, R.id.layout_tab_03, "field 'mLayoutTab03' and method 'onClick'");
    target.mLayoutTab03 = finder.<ConstraintLayout>castView(view, R.id.layout_tab_03, "field 'mLayoutTab03'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners on the three tab containers remain set.
   */
  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mBottomTab1Tv = null;
    target.mBottomNum01 = null;
    target.mBottomNum01Small = null;
    target.mLayoutTab01 = null;
    target.mBottomTab2Tv = null;
    target.mBottomNum02 = null;
    target.mBottomNum02Small = null;
    target.mLayoutTab02 = null;
    target.mBottomTab3Tv = null;
    target.mBottomNum03 = null;
    target.mBottomNum03Small = null;
    target.mLayoutTab03 = null;
  }
}
