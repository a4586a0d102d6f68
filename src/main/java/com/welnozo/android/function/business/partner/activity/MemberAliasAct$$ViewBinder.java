/*
 * Wires MemberAliasAct to its layout: bind finds each required view by id, casts it into the
 * activity's field, and routes clicks on the back and action views to the activity's single
 * onClick; unbind clears the three view fields.
 */
package com.welnozo.android.function.business.partner.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.R;

public class MemberAliasAct$$ViewBinder<T extends MemberAliasAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, com.welnozo.android.R.id.ab_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, com.welnozo.android.R.id.ab_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ab_action, "field 'tvAction' and method 'onClick'");
    target.tvAction = finder.castView(view, R.id.ab_action, "field 'tvAction'");
    // The action view is both stored in tvAction and clickable; DebouncingOnClickListener
    // suppresses a click that follows another too quickly, so rapid repeat taps reach onClick
    // once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    target.etAlias = finder.castView(finder.findRequiredView(source, com.welnozo.android.R.id.et_alias, "field 'etAlias'"), com.welnozo.android.R.id.et_alias, "field 'etAlias'");
    // The back view is bound only for its click, with no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, com.welnozo.android.R.id.ab_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvAction = null;
    target.etAlias = null;
  }
}
