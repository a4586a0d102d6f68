/*
 * Binds AgentOrderListAct's views into its fields and hooks up its click handling. bind looks up
 * each required view by id, casts it to the field's type and stores it on the target, and unbind
 * clears those fields again. The action button and the back button both send taps to the
 * activity's single onClick, which tells them apart by view id.
 */
package com.welnozo.android.function.business.order.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.CommonTabLayout;
import com.hyphenate.easeui.R;

public class AgentOrderListAct$$ViewBinder<T extends AgentOrderListAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, com.welnozo.android.R.id.title, "field 'title'");
    target.title = finder.castView(view, com.welnozo.android.R.id.title, "field 'title'");
    // This view is both a field and a click source, so it is looked up once and used for both. The
    // debouncing listener lets quick repeated taps reach onClick only once.
    view = finder.findRequiredView(source, R.id.ab_action, "field 'abAction' and method 'onClick'");
    target.abAction = finder.castView(view, R.id.ab_action, "field 'abAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // No cast is needed because the field is a plain View.
    target.vDivider = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.pager_unify_order, "field 'pagerUnifyOrder'");
    target.pagerUnifyOrder = finder.castView(view, com.welnozo.android.R.id.pager_unify_order, "field 'pagerUnifyOrder'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tab_agent_order, "field 'tabAgentOrder'");
    target.tabAgentOrder = finder.castView(view, com.welnozo.android.R.id.tab_agent_order, "field 'tabAgentOrder'");
    // The back button has a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, com.welnozo.android.R.id.back_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.abAction = null;
    target.vDivider = null;
    target.pagerUnifyOrder = null;
    target.tabAgentOrder = null;
  }
}
