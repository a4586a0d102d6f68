/*
 * Connects the view fields of an AgentAppointDetailAct to views found in a source, and later
 * clears them. bind looks up each view by id through the ButterKnife finder, casts it to the
 * field's declared type and stores it directly on the target. unbind sets the same seventeen
 * fields back to null. The description string passed with each lookup names the field, so a
 * missing or mistyped view fails with a message that points at the field concerned.
 */
package com.welnozo.android.function.business.appoint.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hyphenate.easeui.R;
import com.welnozo.android.widget.CircleImageView;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;

/**
 * The bound type is T extends AgentAppointDetailAct, so a subclass of the activity can use this
 * binder. The fields are assigned directly, so they must stay non-private and in this package.
 */
public class AgentAppointDetailAct$$ViewBinder<T extends AgentAppointDetailAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back button and the title are looked up by raw numeric ids. The activity's @Bind
    // annotations for these two fields carry the same numbers, so a change to one must be matched
    // in the other.
    view = finder.findRequiredView(source, 2131298680, "field 'toolBarBtnBack'");
    target.toolBarBtnBack = finder.castView(view, 2131298680, "field 'toolBarBtnBack'");
    view = finder.findRequiredView(source, 2131299371, "field 'title'");
    target.title = finder.castView(view, 2131299371, "field 'title'");
    // abAction and vDivider take their ids from the imported R class, and the rest use the app's
    // own R class. The inflated layout must contain every one of these ids, because a required
    // lookup that finds nothing throws instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.ab_action, "field 'abAction'");
    target.abAction = finder.castView(view, R.id.ab_action, "field 'abAction'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.civ_agent_cover, "field 'civAgentCover'");
    target.civAgentCover = finder.castView(view, com.welnozo.android.R.id.civ_agent_cover, "field 'civAgentCover'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_agent_name, "field 'tvAgentName'");
    target.tvAgentName = finder.castView(view, com.welnozo.android.R.id.tv_agent_name, "field 'tvAgentName'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_agent_mobile, "field 'tvAgentMobile'");
    target.tvAgentMobile = finder.castView(view, com.welnozo.android.R.id.tv_agent_mobile, "field 'tvAgentMobile'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.iv_phone, "field 'ivPhone'");
    target.ivPhone = finder.castView(view, com.welnozo.android.R.id.iv_phone, "field 'ivPhone'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.iv_chat, "field 'ivChat'");
    target.ivChat = finder.castView(view, com.welnozo.android.R.id.iv_chat, "field 'ivChat'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_appoint_no, "field 'tvAppointNo'");
    target.tvAppointNo = finder.castView(view, com.welnozo.android.R.id.tv_appoint_no, "field 'tvAppointNo'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_id_card_no, "field 'tvIdCardNo'");
    target.tvIdCardNo = finder.castView(view, com.welnozo.android.R.id.tv_id_card_no, "field 'tvIdCardNo'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_contact, "field 'tvContact'");
    target.tvContact = finder.castView(view, com.welnozo.android.R.id.tv_contact, "field 'tvContact'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_appoint_time, "field 'tvAppointTime'");
    target.tvAppointTime = finder.castView(view, com.welnozo.android.R.id.tv_appoint_time, "field 'tvAppointTime'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_appoint_address, "field 'tvAppointAddress'");
    target.tvAppointAddress = finder.castView(view, com.welnozo.android.R.id.tv_appoint_address, "field 'tvAppointAddress'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.tv_appoint_remark, "field 'tvAppointRemark'");
    target.tvAppointRemark = finder.castView(view, com.welnozo.android.R.id.tv_appoint_remark, "field 'tvAppointRemark'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.empty_appoint_detail, "field 'emptyAppointDetail'");
    target.emptyAppointDetail = finder.castView(view, com.welnozo.android.R.id.empty_appoint_detail, "field 'emptyAppointDetail'");
    view = finder.findRequiredView(source, com.welnozo.android.R.id.status_appoint_detail, "field 'statusAppointDetail'");
    target.statusAppointDetail = finder.castView(view, com.welnozo.android.R.id.status_appoint_detail, "field 'statusAppointDetail'");
    // vDivider is declared as a plain View, so the found view is stored as is, without a cast.
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.vDivider = view;
  }

  /**
   * Nulls every field that bind set, in the same set of seventeen, so the target no longer holds
   * view references. Any later use of these fields by the activity will see null.
   */
  @Override public void unbind(T target) {
    target.toolBarBtnBack = null;
    target.title = null;
    target.abAction = null;
    target.civAgentCover = null;
    target.tvAgentName = null;
    target.tvAgentMobile = null;
    target.ivPhone = null;
    target.ivChat = null;
    target.tvAppointNo = null;
    target.tvIdCardNo = null;
    target.tvContact = null;
    target.tvAppointTime = null;
    target.tvAppointAddress = null;
    target.tvAppointRemark = null;
    target.emptyAppointDetail = null;
    target.statusAppointDetail = null;
    target.vDivider = null;
  }
}
