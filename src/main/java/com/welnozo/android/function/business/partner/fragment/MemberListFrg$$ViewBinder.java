/*
 * Connects the six view fields of MemberListFrg to views with matching ids inside source when bind
 * runs, and sets the same fields back to null in unbind.
 */
package com.welnozo.android.function.business.partner.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class MemberListFrg$$ViewBinder<T extends MemberListFrg> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each field is looked up by id with findRequiredView and then cast to the field's own type
    // with castView. The quoted field name is what appears in the error if the id is missing or
    // the view has another type.
    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'srlLayout'");
    target.srlLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'srlLayout'");
    view = finder.findRequiredView(source, R.id.rv_member_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_member_list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.data_empty_view, "field 'mDataEmptyView'");
    target.mDataEmptyView = finder.castView(view, R.id.data_empty_view, "field 'mDataEmptyView'");
    view = finder.findRequiredView(source, R.id.stv_hint_text, "field 'stvHintText'");
    target.stvHintText = finder.castView(view, R.id.stv_hint_text, "field 'stvHintText'");
    view = finder.findRequiredView(source, R.id.view_status, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, R.id.view_status, "field 'mStatusView'");
    view = finder.findRequiredView(source, R.id.index_view, "field 'mIndexView'");
    target.mIndexView = finder.castView(view, R.id.index_view, "field 'mIndexView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the fragment's references to the views, so they must not be used
    // again until the next bind.
    target.srlLayout = null;
    target.mRecyclerView = null;
    target.mDataEmptyView = null;
    target.stvHintText = null;
    target.mStatusView = null;
    target.mIndexView = null;
  }
}
