/*
 * Connects FiltrateProductActivity500's layout to its fields and to its click handler. bind looks
 * up each view id in source, casts the view to the field's type where the field needs it, stores
 * it on target, and attaches debounced listeners that forward to the target's single onClick,
 * which switches on the view id. Seven ids get a listener, and only title is both a field and a
 * click source. unbind nulls the same fifteen fields but leaves the listeners in place. Both
 * methods write the target's package-private fields directly, so they depend on sharing its
 * package.
 */
package com.welnozo.android.function.business.product.activity;

import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.flexbox.FlexboxLayout;
import com.welnozo.android.R;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * T is bounded to the activity so bind and unbind can reach its fields without casts.
 */
public class FiltrateProductActivity500$$ViewBinder<T extends FiltrateProductActivity500> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup. The string passed with each lookup only labels the error
    // ButterKnife raises when a required id is missing from the layout.
    View view;
    // title is the one id that is both stored in a field and given a click listener, so its label
    // names both.
    view = finder.findRequiredView(source, R.id.title, "field 'title' and method 'onClick'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // DebouncingOnClickListener drops a repeat tap that comes in before the previous one has been
    // handled, then doClick hands the view to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.view_line_filter, "field 'viewLineFilter'");
    // Fields typed as plain View take the found view without a cast.
    target.viewLineFilter = view;
    // The field named right is filled from ab_action, while the click listener further down is set
    // on the separate id right.
    view = finder.findRequiredView(source, R.id.ab_action, "field 'right'");
    target.right = finder.castView(view, R.id.ab_action, "field 'right'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'dividerBelowTitleBar'");
    target.dividerBelowTitleBar = view;
    view = finder.findRequiredView(source, R.id.btn_smart_sort, "field 'btnSmartSort'");
    target.btnSmartSort = finder.castView(view, R.id.btn_smart_sort, "field 'btnSmartSort'");
    view = finder.findRequiredView(source, R.id.btn_policy, "field 'btnPolicy'");
    target.btnPolicy = finder.castView(view, R.id.btn_policy, "field 'btnPolicy'");
    view = finder.findRequiredView(source, R.id.btn_amount, "field 'btnAmount'");
    target.btnAmount = finder.castView(view, R.id.btn_amount, "field 'btnAmount'");
    view = finder.findRequiredView(source, R.id.btn_more, "field 'btnMore'");
    target.btnMore = finder.castView(view, R.id.btn_more, "field 'btnMore'");
    view = finder.findRequiredView(source, R.id.fbl_container_tag, "field 'fblContainerTag'");
    target.fblContainerTag = finder.castView(view, R.id.fbl_container_tag, "field 'fblContainerTag'");
    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.dataEmptyView, "field 'mDataEmptyView'");
    target.mDataEmptyView = finder.castView(view, R.id.dataEmptyView, "field 'mDataEmptyView'");
    view = finder.findRequiredView(source, R.id.statusView, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, R.id.statusView, "field 'mStatusView'");
    view = finder.findRequiredView(source, R.id.view_shadow, "field 'viewShadow'");
    target.viewShadow = view;
    // The ids from here on only receive clicks and have no field, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_smart_sort, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_policy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_amount, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_more, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears the fields bind filled, in the same order. Views found by bind keep their listeners,
    // and those listeners still refer to target.
    target.title = null;
    target.toolbar = null;
    target.viewLineFilter = null;
    target.right = null;
    target.dividerBelowTitleBar = null;
    target.btnSmartSort = null;
    target.btnPolicy = null;
    target.btnAmount = null;
    target.btnMore = null;
    target.fblContainerTag = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.mDataEmptyView = null;
    target.mStatusView = null;
    target.viewShadow = null;
  }
}
