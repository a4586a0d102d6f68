/*
 * Holds references to the views of one order list row: an avatar image, several text views and a
 * frame layout. The constructor passes the row view to RecyclerView.ViewHolder and then has
 * ButterKnife fill every @Bind field from that view, so all the fields are set once construction
 * returns.
 */
package com.welnozo.android.function.business.order.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.widget.CircleImageView;

public class UnifyOrderWaitAppointHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.civ_agent_cover)
    public CircleImageView civAgentCover;
    @Bind(R.id.tv_agent_name)
    public TextView tvAgentName;
    @Bind(R.id.tv_consult_status)
    public TextView tvConsultStatus;
    @Bind(R.id.tv_feedback_content)
    public TextView tvFeedbackContent;
    @Bind(R.id.tv_role_name)
    public TextView tvRoleName;
    @Bind(R.id.tv_operator)
    public TextView tvOperator;
    @Bind(R.id.tv_consult_create_time)
    public TextView tvConsultCreateTime;
    @Bind(R.id.tv_operate_1)
    public TextView tvOperate1;

    @Bind(R.id.fl_operate_option)
    public FrameLayout flOperateOption;

    public UnifyOrderWaitAppointHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
