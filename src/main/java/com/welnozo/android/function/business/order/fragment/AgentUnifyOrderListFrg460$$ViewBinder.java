/*
 * Binds the four views that the order list fragment uses to its fields, and releases them again on
 * unbind.
 */
package com.welnozo.android.function.business.order.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class AgentUnifyOrderListFrg460$$ViewBinder<T extends com.welnozo.android.function.business.order.fragment.AgentUnifyOrderListFrg460> implements ButterKnife.ViewBinder<T> {
  /**
   * Finds each view by id in source and casts it to its field's type. findRequiredView is given a
   * description of the field, which names that field in the error raised when a view with that id
   * is missing.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_unify_order, "field 'rvUnifyOrder'");
    target.rvUnifyOrder = finder.castView(view, R.id.rv_unify_order, "field 'rvUnifyOrder'");
    view = finder.findRequiredView(source, R.id.srl_unify_list, "field 'srlUnifyList'");
    target.srlUnifyList = finder.castView(view, R.id.srl_unify_list, "field 'srlUnifyList'");
    view = finder.findRequiredView(source, R.id.empty_unify_order_list, "field 'emptyUnifyOrderList'");
    target.emptyUnifyOrderList = finder.castView(view, R.id.empty_unify_order_list, "field 'emptyUnifyOrderList'");
    view = finder.findRequiredView(source, R.id.status_unify_order_list, "field 'statusUnifyOrderList'");
    target.statusUnifyOrderList = finder.castView(view, R.id.status_unify_order_list, "field 'statusUnifyOrderList'");
  }

  /**
   * Sets every bound field to null, so the fragment keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.rvUnifyOrder = null;
    target.srlUnifyList = null;
    target.emptyUnifyOrderList = null;
    target.statusUnifyOrderList = null;
  }
}
