/*
 * ButterKnife binder for ManagerTodoFrg: bind looks up the view pager and the tab layout by id in
 * the source and casts them into the target's package-visible fields; unbind sets both fields back
 * to null.
 */
package com.welnozo.android.function.business.main;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.welnozo.android.R;

public class ManagerTodoFrg$$ViewBinder<T extends ManagerTodoFrg> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source; the quoted text names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.pager_unify_order, "field 'pagerUnifyOrder'");
    target.pagerUnifyOrder = finder.<ViewPager>castView(view, R.id.pager_unify_order, "field 'pagerUnifyOrder'");
    view = finder.findRequiredView(source, R.id.tab_agent_order, "field 'tabAgentOrder'");
    target.tabAgentOrder = finder.<CommonTabLayout>castView(view, R.id.tab_agent_order, "field 'tabAgentOrder'");
  }

  @Override
  public void unbind(T target) {
    target.pagerUnifyOrder = null;
    target.tabAgentOrder = null;
  }
}
