/*
 * Connects the four views of the consult list fragment to its fields: bind looks up each required
 * id in the source view and casts the result to the field's type, and unbind sets the same four
 * fields back to null so the fragment holds no references to those views afterwards.
 */
package com.welnozo.android.function.business.consult.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ManagerConsultListFrg$$ViewBinder<T extends ManagerConsultListFrg> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is only used to label the failure raised when the id is missing from
    // the layout or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.rv_unify_order, "field 'rvUnifyOrder'");
    target.rvUnifyOrder = finder.castView(view, R.id.rv_unify_order, "field 'rvUnifyOrder'");
    view = finder.findRequiredView(source, R.id.empty_unify_order_list, "field 'emptyUnifyOrderList'");
    target.emptyUnifyOrderList = finder.castView(view, R.id.empty_unify_order_list, "field 'emptyUnifyOrderList'");
    view = finder.findRequiredView(source, R.id.srl_unify_list, "field 'srlUnifyList'");
    target.srlUnifyList = finder.castView(view, R.id.srl_unify_list, "field 'srlUnifyList'");
    view = finder.findRequiredView(source, R.id.status_unify_order_list, "field 'statusUnifyOrderList'");
    target.statusUnifyOrderList = finder.castView(view, R.id.status_unify_order_list, "field 'statusUnifyOrderList'");
  }

  @Override public void unbind(T target) {
    target.rvUnifyOrder = null;
    target.emptyUnifyOrderList = null;
    target.srlUnifyList = null;
    target.statusUnifyOrderList = null;
  }
}
