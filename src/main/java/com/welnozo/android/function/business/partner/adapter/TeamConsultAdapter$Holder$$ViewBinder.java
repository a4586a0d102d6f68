/*
 * Connects the seven view fields of TeamConsultAdapter.Holder to the views with matching ids in a
 * row, and clears them. bind looks up each id as required and casts it to the field's declared
 * type. unbind sets the same seven fields to null.
 */
package com.welnozo.android.function.business.partner.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.CircleImageView;
import com.welnozo.android.widget.supertextview.SuperTextView;

/**
 * T is bounded by TeamConsultAdapter.Holder, whose fields this class assigns directly. Those
 * fields must therefore be reachable from this package.
 */
public class TeamConsultAdapter$Holder$$ViewBinder<T extends TeamConsultAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of the wrong type fails here, with the quoted field name in the
    // message. The failure comes when the holder is created, rather than when a row is bound.
    view = finder.findRequiredView(source, R.id.civ_agent_avatar, "field 'civAgentAvatar'");
    target.civAgentAvatar = finder.castView(view, R.id.civ_agent_avatar, "field 'civAgentAvatar'");
    view = finder.findRequiredView(source, R.id.stv_red_point, "field 'stvRedPoint'");
    target.stvRedPoint = finder.castView(view, R.id.stv_red_point, "field 'stvRedPoint'");
    view = finder.findRequiredView(source, R.id.tv_agent_name, "field 'tvAgentName'");
    target.tvAgentName = finder.castView(view, R.id.tv_agent_name, "field 'tvAgentName'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_operator, "field 'tvOperator'");
    target.tvOperator = finder.castView(view, R.id.tv_operator, "field 'tvOperator'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields releases the holder's references to the row's views. Calling bind again
    // restores them.
    target.civAgentAvatar = null;
    target.stvRedPoint = null;
    target.tvAgentName = null;
    target.tvStatus = null;
    target.tvContent = null;
    target.tvOperator = null;
    target.tvTime = null;
  }
}
