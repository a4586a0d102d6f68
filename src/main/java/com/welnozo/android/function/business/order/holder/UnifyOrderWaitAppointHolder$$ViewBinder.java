/*
 * Binds the nine view fields of an order list row holder to their views in the row layout, and
 * clears them again on unbind. bind looks up each id with findRequiredView and casts the view to
 * the field's declared type with castView, reusing one local view variable for each pair of calls.
 * The quoted description names the field in the error raised when a view is missing or has the
 * wrong type. unbind nulls the same nine fields so the holder stops referencing the views.
 */
package com.welnozo.android.function.business.order.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.CircleImageView;

/**
 * T is bounded by the holder class, so the binder can assign the holder's public fields directly.
 */
public class UnifyOrderWaitAppointHolder$$ViewBinder<T extends UnifyOrderWaitAppointHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.civ_agent_cover, "field 'civAgentCover'");
        target.civAgentCover = finder.castView(view, R.id.civ_agent_cover, "field 'civAgentCover'");
        view = finder.findRequiredView(source, R.id.tv_agent_name, "field 'tvAgentName'");
        target.tvAgentName = finder.castView(view, R.id.tv_agent_name, "field 'tvAgentName'");
        view = finder.findRequiredView(source, R.id.tv_consult_status, "field 'tvConsultStatus'");
        target.tvConsultStatus = finder.castView(view, R.id.tv_consult_status, "field 'tvConsultStatus'");
        view = finder.findRequiredView(source, R.id.tv_feedback_content, "field 'tvFeedbackContent'");
        target.tvFeedbackContent = finder.castView(view, R.id.tv_feedback_content, "field 'tvFeedbackContent'");
        view = finder.findRequiredView(source, R.id.tv_role_name, "field 'tvRoleName'");
        target.tvRoleName = finder.castView(view, R.id.tv_role_name, "field 'tvRoleName'");
        view = finder.findRequiredView(source, R.id.tv_operator, "field 'tvOperator'");
        target.tvOperator = finder.castView(view, R.id.tv_operator, "field 'tvOperator'");
        view = finder.findRequiredView(source, R.id.tv_consult_create_time, "field 'tvConsultCreateTime'");
        target.tvConsultCreateTime = finder.castView(view, R.id.tv_consult_create_time, "field 'tvConsultCreateTime'");
        view = finder.findRequiredView(source, R.id.tv_operate_1, "field 'tvOperate1'");
        target.tvOperate1 = finder.castView(view, R.id.tv_operate_1, "field 'tvOperate1'");
        view = finder.findRequiredView(source, R.id.fl_operate_option, "field 'flOperateOption'");
        target.flOperateOption = finder.castView(view, R.id.fl_operate_option, "field 'flOperateOption'");
    }

    @Override
    public void unbind(T target) {
        // Nulls the fields in the same order bind set them; a field added to bind should also be
        // cleared here.
        target.civAgentCover = null;
        target.tvAgentName = null;
        target.tvConsultStatus = null;
        target.tvFeedbackContent = null;
        target.tvRoleName = null;
        target.tvOperator = null;
        target.tvConsultCreateTime = null;
        target.tvOperate1 = null;
        target.flOperateOption = null;
    }
}
