/*
 * Wires a TrayActivity to its layout. bind looks up each required view in source through the
 * ButterKnife Finder, casts it into the matching target field, and attaches click listeners that
 * forward to target.clickView. unbind drops the field references again. The target fields are
 * assigned directly, so they cannot be private in TrayActivity.
 */
package com.welnozo.android.function.business.tray.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.R;
import com.welnozo.android.widget.ClearEditText;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;

public class TrayActivity$$ViewBinder<T extends com.welnozo.android.function.business.tray.view.TrayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception that carries the quoted description when the id is
    // absent, so every view listed here must exist in the bound layout.
    view = finder.findRequiredView(source, 2131299371, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, 2131299371, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ab_action, "field 'tvAction' and method 'clickView'");
    target.tvAction = (TextView) finder.castView(view, R.id.ab_action, "field 'tvAction'");
    // DebouncingOnClickListener drops a click that follows another too closely, so rapid taps
    // reach clickView once; clickView then dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.v_divider, "field 'dividerBelowTitleBar'");
    // The divider only needs the base View type, so it is stored without a castView step.
    target.dividerBelowTitleBar = view;
    view = finder.findRequiredView(source, com.welnozo.android.R.id.ll_save_file_layout, "field 'llSaveFileLayout' and method 'clickView'");
    target.llSaveFileLayout = (LinearLayout) finder.castView(view, com.welnozo.android.R.id.ll_save_file_layout, "field 'llSaveFileLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_save_file_text, "field 'tvSaveFileText'");
    target.tvSaveFileText = (TextView) finder.castView(view, com.welnozo.android.R.id.tv_save_file_text, "field 'tvSaveFileText'");
    // The search box is both a field and a click source, but clickView has no case for its id, so
    // a click on it does nothing there.
    view = finder.findRequiredView(source, 2131297088, "field 'etSearch' and method 'clickView'");
    target.etSearch = (ClearEditText) finder.castView(view, 2131297088, "field 'etSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, com.welnozo.android.R.id.rv_tray_list, "field 'mRvTrayList'");
    target.mRvTrayList = (RecyclerView) finder.castView(view, com.welnozo.android.R.id.rv_tray_list, "field 'mRvTrayList'");
    view = finder.findRequiredView(source, 2131296906, "field 'mDataEmptyView'");
    target.mDataEmptyView = (DataEmptyView) finder.castView(view, 2131296906, "field 'mDataEmptyView'");
    view = finder.findRequiredView(source, 2131298398, "field 'mStatusView'");
    target.mStatusView = (StatusView) finder.castView(view, 2131298398, "field 'mStatusView'");
    // This view and tv_sort get a click listener but no field, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, 2131298680, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_sort, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind clears only the nine fields; the click listeners added in bind stay attached to the
    // views and still reference target.
    target.tvTitle = null;
    target.tvAction = null;
    target.dividerBelowTitleBar = null;
    target.llSaveFileLayout = null;
    target.tvSaveFileText = null;
    target.etSearch = null;
    target.mRvTrayList = null;
    target.mDataEmptyView = null;
    target.mStatusView = null;
  }
}
