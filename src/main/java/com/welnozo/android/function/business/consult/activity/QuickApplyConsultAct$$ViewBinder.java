/*
 * Binds the quick consult screen's views to fields on the activity and sends their clicks to the
 * activity's single onClick. ButterKnife calls bind with a finder and a source. Each required view
 * is looked up by id, cast to the field's type and stored on the target. Five field-backed views
 * and one view with no field get a debounced listener that calls target.onClick, which then
 * dispatches by view id. unbind clears every field that bind set.
 */
package com.welnozo.android.function.business.consult.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.R;

public class QuickApplyConsultAct$$ViewBinder<T extends com.welnozo.android.function.business.consult.activity.QuickApplyConsultAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the inflated layout, and the description
    // string names the field in that error. The numeric id is used as it stands.
    view = finder.findRequiredView(source, 2131299371, "field 'title'");
    target.title = finder.castView(view, 2131299371, "field 'title'");
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    // vDivider is declared as a plain View, so it is stored without the castView step.
    target.vDivider = view;
    view = finder.findRequiredView(source, com.welnozo.android.R.id.ctv_unlimited, "field 'ctvUnlimited' and method 'onClick'");
    target.ctvUnlimited = finder.castView(view, com.welnozo.android.R.id.ctv_unlimited, "field 'ctvUnlimited'");
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.welnozo.android.R.id.ctv_credit, "field 'ctvCredit' and method 'onClick'");
    target.ctvCredit = finder.castView(view, com.welnozo.android.R.id.ctv_credit, "field 'ctvCredit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.welnozo.android.R.id.ctv_car, "field 'ctvCar' and method 'onClick'");
    target.ctvCar = finder.castView(view, com.welnozo.android.R.id.ctv_car, "field 'ctvCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, com.welnozo.android.R.id.ctv_house, "field 'ctvHouse' and method 'onClick'");
    target.ctvHouse = finder.castView(view, com.welnozo.android.R.id.ctv_house, "field 'ctvHouse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // etSubscribe and tvContentCount get no listener here; the activity attaches its own text
    // watcher to etSubscribe.
    view = finder.findRequiredView(source, com.welnozo.android.R.id.et_subscribe, "field 'etSubscribe'");
    target.etSubscribe = finder.castView(view, com.welnozo.android.R.id.et_subscribe, "field 'etSubscribe'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_content_count, "field 'tvContentCount'");
    target.tvContentCount = finder.castView(view, com.welnozo.android.R.id.tv_content_count, "field 'tvContentCount'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.ctv_submit, "field 'ctvSubmit' and method 'onClick'");
    target.ctvSubmit = finder.castView(view, com.welnozo.android.R.id.ctv_submit, "field 'ctvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is only wired for clicks and is kept in no field, so unbind has nothing to clear
    // for it.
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
    // unbind nulls each field that bind assigned so the activity drops its view references.
    // Listeners already set on the views are left attached.
    target.title = null;
    target.vDivider = null;
    target.ctvUnlimited = null;
    target.ctvCredit = null;
    target.ctvCar = null;
    target.ctvHouse = null;
    target.etSubscribe = null;
    target.tvContentCount = null;
    target.ctvSubmit = null;
  }
}
