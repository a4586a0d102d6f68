/*
 * Binds the promotion poster screen's views to its activity. Eleven view fields, from the scroll
 * container and poster layout to the share and download buttons, are looked up by id and stored on
 * the target. Four buttons, the three stored ones plus cancel, forward their clicks to the
 * target's single onClick, which switches on view id. unbind nulls the eleven stored fields but
 * leaves the click listeners attached.
 */
package com.welnozo.android.function.business.product.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welnozo.android.R;
import com.welnozo.android.widget.CircleImageView;
import com.welnozo.android.widget.StatusView;

public class CreditCardPromoteAct$$ViewBinder<T extends CreditCardPromoteAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.slv_poster_view, "field 'slvPosterView'");
    target.slvPosterView = finder.castView(view, R.id.slv_poster_view, "field 'slvPosterView'");
    view = finder.findRequiredView(source, R.id.cl_poster_view, "field 'clPosterView'");
    target.clPosterView = finder.castView(view, R.id.cl_poster_view, "field 'clPosterView'");
    // findRequiredView fails on a missing id, so the poster layout must contain every id listed
    // here.
    view = finder.findRequiredView(source, R.id.iv_poster_bg, "field 'ivPosterBg'");
    target.ivPosterBg = finder.castView(view, R.id.iv_poster_bg, "field 'ivPosterBg'");
    view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'ivQRCode'");
    target.ivQRCode = finder.castView(view, R.id.iv_qr_code, "field 'ivQRCode'");
    view = finder.findRequiredView(source, R.id.civ_avatar, "field 'civAvatar'");
    target.civAvatar = finder.castView(view, R.id.civ_avatar, "field 'civAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel'");
    target.tvLevel = finder.castView(view, R.id.tv_level, "field 'tvLevel'");
    view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
    // This view is both a field and a click target, so it is looked up once, and the same
    // reference gets the listener after the cast.
    view = finder.findRequiredView(source, R.id.btn_share_wechat, "field 'btnShareWechat' and method 'onClick'");
    target.btnShareWechat = finder.castView(view, R.id.btn_share_wechat, "field 'btnShareWechat'");
    // The debouncing listener drops rapid repeat taps, so a double tap does not call onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_share_moments, "field 'btnShareMoments' and method 'onClick'");
    target.btnShareMoments = finder.castView(view, R.id.btn_share_moments, "field 'btnShareMoments'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_download, "field 'btnDownload' and method 'onClick'");
    target.btnDownload = finder.castView(view, R.id.btn_download, "field 'btnDownload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Cancel has no field, so only its listener is set, and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Only the fields are cleared here; the listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.slvPosterView = null;
    target.clPosterView = null;
    target.ivPosterBg = null;
    target.ivQRCode = null;
    target.civAvatar = null;
    target.tvName = null;
    target.tvLevel = null;
    target.mStatusView = null;
    target.btnShareWechat = null;
    target.btnShareMoments = null;
    target.btnDownload = null;
  }
}
