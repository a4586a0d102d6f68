/*
 * Looks up each required view in source by resource id, stores the action button, title, divider
 * and list views into the target's fields, and attaches debouncing click listeners to the action
 * and back views that both forward to target.onClick. unbind clears the four stored fields; the
 * back view is wired for clicks but never kept in a field.
 */
package com.welnozo.android.function.business.consult.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.R;

public class ConsultCustomerInformationModifyAct$$ViewBinder<T extends com.welnozo.android.function.business.consult.activity.ConsultCustomerInformationModifyAct>
  implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the click method tied to this view, so a
    // missing id is reported with both uses in the error.
    view = finder.findRequiredView(source, R.id.ab_action, "field 'abAction' and method 'onClick'");
    target.abAction = finder.castView(view, R.id.ab_action, "field 'abAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.vDivider = view;
    view = finder.findRequiredView(source, com.welnozo.android.R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, com.welnozo.android.R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.abAction = null;
    target.tvTitle = null;
    target.vDivider = null;
    target.rv = null;
  }
}
