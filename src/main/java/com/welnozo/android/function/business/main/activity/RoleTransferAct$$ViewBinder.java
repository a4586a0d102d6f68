/*
 * Binds RoleTransferAct's tip TextView through ButterKnife. bind looks up R.id.tv_tip in the
 * source and fails if that view is absent. unbind clears the field again.
 */
package com.welnozo.android.function.business.main.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class RoleTransferAct$$ViewBinder<T extends RoleTransferAct> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.tvTip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'"), R.id.tv_tip, "field 'tvTip'");
  }

  @Override
  public void unbind(T target) {
    target.tvTip = null;
  }
}
