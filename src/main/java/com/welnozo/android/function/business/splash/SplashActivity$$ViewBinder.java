/*
 * Generated ButterKnife binder that fills the four annotated view fields of a SplashActivity from
 * its layout in bind and clears them in unbind; bind must run after the content view is set, since
 * each lookup is required and fails when an id is absent.
 */
package com.welnozo.android.function.business.splash;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cl_splash_bg, "field 'clSplashBg'");
    target.clSplashBg = finder.castView(view, R.id.cl_splash_bg, "field 'clSplashBg'");
    view = finder.findRequiredView(source, R.id.rl_poster, "field 'rlPoster'");
    target.rlPoster = finder.castView(view, R.id.rl_poster, "field 'rlPoster'");
    view = finder.findRequiredView(source, R.id.img_poster, "field 'imgPoster'");
    target.imgPoster = finder.castView(view, R.id.img_poster, "field 'imgPoster'");
    view = finder.findRequiredView(source, R.id.btn_close, "field 'btnClose'");
    target.btnClose = finder.castView(view, R.id.btn_close, "field 'btnClose'");
  }

  /**
   * Nulling the fields lets the target stop holding references to views from a torn-down layout.
   */
  @Override public void unbind(T target) {
    target.clSplashBg = null;
    target.rlPoster = null;
    target.imgPoster = null;
    target.btnClose = null;
  }
}
