/*
 * Wires SettingAct to its layout. bind fills six view fields and gives ten views a debounced click
 * listener. Every listener calls the activity's one onClick, whose switch tells the views apart by
 * id. Four of the clicked views are also kept in fields; the other six are only clickable. unbind
 * nulls the six fields and leaves the listeners in place.
 */
package com.welnozo.android.function.business.main.fragment.users.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class SettingAct$$ViewBinder<T extends SettingAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // castView casts the found view to the field's declared type; on a type mismatch it fails
    // here, and the description string appears in the error message.
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, 2131299371, "field 'tvTitle'"), 2131299371, "field 'tvTitle'");
    View view;
    // One lookup serves both the field and the listener, so the description names both uses for
    // any error message.
    view = (View) finder.findRequiredView(source, R.id.text_version_code, "field 'tvVersionCode' and method 'onClick'");
    target.tvVersionCode = finder.castView(view, R.id.text_version_code, "field 'tvVersionCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A plain label: it gets a field but no listener.
    target.tvWechatBindingStatus = finder.castView((View) finder.findRequiredView(source, R.id.tv_wechat_binding_status, "field 'tvWechatBindingStatus'"), R.id.tv_wechat_binding_status, "field 'tvWechatBindingStatus'");
    // Kept as a field and made clickable, like the version text above; the same applies to the
    // next two views.
    view = (View) finder.findRequiredView(source, R.id.cl_bind_wx, "field 'layoutBindWechat' and method 'onClick'");
    target.layoutBindWechat = finder.castView(view, R.id.cl_bind_wx, "field 'layoutBindWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.layout_suggestion, "field 'layoutSuggestion' and method 'onClick'");
    target.layoutSuggestion = finder.castView(view, R.id.layout_suggestion, "field 'layoutSuggestion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up and clickable even though SettingAct hides this row, so the view must still exist
    // in the layout for binding to succeed.
    view = (View) finder.findRequiredView(source, R.id.cl_change_environment, "field 'clChangeEnvironment' and method 'onClick'");
    target.clChangeEnvironment = finder.castView(view, R.id.cl_change_environment, "field 'clChangeEnvironment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, views get a listener but no field, because the activity only reacts to their
    // clicks.
    view = (View) finder.findRequiredView(source, 2131298680, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.layout_account_security, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.layout_about_us, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.layout_version_code, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.layout_logout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last listener; the activity opens ProtocolAndPolicyAct for this id.
    view = (View) finder.findRequiredView(source, R.id.layout_protocol_policy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the same six fields that bind assigned; listeners are not removed.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvVersionCode = null;
    target.tvWechatBindingStatus = null;
    target.layoutBindWechat = null;
    target.layoutSuggestion = null;
    target.clChangeEnvironment = null;
  }
}
