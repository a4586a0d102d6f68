/*
 * Connects the four views of an UnifyOrderListFragment from its inflated layout to the fragment's
 * package-private fields, and clears them on unbind. bind finds each view by resource id and casts
 * it to the field's declared type. unbind nulls the same fields so the fragment keeps no
 * references to views that are gone.
 */
package com.welnozo.android.function.business.order.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class UnifyOrderListFragment$$ViewBinder<T extends com.welnozo.android.function.business.order.fragment.UnifyOrderListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, if the id is missing, so the layout must
    // contain all four ids.
    view = finder.findRequiredView(source, R.id.rv_unify_order, "field 'rvUnifyOrder'");
    target.rvUnifyOrder = finder.castView(view, R.id.rv_unify_order, "field 'rvUnifyOrder'");
    view = finder.findRequiredView(source, R.id.empty_unify_order, "field 'emptyUnifyOrder'");
    target.emptyUnifyOrder = finder.castView(view, R.id.empty_unify_order, "field 'emptyUnifyOrder'");
    view = finder.findRequiredView(source, R.id.srl_unify_order, "field 'srlUnifyOrder'");
    target.srlUnifyOrder = finder.castView(view, R.id.srl_unify_order, "field 'srlUnifyOrder'");
    view = finder.findRequiredView(source, R.id.status_unify_order, "field 'statusUnifyOrder'");
    target.statusUnifyOrder = finder.castView(view, R.id.status_unify_order, "field 'statusUnifyOrder'");
  }

  @Override
  public void unbind(T target) {
    target.rvUnifyOrder = null;
    target.emptyUnifyOrder = null;
    target.srlUnifyOrder = null;
    target.statusUnifyOrder = null;
  }
}
