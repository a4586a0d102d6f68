/*
 * Attaches the recent contacts screen's title, list, empty view and status view to fields on the
 * activity by id. It also forwards clicks on one extra view to the activity's onClick, and unbind
 * clears the four fields.
 */
package com.welnozo.android.function.business.consult.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;

public class RecentConsultAgentListAct$$ViewBinder<T extends com.welnozo.android.function.business.consult.activity.RecentConsultAgentListAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView throws, naming the field, if its id is not in the layout.
    view = finder.findRequiredView(source, 2131299371, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131299371, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rv_of_consult_agent, "field 'rvOfConsultAgent'");
    target.rvOfConsultAgent = finder.castView(view, R.id.rv_of_consult_agent, "field 'rvOfConsultAgent'");
    view = finder.findRequiredView(source, 2131296906, "field 'dataEmptyView'");
    target.dataEmptyView = finder.castView(view, 2131296906, "field 'dataEmptyView'");
    view = finder.findRequiredView(source, 2131298398, "field 'statusView'");
    target.statusView = finder.castView(view, 2131298398, "field 'statusView'");
    // This view is only bound for clicks, through a debounced listener, and has no field.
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
    // unbind nulls all four fields that bind assigned.
    target.tvTitle = null;
    target.rvOfConsultAgent = null;
    target.dataEmptyView = null;
    target.statusView = null;
  }
}
