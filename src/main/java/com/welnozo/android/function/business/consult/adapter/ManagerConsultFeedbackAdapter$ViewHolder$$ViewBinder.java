/*
 * Binds each view of a consult feedback row to its field on
 * ManagerConsultFeedbackAdapter.ViewHolder, and clears those fields again. bind looks up every id
 * in the row and casts it to the field's declared type, while unbind sets the same nine fields
 * back to null.
 */
package com.welnozo.android.function.business.consult.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;

public class ManagerConsultFeedbackAdapter$ViewHolder$$ViewBinder<T extends ManagerConsultFeedbackAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting this field description when the id is absent
    // from the row, so a layout without it breaks at bind time rather than leaving a null field
    // that fails later.
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    // castView converts the found view to the field's type, here a TextView; a layout view of a
    // different class makes this step fail instead of a later cast.
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.fl_status, "field 'flStatus'");
    target.flStatus = finder.castView(view, R.id.fl_status, "field 'flStatus'");
    view = finder.findRequiredView(source, R.id.iv_status, "field 'ivStatus'");
    target.ivStatus = finder.castView(view, R.id.iv_status, "field 'ivStatus'");
    view = finder.findRequiredView(source, R.id.iv_trail_normal, "field 'ivTrailNormal'");
    target.ivTrailNormal = finder.castView(view, R.id.iv_trail_normal, "field 'ivTrailNormal'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_operator, "field 'tvOperator'");
    target.tvOperator = finder.castView(view, R.id.tv_operator, "field 'tvOperator'");
    view = finder.findRequiredView(source, R.id.tv_role_name, "field 'tvRoleName'");
    target.tvRoleName = finder.castView(view, R.id.tv_role_name, "field 'tvRoleName'");
    view = finder.findRequiredView(source, R.id.ll_child_trail, "field 'llChildTrail'");
    target.llChildTrail = finder.castView(view, R.id.ll_child_trail, "field 'llChildTrail'");
  }

  /**
   * Clears every field that bind filled, so the holder keeps no view references; a later bind call
   * fills them again.
   */
  @Override public void unbind(T target) {
    target.tvStatus = null;
    target.flStatus = null;
    target.ivStatus = null;
    target.ivTrailNormal = null;
    target.tvContent = null;
    target.tvCreateTime = null;
    target.tvOperator = null;
    target.tvRoleName = null;
    target.llChildTrail = null;
  }
}
