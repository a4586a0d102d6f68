package com.welnozo.android.function.business.partner.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welnozo.android.R;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.request.bean.TeamConsult;
import com.welnozo.android.widget.CircleImageView;
import com.welnozo.android.widget.supertextview.SuperTextView;

import java.util.List;

/**
 * Lists team consultations. The list is held by reference, so callers mutate it and then notify
 * the adapter.
 */
public class TeamConsultAdapter extends RecyclerView.Adapter<TeamConsultAdapter.Holder> {

    private Context mContext;
    private List<TeamConsult> mTeamConsults;
    private OnItemClickListener mOnItemClickListener;

    public TeamConsultAdapter(Context context, List<TeamConsult> teamConsults) {
        this.mContext = context;
        this.mTeamConsults = teamConsults;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public TeamConsultAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.team_item_team_consult, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        TeamConsult teamConsult = mTeamConsults.get(position);

        // A null entry skips binding entirely and leaves every view and the click listener as they
        // were.
        if (teamConsult == null)
            return;

        Glide.with(mContext).load(teamConsult.getAgentCover()).error(R.mipmap.icon_default_avatar_gray).into(holder.civAgentAvatar);
        holder.tvAgentName.setText(teamConsult.getAgentName());
        holder.tvStatus.setText(teamConsult.getStatusStr());
        holder.tvContent.setText(String.format("最近反馈：%1$s", teamConsult.getContent()));
        // Renders the role name, a full-width colon, then the operator, e.g. "R：N".
        holder.tvOperator.setText(String.format("%1$s：%2$s", teamConsult.getRoleName(), teamConsult.getOperator()));
        holder.tvTime.setText(teamConsult.getCreateTimeStr());

        // Unread items show the red dot. Read ones remove it with GONE.
        if (teamConsult.isRead()) {
            holder.stvRedPoint.setVisibility(View.GONE);
        } else {
            holder.stvRedPoint.setVisibility(View.VISIBLE);
        }

        // The click reports the position captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mTeamConsults != null ? mTeamConsults.size() : 0;
    }

    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.civ_agent_avatar)
        CircleImageView civAgentAvatar;
        @Bind(R.id.stv_red_point)
        SuperTextView stvRedPoint;
        @Bind(R.id.tv_agent_name)
        TextView tvAgentName;
        @Bind(R.id.tv_status)
        TextView tvStatus;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tv_operator)
        TextView tvOperator;
        @Bind(R.id.tv_time)
        TextView tvTime;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
