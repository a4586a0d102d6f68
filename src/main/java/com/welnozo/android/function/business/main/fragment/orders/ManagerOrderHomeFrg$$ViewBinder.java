/*
 * Wires ManagerOrderHomeFrg to its inflated layout: bind looks up the divider, tab layout and view
 * pager by id into the fragment's fields, casting the last two to their widget types, and hooks
 * the action view to the fragment's onClick through a debouncing listener. unbind nulls the three
 * fields so the fragment drops its view references.
 */
package com.welnozo.android.function.business.main.fragment.orders;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.R;

public class ManagerOrderHomeFrg$$ViewBinder<T extends ManagerOrderHomeFrg> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails on a missing id, so the layout must contain each id looked up here.
    view = finder.findRequiredView(source, R.id.v_divider, "field 'dividerBelowTitleBar'");
    target.dividerBelowTitleBar = view;
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, com.welnozo.android.R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, com.welnozo.android.R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.ab_action, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.dividerBelowTitleBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
