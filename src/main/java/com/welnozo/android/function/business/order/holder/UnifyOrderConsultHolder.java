/*
 * Row holder for a consultation entry. The constructor binds eight public fields for the agent,
 * status, source, content, create time and operate area. Putting data into them is done by code
 * using those public fields, not by this class.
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

public class UnifyOrderConsultHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.civ_agent_cover)
    public CircleImageView civAgentCover;
    @Bind(R.id.tv_agent_name)
    public TextView tvAgentName;
    @Bind(R.id.tv_consult_status)
    public TextView tvConsultStatus;
    @Bind(R.id.tv_consult_source)
    public TextView tvConsultSource;
    @Bind(R.id.tv_consult_content)
    public TextView tvConsultContent;
    @Bind(R.id.tv_consult_create_time)
    public TextView tvConsultCreateTime;
    @Bind(R.id.tv_operate_1)
    public TextView tvOperate1;
    @Bind(R.id.fl_operate_option)
    public FrameLayout flOperateOption;

    /**
     * Views are bound once per holder here and reused for every consultation shown in this row.
     */
    public UnifyOrderConsultHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


}
