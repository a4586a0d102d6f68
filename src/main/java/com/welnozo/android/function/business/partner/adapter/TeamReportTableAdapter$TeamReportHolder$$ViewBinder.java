/*
 * Wires the two TextView fields of a TeamReportTableAdapter.TeamReportHolder to the views with ids
 * tv_name and tv_count, and nulls both on unbind. Both the header and content row layouts must
 * contain these ids, since one holder type serves both.
 */
package com.welnozo.android.function.business.partner.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class TeamReportTableAdapter$TeamReportHolder$$ViewBinder<T extends TeamReportTableAdapter.TeamReportHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.<TextView>castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.<TextView>castView(view, R.id.tv_count, "field 'tvCount'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvCount = null;
  }
}
