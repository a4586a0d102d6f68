/*
 * Wires ManagerAppointListAct's view fields to views found in the source, and routes clicks on two
 * views to the activity's onClick. bind must run before the activity touches any bound field.
 * unbind sets those fields back to null so the activity no longer holds the views.
 */
package com.welnozo.android.function.business.appoint.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.CommonTabLayout;
import com.hyphenate.easeui.R;

public class ManagerAppointListAct$$ViewBinder<T extends ManagerAppointListAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the view is missing, and castView converts it to the field's
    // declared type; the string names the field in that failure.
    view = finder.findRequiredView(source, 2131299371, "field 'title'");
    target.title = finder.castView(view, 2131299371, "field 'title'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    // vDivider is declared as a plain View, so it is stored without a cast.
    target.vDivider = view;
    view = finder.findRequiredView(source, R.id.ab_action, "field 'abAction' and method 'onClick'");
    target.abAction = finder.castView(view, R.id.ab_action, "field 'abAction'");
    // The same view object is stored in abAction and also given a debouncing listener that
    // forwards its clicks to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.welnozo.android.R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, com.welnozo.android.R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.pager_unify_order, "field 'pagerUnifyOrder'");
    target.pagerUnifyOrder = finder.castView(view, com.welnozo.android.R.id.pager_unify_order, "field 'pagerUnifyOrder'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tab_agent_order, "field 'tabAgentOrder'");
    target.tabAgentOrder = finder.castView(view, com.welnozo.android.R.id.tab_agent_order, "field 'tabAgentOrder'");
    // This view only gets a click listener and is kept in no field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, 2131298680, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Click listeners set during bind stay on their views; only the field references are dropped
    // here.
    target.title = null;
    target.vDivider = null;
    target.abAction = null;
    target.toolbar = null;
    target.pagerUnifyOrder = null;
    target.tabAgentOrder = null;
  }
}
