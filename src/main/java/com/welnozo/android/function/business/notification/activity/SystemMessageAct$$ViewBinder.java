/*
 * Wires SystemMessageAct's views once its layout exists. bind looks up each required view in
 * source, casts it into the activity's tvTitle, recyclerView and emptyView fields, and attaches
 * debounced click listeners that call the activity's onClick. unbind nulls the three fields so the
 * activity stops holding those views.
 */
package com.welnozo.android.function.business.notification.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class SystemMessageAct$$ViewBinder<T extends com.welnozo.android.function.business.notification.activity.SystemMessageAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is not in the layout; the
    // string only names the field in that error.
    view = finder.findRequiredView(source, 2131299371, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, 2131299371, "field 'tvTitle'");
    view = finder.findRequiredView(source, 2131298096, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, 2131298096, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView' and method 'onClick'");
    target.emptyView = finder.castView(view, R.id.empty_view, "field 'emptyView'");
    // Both listeners call the same onClick, which chooses its action by switching on the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    target.tvTitle = null;
    target.recyclerView = null;
    target.emptyView = null;
  }
}
