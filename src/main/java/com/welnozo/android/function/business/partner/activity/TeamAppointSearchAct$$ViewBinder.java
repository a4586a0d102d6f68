/*
 * Fills TeamAppointSearchAct's bound fields from its layout: the back-button container, the action
 * text view and the search box. It also sends abAction clicks to the activity's onClick. unbind
 * nulls all three fields, so the activity keeps no view references afterward.
 */
package com.welnozo.android.function.business.partner.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.R;
import com.welnozo.android.widget.ClearEditText;

public class TeamAppointSearchAct$$ViewBinder<T extends TeamAppointSearchAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field if the id is missing from the layout,
    // and castView throws if the view is not the field's type.
    view = finder.findRequiredView(source, 2131298680, "field 'toolBarBtnBack'");
    target.toolBarBtnBack = finder.castView(view, 2131298680, "field 'toolBarBtnBack'");
    view = finder.findRequiredView(source, R.id.ab_action, "field 'abAction' and method 'onClick'");
    target.abAction = finder.castView(view, R.id.ab_action, "field 'abAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131297088, "field 'etSearch'");
    target.etSearch = finder.castView(view, 2131297088, "field 'etSearch'");
  }

  @Override
  public void unbind(T target) {
    target.toolBarBtnBack = null;
    target.abAction = null;
    target.etSearch = null;
  }
}
