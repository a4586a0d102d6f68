package com.welnozo.android.function.business.main.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TodoChildFrg$$ViewBinder<T extends TodoChildFrg> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails when the id is absent, so every one of these views must exist in the
    // bound layout.
    target.rvUnifyOrder = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_unify_order, "field 'rvUnifyOrder'"), R.id.rv_unify_order, "field 'rvUnifyOrder'");
    target.emptyUnifyOrderList = (DataEmptyView) finder.castView((View) finder.findRequiredView(source, R.id.empty_unify_order_list, "field 'emptyUnifyOrderList'"), R.id.empty_unify_order_list, "field 'emptyUnifyOrderList'");
    target.srlUnifyList = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srl_unify_list, "field 'srlUnifyList'"), R.id.srl_unify_list, "field 'srlUnifyList'");
    target.statusUnifyOrderList = (StatusView) finder.castView((View) finder.findRequiredView(source, R.id.status_unify_order_list, "field 'statusUnifyOrderList'"), R.id.status_unify_order_list, "field 'statusUnifyOrderList'");
  }

  @Override
  public void unbind(T target) {
    // After unbinding, the fragment must not touch these fields, because they are null.
    target.rvUnifyOrder = null;
    target.emptyUnifyOrderList = null;
    target.srlUnifyList = null;
    target.statusUnifyOrderList = null;
  }
}
