/*
 * Wires the partner home fragment to its layout. bind looks up six required views by id into the
 * fragment's fields and gives the profile button a click listener that forwards to the fragment's
 * onClick. unbind clears those six fields so the fragment stops referencing the views.
 */
package com.welnozo.android.function.business.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

/**
 * <p>Generated code from Butter Knife. Do not modify!</p>
 */
public class PartnerFrg$$ViewBinder<T extends com.welnozo.android.function.business.main.PartnerFrg> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with an error naming the quoted field or method if the id is
   * absent from source. castView then converts the view to the field's declared type, so a layout
   * whose id points at an incompatible widget fails here rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.riv_avatar, "field 'rivAvatar'");
    target.rivAvatar = finder.castView(view, R.id.riv_avatar, "field 'rivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_partner_level, "field 'tvPartnerLevel'");
    target.tvPartnerLevel = finder.castView(view, R.id.tv_partner_level, "field 'tvPartnerLevel'");
    view = finder.findRequiredView(source, R.id.tv_partner_company, "field 'tvPartnerCompany'");
    target.tvPartnerCompany = finder.castView(view, R.id.tv_partner_company, "field 'tvPartnerCompany'");
    view = finder.findRequiredView(source, R.id.rv_of_follow, "field 'rvOfFollow'");
    target.rvOfFollow = finder.castView(view, R.id.rv_of_follow, "field 'rvOfFollow'");
    view = finder.findRequiredView(source, R.id.rv_of_analysis, "field 'rvOfAnalysis'");
    target.rvOfAnalysis = finder.castView(view, R.id.rv_of_analysis, "field 'rvOfAnalysis'");
    view = finder.findRequiredView(source, R.id.btn_partner_profile, "method 'onClick'");
    // The debouncing listener drops repeated taps that arrive before it re-enables, so one quick
    // double tap opens the profile screen once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
  }

  /**
   * Only the six view fields are cleared. The listener set on the profile button in bind is not
   * removed here.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.rivAvatar = null;
    target.tvPartnerLevel = null;
    target.tvPartnerCompany = null;
    target.rvOfFollow = null;
    target.rvOfAnalysis = null;
  }
}
