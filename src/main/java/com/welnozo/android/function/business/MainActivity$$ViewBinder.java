/*
 * Looks up the activity's bottom bar and main pager views by resource id, stores them in its
 * fields, and clears both fields again on unbind.
 */
package com.welnozo.android.function.business;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.BottomBar;
import com.welnozo.android.widget.NoScrollViewPager;

public class MainActivity$$ViewBinder<T extends com.welnozo.android.function.business.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView fails with the quoted field description if the id is not
    // found in source, so both views must exist in the layout.
    view = (View) finder.findRequiredView(source, R.id.bottom_bar, "field 'mBottomBar'");
    target.mBottomBar = (BottomBar) finder.castView(view, R.id.bottom_bar, "field 'mBottomBar'");
    view = (View) finder.findRequiredView(source, R.id.pager_main, "field 'pagerMain'");
    target.pagerMain = (NoScrollViewPager) finder.castView(view, R.id.pager_main, "field 'pagerMain'");
  }

  @Override
  public void unbind(T target) {
    // Setting the fields to null drops the activity's references to the views once it is unbound.
    target.mBottomBar = null;
    target.pagerMain = null;
  }
}
