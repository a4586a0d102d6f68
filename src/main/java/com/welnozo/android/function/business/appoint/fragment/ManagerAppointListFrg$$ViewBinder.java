/*
 * Assigns ManagerAppointListFrg's four view fields (the list, the empty view, the refresh layout
 * and the status view) from the inflated fragment layout when bound. It sets them back to null on
 * unbind, so the fragment no longer holds those views.
 */
package com.welnozo.android.function.business.appoint.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ManagerAppointListFrg$$ViewBinder<T extends ManagerAppointListFrg> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails if the id is absent, and each cast checks the view against the field's
    // declared type, naming the field in the error.
    view = finder.findRequiredView(source, R.id.rv_unify_order, "field 'rvUnifyOrder'");
    target.rvUnifyOrder = (RecyclerView) finder.castView(view, R.id.rv_unify_order, "field 'rvUnifyOrder'");
    view = finder.findRequiredView(source, R.id.empty_unify_order_list, "field 'emptyUnifyOrderList'");
    target.emptyUnifyOrderList = (DataEmptyView) finder.castView(view, R.id.empty_unify_order_list, "field 'emptyUnifyOrderList'");
    view = finder.findRequiredView(source, R.id.srl_unify_list, "field 'srlUnifyList'");
    target.srlUnifyList = (SmartRefreshLayout) finder.castView(view, R.id.srl_unify_list, "field 'srlUnifyList'");
    view = finder.findRequiredView(source, R.id.status_unify_order_list, "field 'statusUnifyOrderList'");
    target.statusUnifyOrderList = (StatusView) finder.castView(view, R.id.status_unify_order_list, "field 'statusUnifyOrderList'");
  }

  @Override public void unbind(T target) {
    target.rvUnifyOrder = null;
    target.emptyUnifyOrderList = null;
    target.srlUnifyList = null;
    target.statusUnifyOrderList = null;
  }
}
