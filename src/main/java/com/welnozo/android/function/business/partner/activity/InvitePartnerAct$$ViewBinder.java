/*
 * Binds the partner invitation screen. bind fills nine view fields and attaches a debounced
 * listener to fl_action and iv_back that forwards to the activity's onClick; unbind clears the
 * nine fields. ab_action is resolved through the imported library R class, while every other id is
 * qualified with com.welnozo.android.R, and each id must match a view in the inflated layout or
 * bind fails. The share and withdraw text views are bound here as fields only; the activity sets
 * their click listeners itself.
 */
package com.welnozo.android.function.business.partner.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hyphenate.easeui.R;

public class InvitePartnerAct$$ViewBinder<T extends InvitePartnerAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ab_action is only a field here; unlike fl_action, no listener is attached to it.
    view = finder.findRequiredView(source, R.id.ab_action, "field 'abAction'");
    target.abAction = finder.castView(view, R.id.ab_action, "field 'abAction'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.fl_action, "field 'flAction' and method 'onClick'");
    target.flAction = finder.castView(view, com.welnozo.android.R.id.fl_action, "field 'flAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, com.welnozo.android.R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_share_we_chat, "field 'tvShareWeChat'");
    target.tvShareWeChat = finder.castView(view, com.welnozo.android.R.id.tv_share_we_chat, "field 'tvShareWeChat'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_share_in_face, "field 'tvShareInFace'");
    target.tvShareInFace = finder.castView(view, com.welnozo.android.R.id.tv_share_in_face, "field 'tvShareInFace'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_label_award, "field 'tvLabelAward'");
    target.tvLabelAward = finder.castView(view, com.welnozo.android.R.id.tv_label_award, "field 'tvLabelAward'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_withdraw, "field 'tvWithdraw'");
    target.tvWithdraw = finder.castView(view, com.welnozo.android.R.id.tv_withdraw, "field 'tvWithdraw'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_total_award, "field 'tvTotalAward'");
    target.tvTotalAward = finder.castView(view, com.welnozo.android.R.id.tv_total_award, "field 'tvTotalAward'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_num_payed, "field 'tvNumPayed'");
    target.tvNumPayed = finder.castView(view, com.welnozo.android.R.id.tv_num_payed, "field 'tvNumPayed'");
    // iv_back has no field; it is looked up only to attach the listener, so a missing back view
    // still makes bind fail.
    view = finder.findRequiredView(source, com.welnozo.android.R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears all nine fields in bind order; the listeners stay on the views.
    target.abAction = null;
    target.flAction = null;
    target.title = null;
    target.tvShareWeChat = null;
    target.tvShareInFace = null;
    target.tvLabelAward = null;
    target.tvWithdraw = null;
    target.tvTotalAward = null;
    target.tvNumPayed = null;
  }
}
