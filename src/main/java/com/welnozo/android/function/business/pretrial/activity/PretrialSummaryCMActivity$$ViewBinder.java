/*
 * Connects PretrialSummaryCMActivity to its layout. bind looks up six views by id, casts each one
 * a typed field needs, and stores them on the target. The action text view and the back icon both
 * send clicks to the target's onClick through debouncing listeners. unbind sets the six stored
 * fields back to null.
 */
package com.welnozo.android.function.business.pretrial.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.R;
import com.welnozo.android.widget.ClearEditText;

public class PretrialSummaryCMActivity$$ViewBinder<T extends com.welnozo.android.function.business.pretrial.activity.PretrialSummaryCMActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, com.welnozo.android.R.id.tv_title, "field 'tvTitle'");
    // One lookup serves two bindings: the view is stored as abAction and also receives the click
    // listener below.
    view = finder.findRequiredView(source, R.id.ab_action, "field 'abAction' and method 'onClick'");
    target.abAction = finder.castView(view, R.id.ab_action, "field 'abAction'");
    // The debouncing listener drops a second click that arrives before the first one is handled,
    // so a double tap opens the history screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDividerOfTitleBar'");
    // The divider field is a plain View, so no cast is needed.
    target.vDividerOfTitleBar = view;
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, com.welnozo.android.R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, com.welnozo.android.R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.view_pager, "field 'mPager'");
    target.mPager = finder.castView(view, com.welnozo.android.R.id.view_pager, "field 'mPager'");
    // The back icon has no field; it is looked up only so onClick can be attached.
    view = finder.findRequiredView(source, com.welnozo.android.R.id.iv_titleBarBack, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the order matches bind.
    target.tvTitle = null;
    target.abAction = null;
    target.vDividerOfTitleBar = null;
    target.mTabLayout = null;
    target.etSearch = null;
    target.mPager = null;
  }
}
