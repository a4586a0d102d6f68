/*
 * Connects MyAppointAct's title, list, refresh layout, empty view and status view fields to views
 * found in the source, and routes clicks on one more view to the activity's onClick. bind must run
 * before those fields are used. unbind clears the five field references but leaves the click
 * listener on its view.
 */
package com.welnozo.android.function.business.appoint.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyAppointAct$$ViewBinder<T extends MyAppointAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the view is absent, and castView converts the view to the
    // field's type; the string names the field in any failure.
    view = finder.findRequiredView(source, 2131299371, "field 'title'");
    target.title = finder.castView(view, 2131299371, "field 'title'");
    view = finder.findRequiredView(source, R.id.rv_my_appoint, "field 'rvMyAppoint'");
    target.rvMyAppoint = finder.castView(view, R.id.rv_my_appoint, "field 'rvMyAppoint'");
    view = finder.findRequiredView(source, R.id.srl_my_appoint, "field 'srlMyAppoint'");
    target.srlMyAppoint = finder.castView(view, R.id.srl_my_appoint, "field 'srlMyAppoint'");
    view = finder.findRequiredView(source, R.id.empty_my_appoint, "field 'emptyMyAppoint'");
    target.emptyMyAppoint = finder.castView(view, R.id.empty_my_appoint, "field 'emptyMyAppoint'");
    view = finder.findRequiredView(source, R.id.status_my_appoint, "field 'statusMyAppoint'");
    target.statusMyAppoint = finder.castView(view, R.id.status_my_appoint, "field 'statusMyAppoint'");
    // This view is stored in no field; it only forwards debounced clicks to onClick.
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
    target.title = null;
    target.rvMyAppoint = null;
    target.srlMyAppoint = null;
    target.emptyMyAppoint = null;
    target.statusMyAppoint = null;
  }
}
