/*
 * Fills PretrialHistoryCMActivity's title, divider and search-box fields by id from source, and
 * sends clicks on the back button to target.onClick. unbind nulls those three fields. The back
 * button is looked up only for its listener and has no field.
 */
package com.welnozo.android.function.business.pretrial.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.R;

public class PretrialHistoryCMActivity$$ViewBinder<T extends PretrialHistoryCMActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.textTitle = finder.castView(finder.findRequiredView(source, com.welnozo.android.R.id.text_title, "field 'textTitle'"), com.welnozo.android.R.id.text_title, "field 'textTitle'");
    // As a plain View the divider needs no cast, and its id comes from the com.hyphenate.easeui R
    // class.
    target.vDivider = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.etSearch = finder.castView(finder.findRequiredView(source, com.welnozo.android.R.id.et_search, "field 'etSearch'"), com.welnozo.android.R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.rl_tool_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.textTitle = null;
    target.vDivider = null;
    target.etSearch = null;
  }
}
