/*
 * Binds the face-to-face invite screen's views to the activity's fields and sends three clicks to
 * one handler. bind looks up each required view by id in the source and casts it into the matching
 * target field. It gives the clickable views a debouncing listener that forwards to
 * target.onClick. unbind nulls the same six fields so the activity stops holding the views.
 */
package com.welnozo.android.function.business.partner.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;

public class PartnerInviteInFaceAct$$ViewBinder<T extends PartnerInviteInFaceAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ab_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.ab_title, "field 'tvTitle'");
    // ab_action both fills tvAbAction and gets a listener, so the one found view serves both
    // steps.
    view = finder.findRequiredView(source, R.id.ab_action, "field 'tvAbAction' and method 'onClick'");
    target.tvAbAction = finder.castView(view, R.id.ab_action, "field 'tvAbAction'");
    // The debouncing listener ignores rapid repeat clicks, so one tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_poster_bg_part_01, "field 'ivPosterBgPart01'");
    target.ivPosterBgPart01 = finder.castView(view, R.id.iv_poster_bg_part_01, "field 'ivPosterBgPart01'");
    view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode'");
    target.ivQrCode = finder.castView(view, R.id.iv_qr_code, "field 'ivQrCode'");
    view = finder.findRequiredView(source, R.id.rl_poster, "field 'rlPoster'");
    target.rlPoster = finder.castView(view, R.id.rl_poster, "field 'rlPoster'");
    view = finder.findRequiredView(source, R.id.fl_qr_code, "field 'flQrCode'");
    target.flQrCode = finder.castView(view, R.id.fl_qr_code, "field 'flQrCode'");
    // btn_left and btn_save_poster only get listeners and keep no field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_save_poster, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field-backed views are cleared; the click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvAbAction = null;
    target.ivPosterBgPart01 = null;
    target.ivQrCode = null;
    target.rlPoster = null;
    target.flQrCode = null;
  }
}
