/*
 * Attaches the views of a LoanBookRecordAct to its fields with ButterKnife. bind finds each
 * required view in the source by id, casts it to the field's declared type and stores it. Two of
 * the views also get debounced click listeners that forward to the activity's onClick. unbind
 * clears the same fields, so the activity must not use them after unbinding.
 */
package com.welnozo.android.function.business.order.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.CommonTabLayout;
import com.hyphenate.easeui.R;
import com.welnozo.android.widget.StatusView;

public class LoanBookRecordAct$$ViewBinder<T extends com.welnozo.android.function.business.order.activity.LoanBookRecordAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The cast targets the field's declared type, so a field type that does not match the view in
    // the layout makes the cast fail.
    view = finder.findRequiredView(source, 2131299371, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131299371, "field 'tvTitle'");
    // The action button is stored in a field and also made clickable, which is why its description
    // names both the field and the method.
    view = finder.findRequiredView(source, R.id.ab_action, "field 'abAction' and method 'onClick'");
    target.abAction = finder.castView(view, R.id.ab_action, "field 'abAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.vDivider = view;
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, com.welnozo.android.R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, com.welnozo.android.R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, 2131298398, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, 2131298398, "field 'mStatusView'");
    // This view is looked up only to attach a click listener and no field keeps it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, 2131298680, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.abAction = null;
    target.vDivider = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.mStatusView = null;
  }
}
