/*
 * Connects TeamConsultFeedbackListAct's eleven view fields to the views in its layout: toolbar
 * back button, title, divider, add-feedback icon, feedback list, and the agent card with its
 * avatar, name, work number, call and SMS buttons. No listeners are set here, because the activity
 * attaches its own in initEvent. unbind nulls every field in the same order they were bound.
 */
package com.welnozo.android.function.business.partner.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hyphenate.easeui.R;
import com.welnozo.android.widget.CircleImageView;

public class TeamConsultFeedbackListAct$$ViewBinder<T extends TeamConsultFeedbackListAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws an exception naming the field when its id is not in the inflated layout,
    // so every one of these views must exist there.
    view = finder.findRequiredView(source, 2131298680, "field 'toolBarBtnBack'");
    target.toolBarBtnBack = finder.castView(view, 2131298680, "field 'toolBarBtnBack'");
    view = finder.findRequiredView(source, 2131299371, "field 'title'");
    target.title = finder.castView(view, 2131299371, "field 'title'");
    // Ids come from two R classes, and both must resolve to views in the same layout.
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    // vDivider is declared as a plain View, so it is assigned without a cast.
    target.vDivider = view;
    view = finder.findRequiredView(source, com.welnozo.android.R.id.iv_add_feedback, "field 'ivAddFeedback'");
    target.ivAddFeedback = finder.castView(view, com.welnozo.android.R.id.iv_add_feedback, "field 'ivAddFeedback'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.rv_consult_feedback, "field 'rvConsultFeedback'");
    target.rvConsultFeedback = finder.castView(view, com.welnozo.android.R.id.rv_consult_feedback, "field 'rvConsultFeedback'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.civ_agent_avatar, "field 'civAgentAvatar'");
    target.civAgentAvatar = finder.castView(view, com.welnozo.android.R.id.civ_agent_avatar, "field 'civAgentAvatar'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_agent_name, "field 'tvAgentName'");
    target.tvAgentName = finder.castView(view, com.welnozo.android.R.id.tv_agent_name, "field 'tvAgentName'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_agent_work_no, "field 'tvAgentWorkNo'");
    target.tvAgentWorkNo = finder.castView(view, com.welnozo.android.R.id.tv_agent_work_no, "field 'tvAgentWorkNo'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.btn_call, "field 'btnCall'");
    target.btnCall = finder.castView(view, com.welnozo.android.R.id.btn_call, "field 'btnCall'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.btn_sms, "field 'btnSms'");
    target.btnSms = finder.castView(view, com.welnozo.android.R.id.btn_sms, "field 'btnSms'");
    // clAgentInfo is the whole agent card; the activity makes a tap on it open the agent's member
    // page.
    view = finder.findRequiredView(source, com.welnozo.android.R.id.cl_agent_info, "field 'clAgentInfo'");
    target.clAgentInfo = finder.castView(view, com.welnozo.android.R.id.cl_agent_info, "field 'clAgentInfo'");
  }

  @Override
  public void unbind(T target) {
    target.toolBarBtnBack = null;
    target.title = null;
    target.vDivider = null;
    target.ivAddFeedback = null;
    target.rvConsultFeedback = null;
    target.civAgentAvatar = null;
    target.tvAgentName = null;
    target.tvAgentWorkNo = null;
    target.btnCall = null;
    target.btnSms = null;
    target.clAgentInfo = null;
  }
}
