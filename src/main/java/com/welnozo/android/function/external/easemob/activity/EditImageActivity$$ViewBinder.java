/*
 * Binds the image editor's views for ButterKnife. bind looks up each required view in source and
 * stores six of them on the target: the header title, the header right button, the divider and
 * three LinearLayouts. It gives eleven clickable views a DebouncingOnClickListener, and each
 * forwards the tapped view to the single clickView method, which branches on its id. unbind nulls
 * the six stored fields; the click-only views are never stored.
 */
package com.welnozo.android.function.external.easemob.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class EditImageActivity$$ViewBinder<T extends EditImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception when the id is absent, so the layout must contain
    // every view listed here.
    view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
    target.tvHeaderTitle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'");
    // The header right button is both stored and clickable; the listener goes on the same view
    // object just found.
    view = finder.findRequiredView(source, R.id.tv_header_right, "field 'tvHeaderRight' and method 'clickView'");
    target.tvHeaderRight = finder.castView(view, R.id.tv_header_right, "field 'tvHeaderRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // This id comes from the easeui R class, not the app's, and the field is a plain View, so no
    // cast is needed.
    view = finder.findRequiredView(source, com.hyphenate.easeui.R.id.v_divider, "field 'vDivider'");
    target.vDivider = view;
    // The container the activity adds its drawing surface into.
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.ll_container, "field 'llContainer'");
    // This layout and the one below are the colour and size rows the activity shows and hides.
    view = finder.findRequiredView(source, R.id.ll_paint_color_container, "field 'llPaintColorContainer'");
    target.llPaintColorContainer = finder.castView(view, R.id.ll_paint_color_container, "field 'llPaintColorContainer'");
    view = finder.findRequiredView(source, R.id.ll_paint_size_container, "field 'llPaintSizeContainer'");
    target.llPaintSizeContainer = finder.castView(view, R.id.ll_paint_size_container, "field 'llPaintSizeContainer'");
    // From here on each view is only given a listener, which is why unbind does not touch them.
    view = finder.findRequiredView(source, R.id.tv_header_back, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The paint size, paint colour and undo toolbar buttons.
    view = finder.findRequiredView(source, R.id.btn_paint_size, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_paint_color, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_undo, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The three size options, followed by the three colour options.
    view = finder.findRequiredView(source, R.id.fl_paint_size_small, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_paint_size_middle, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_paint_size_large, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_paint_color_01, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_paint_color_02, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_paint_color_03, "method 'clickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the stored fields are cleared; listeners stay on the views.
    target.tvHeaderTitle = null;
    target.tvHeaderRight = null;
    target.vDivider = null;
    target.llContainer = null;
    target.llPaintColorContainer = null;
    target.llPaintSizeContainer = null;
  }
}
