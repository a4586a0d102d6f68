/*
 * Connects the consult-list screen's views to the activity fields and sends clicks on the back
 * button and the action view to the activity's onClick. Both listeners are
 * DebouncingOnClickListener instances, which drop a click that arrives before an earlier one has
 * been handled. unbind clears the six fields but leaves the listeners on the views.
 */
package com.welnozo.android.function.business.consult.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class ManagerConsultListAct$$ViewBinder<T extends ManagerConsultListAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    // Assigned without castView because vDivider is declared as a plain View.
    target.vDivider = view;
    // The description names both the field and the method, so a missing id is reported against
    // both.
    view = finder.findRequiredView(source, R.id.ab_action, "field 'abAction' and method 'onClick'");
    target.abAction = finder.castView(view, R.id.ab_action, "field 'abAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.pager_unify_order, "field 'pagerUnifyOrder'");
    target.pagerUnifyOrder = finder.castView(view, R.id.pager_unify_order, "field 'pagerUnifyOrder'");
    view = finder.findRequiredView(source, R.id.tab_agent_order, "field 'tabAgentOrder'");
    target.tabAgentOrder = finder.castView(view, R.id.tab_agent_order, "field 'tabAgentOrder'");
    // The back button gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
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
