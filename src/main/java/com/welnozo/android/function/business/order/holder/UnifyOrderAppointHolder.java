/*
 * Row holder for an appointment entry that only locates its views. The constructor binds eight
 * public fields, and filling them with agent, status, applicant, time and content is left to
 * whoever holds the holder.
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

public class UnifyOrderAppointHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.civ_agent_cover)
    public CircleImageView civAgentCover;
    @Bind(R.id.tv_agent_name)
    public TextView tvAgentName;
    @Bind(R.id.tv_appoint_status)
    public TextView tvAppointStatus;
    @Bind(R.id.tv_applicant)
    public TextView tvApplicant;
    @Bind(R.id.tv_appoint_time)
    public TextView tvAppointTime;
    @Bind(R.id.tv_appoint_content)
    public TextView tvAppointContent;
    @Bind(R.id.tv_operate_1)
    public TextView tvOperate1;
    @Bind(R.id.fl_operate_option)
    public FrameLayout flOperateOption;

    /**
     * ButterKnife.bind must run here, before any field is read, or every field stays null.
     */
    public UnifyOrderAppointHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

}
