/*
 * Binds the four views that AgentOrderListFragment's annotated fields expect and clears them again
 * on unbind. Each view is looked up by id in the source view and cast to its field's type. bind
 * must run before the fragment uses these views, and after unbind they are null.
 */
package com.welnozo.android.function.business.order.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AgentOrderListFragment$$ViewBinder<T extends com.welnozo.android.function.business.order.fragment.AgentOrderListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // layout, and castView fails the same way when the view has another type.
    view = finder.findRequiredView(source, R.id.rv_unify_order, "field 'rvUnifyOrder'");
    target.rvUnifyOrder = (RecyclerView) finder.castView(view, R.id.rv_unify_order, "field 'rvUnifyOrder'");
    view = finder.findRequiredView(source, R.id.empty_unify_order_list, "field 'emptyUnifyOrderList'");
    target.emptyUnifyOrderList = (DataEmptyView) finder.castView(view, R.id.empty_unify_order_list, "field 'emptyUnifyOrderList'");
    view = finder.findRequiredView(source, R.id.srl_unify_list, "field 'srlUnifyList'");
    target.srlUnifyList = (SmartRefreshLayout) finder.castView(view, R.id.srl_unify_list, "field 'srlUnifyList'");
    view = finder.findRequiredView(source, R.id.status_unify_order_list, "field 'statusUnifyOrderList'");
    target.statusUnifyOrderList = (StatusView) finder.castView(view, R.id.status_unify_order_list, "field 'statusUnifyOrderList'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's references to the old view tree.
    target.rvUnifyOrder = null;
    target.emptyUnifyOrderList = null;
    target.srlUnifyList = null;
    target.statusUnifyOrderList = null;
  }
}
