/*
 * Wires the poster screen's views and click handling. bind resolves five views into fields and
 * attaches a debounced click listener to three views: the share action, the back button and the
 * save button. Each listener forwards the clicked view to the activity's onClick, which tells them
 * apart by id. unbind clears the five fields but leaves the listeners on the views.
 */
package com.welnozo.android.function.business.partner.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.R;

public class ExpandTeamActivity$$ViewBinder<T extends ExpandTeamActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, com.welnozo.android.R.id.tv_title, "field 'tvTitle'");
    // ab_action is resolved through the imported library R class. The other ids use
    // com.welnozo.android.R explicitly.
    view = finder.findRequiredView(source, R.id.ab_action, "field 'tvAbAction' and method 'onClick'");
    target.tvAbAction = finder.castView(view, R.id.ab_action, "field 'tvAbAction'");
    // ab_action is both a field and a click target, so the listener goes on the same view that was
    // just cast into tvAbAction.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, com.welnozo.android.R.id.iv_poster_bg_part_01, "field 'ivPosterBgPart01'");
    target.ivPosterBgPart01 = finder.castView(view, com.welnozo.android.R.id.iv_poster_bg_part_01, "field 'ivPosterBgPart01'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.iv_qr_code, "field 'ivQrCode'");
    target.ivQrCode = finder.castView(view, com.welnozo.android.R.id.iv_qr_code, "field 'ivQrCode'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.rl_poster, "field 'rlPoster'");
    target.rlPoster = finder.castView(view, com.welnozo.android.R.id.rl_poster, "field 'rlPoster'");
    // iv_back is only a click target, so no field is assigned; the view is looked up only to
    // attach the listener, and a missing back view still makes bind fail.
    view = finder.findRequiredView(source, com.welnozo.android.R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Like iv_back, the save button has no field and only forwards its clicks to onClick.
    view = finder.findRequiredView(source, com.welnozo.android.R.id.btn_save_poster, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvAbAction = null;
    target.ivPosterBgPart01 = null;
    target.ivQrCode = null;
    target.rlPoster = null;
  }
}
