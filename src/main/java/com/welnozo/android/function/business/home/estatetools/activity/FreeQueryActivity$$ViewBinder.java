/*
 * Connects FreeQueryActivity's fields to views in its inflated layout through ButterKnife. bind
 * looks up each view by resource id, casts it to the field's type and stores it on the target. For
 * six ids it also attaches a click listener that forwards to target.onClick. unbind clears the
 * stored view references. These six ids are the ones listed in the @OnClick annotation on
 * FreeQueryActivity.onClick, which tells them apart by view id.
 */
package com.welnozo.android.function.business.home.estatetools.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class FreeQueryActivity$$ViewBinder<T extends com.welnozo.android.function.business.home.estatetools.activity.FreeQueryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView throws when an id is absent from
    // source, and the quoted description names the field or method in its message, so a layout
    // missing any of these ids fails at bind time rather than later.
    View view;
    view = finder.findRequiredView(source, R.id.tool_bar_btn_close, "field 'toolBarBtnClose'");
    target.toolBarBtnClose = finder.castView(view, R.id.tool_bar_btn_close, "field 'toolBarBtnClose'");
    view = finder.findRequiredView(source, com.hyphenate.easeui.R.id.ab_action, "field 'abAction' and method 'onClick'");
    target.abAction = finder.castView(view, com.hyphenate.easeui.R.id.ab_action, "field 'abAction'");
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled, so a quick double tap on the toolbar action is dispatched once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.text_query_type, "field 'textQueryType'");
    target.textQueryType = finder.castView(view, R.id.text_query_type, "field 'textQueryType'");
    view = finder.findRequiredView(source, R.id.text_book_type, "field 'textBookType'");
    target.textBookType = finder.castView(view, R.id.text_book_type, "field 'textBookType'");
    view = finder.findRequiredView(source, R.id.text_query_year, "field 'textQueryYear'");
    target.textQueryYear = finder.castView(view, R.id.text_query_year, "field 'textQueryYear'");
    view = finder.findRequiredView(source, R.id.layout_query_year, "field 'layoutQueryYear' and method 'onClick'");
    target.layoutQueryYear = finder.castView(view, R.id.layout_query_year, "field 'layoutQueryYear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_query_number, "field 'queryNumber'");
    target.queryNumber = finder.castView(view, R.id.edit_query_number, "field 'queryNumber'");
    view = finder.findRequiredView(source, R.id.edit_query_id, "field 'queryId'");
    target.queryId = finder.castView(view, R.id.edit_query_id, "field 'queryId'");
    // The remaining ids are looked up only to attach listeners; the activity keeps no field for
    // them.
    view = finder.findRequiredView(source, R.id.tool_bar_btn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_query_type, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_book_type, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_query forwards to onClick, which runs query() and its input checks.
    view = finder.findRequiredView(source, R.id.btn_query, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind assigned, releasing the activity's references to the views.
    target.toolBarBtnClose = null;
    target.abAction = null;
    target.title = null;
    target.textQueryType = null;
    target.textBookType = null;
    target.textQueryYear = null;
    target.layoutQueryYear = null;
    target.queryNumber = null;
    target.queryId = null;
  }
}
