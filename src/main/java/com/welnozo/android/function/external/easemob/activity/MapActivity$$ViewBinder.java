/*
 * Binds MapActivity's views and click handlers through ButterKnife's Finder. bind looks up each
 * required view in the source, casts it into the matching field on the target, and routes four
 * views' clicks to the target's clickView. unbind clears the four view fields again. bind must run
 * before the activity reads any of these fields.
 */
package com.welnozo.android.function.external.easemob.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.hyphenate.easeui.R;

public class MapActivity$$ViewBinder<T extends MapActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the description string when the id is missing from the source,
    // so every view listed here must exist in the layout.
    view = finder.findRequiredView(source, 2131299371, "field 'title'");
    target.title = finder.castView(view, 2131299371, "field 'title'");
    view = finder.findRequiredView(source, R.id.ab_action, "field 'abAction' and method 'clickView'");
    target.abAction = finder.castView(view, R.id.ab_action, "field 'abAction'");
    // The debouncing listener drops a second click that arrives right after the first one, so
    // clickView runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = finder.findRequiredView(source, com.welnozo.android.R.id.map_view, "field 'mMapView'");
    target.mMapView = finder.castView(view, com.welnozo.android.R.id.map_view, "field 'mMapView'");
    view = finder.findRequiredView(source, 2131298096, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, 2131298096, "field 'recyclerview'");
    // This view only gets a click handler, not a field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, 2131298680, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = finder.findRequiredView(source, com.welnozo.android.R.id.rl_search, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = finder.findRequiredView(source, com.welnozo.android.R.id.btn_spotting, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  /**
   * Only the field references are cleared. The click listeners stay attached to the views, which
   * still hold the target.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.abAction = null;
    target.mMapView = null;
    target.recyclerview = null;
  }
}
