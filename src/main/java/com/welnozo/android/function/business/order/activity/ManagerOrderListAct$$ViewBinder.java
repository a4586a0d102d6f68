/*
 * Attaches six view fields of a ManagerOrderListAct by id with ButterKnife, casting each view to
 * its field's type. Clicks on the action button and on one more view are routed to the activity's
 * onClick through debounced listeners. unbind nulls the six stored fields, so the activity must
 * not use them after unbinding.
 */
package com.welnozo.android.function.business.order.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.CommonTabLayout;
import com.hyphenate.easeui.R;

public class ManagerOrderListAct$$ViewBinder<T extends com.welnozo.android.function.business.order.activity.ManagerOrderListAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131299371, "field 'title'");
    target.title = finder.castView(view, 2131299371, "field 'title'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    // The divider field is a plain View, so no cast is needed.
    target.vDivider = view;
    view = finder.findRequiredView(source, R.id.ab_action, "field 'abAction' and method 'onClick'");
    target.abAction = finder.castView(view, R.id.ab_action, "field 'abAction'");
    // The debouncing listener keeps a rapid double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, com.welnozo.android.R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, com.welnozo.android.R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.pager_unify_order, "field 'pagerUnifyOrder'");
    target.pagerUnifyOrder = finder.castView(view, com.welnozo.android.R.id.pager_unify_order, "field 'pagerUnifyOrder'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tab_agent_order, "field 'tabAgentOrder'");
    target.tabAgentOrder = finder.castView(view, com.welnozo.android.R.id.tab_agent_order, "field 'tabAgentOrder'");
    // This binding is for clicks only: the view is not stored, so unbind does not touch it.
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
    target.title = null;
    target.vDivider = null;
    target.abAction = null;
    target.toolbar = null;
    target.pagerUnifyOrder = null;
    target.tabAgentOrder = null;
  }
}
