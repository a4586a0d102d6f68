/*
 * Shows team appointments in a RecyclerView, one row per TeamAppoint. onCreateViewHolder inflates
 * a row, and Holder binds its views through ButterKnife. onBindViewHolder fills those views from
 * the item, or with placeholder text when the item is null. It shows the invalid-appointments
 * button only on the last row, and only when that button's listener is set. Both listeners are
 * read when a click happens, so setting one later still takes effect for taps. The button's
 * visibility, however, changes only on the next bind.
 */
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
import com.welnozo.android.request.bean.TeamAppoint;
import com.welnozo.android.widget.CircleImageView;
import com.welnozo.android.widget.supertextview.SuperTextView;

import java.util.List;

public class TeamAppointAdapter extends RecyclerView.Adapter<TeamAppointAdapter.Holder> {

    private Context mContext;
    private List<TeamAppoint> mTeamAppoints;
    private OnItemClickListener mOnItemClickListener;
    private OnInvalidAppointButtonClickListener mOnInvalidAppointButtonClickListener;

    /**
     * The list is kept by reference, not copied, so the caller's later changes show once the
     * adapter is notified. A null list is allowed: getItemCount then reports 0, and no row is
     * bound.
     */
    public TeamAppointAdapter(Context context, List<TeamAppoint> teamAppoints) {
        this.mContext = context;
        this.mTeamAppoints = teamAppoints;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnInvalidAppointButtonClickListener(OnInvalidAppointButtonClickListener onInvalidAppointButtonClickListener) {
        this.mOnInvalidAppointButtonClickListener = onInvalidAppointButtonClickListener;
    }

    @Override
    public TeamAppointAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the root's layout params are resolved against it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.team_item_team_appoint, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        TeamAppoint teamAppoint = mTeamAppoints.get(position);
        // A null entry still takes up a row. Every view is reset because holders are recycled and
        // would otherwise keep the previous item's avatar, text and dot.
        if (teamAppoint == null) {
            Glide.with(mContext).load(R.mipmap.icon_default_avatar_gray).into(holder.civAgentAvatar);
            holder.tvAgentName.setText("经纪人");
            holder.tvStatus.setText("");
            holder.tvApplicantName.setText(String.format("申请人：%1$s", ""));
            holder.tvAppointTime.setText(String.format("预约时间：%1$s", ""));
            holder.tvAppointContent.setText(String.format("预约业务：%1$s", ""));
            holder.stvRedPoint.setVisibility(View.GONE);
        } else {
            int orders = teamAppoint.getOrders();
            String statusStr = teamAppoint.getStatusStr();
            Glide.with(mContext).load(teamAppoint.getAgentCover()).error(R.mipmap.icon_default_avatar_gray).into(holder.civAgentAvatar);
            holder.tvAgentName.setText(teamAppoint.getAgentName());
            // The count is appended only when it is positive. For example, statusStr "X" with
            // orders 3 shows "X(3)", and with orders 0 shows just "X".
            holder.tvStatus.setText(orders > 0 ? String.format("%1$s(%2$d)", statusStr, orders) : statusStr);
            holder.tvApplicantName.setText(String.format("申请人：%1$s", teamAppoint.getName()));
            holder.tvAppointTime.setText(String.format("预约时间：%1$s", teamAppoint.getAppointTime()));
            holder.tvAppointContent.setText(String.format("预约业务：%1$s", teamAppoint.getRemark()));

            // The red dot marks unread items. Both branches set visibility, so a recycled holder
            // never keeps the dot state of another item.
            if (!teamAppoint.isRead()) {
                holder.stvRedPoint.setVisibility(View.VISIBLE);
            } else {
                holder.stvRedPoint.setVisibility(View.GONE);
            }
        }

        // With 5 items, only position 4 can show the button, and only if a listener was set before
        // this bind ran.
        if (position + 1 == mTeamAppoints.size()) {
            if (mOnInvalidAppointButtonClickListener != null) {
                holder.btnViewInvalid.setVisibility(View.VISIBLE);
            } else {
                holder.btnViewInvalid.setVisibility(View.GONE);
            }
        } else {
            holder.btnViewInvalid.setVisibility(View.GONE);
        }

        // The captured position is the one at bind time. If items move without a rebind, a click
        // reports the old index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, v);
                }
            }
        });
        holder.btnViewInvalid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked again at click time because it may have been replaced
                // with null after the row was bound.
                if (mOnInvalidAppointButtonClickListener != null) {
                    mOnInvalidAppointButtonClickListener.onClick();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mTeamAppoints != null ? mTeamAppoints.size() : 0;
    }

    /**
     * Takes no arguments, since the button appears on at most one row and there is no item to
     * report.
     */
    public interface OnInvalidAppointButtonClickListener{
        void onClick();
    }

    /**
     * A non-static inner class, so each Holder keeps a reference to its adapter.
     */
    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.civ_agent_avatar)
        CircleImageView civAgentAvatar;
        @Bind(R.id.stv_red_point)
        SuperTextView stvRedPoint;
        @Bind(R.id.tv_agent_name)
        TextView tvAgentName;
        @Bind(R.id.tv_status)
        TextView tvStatus;
        @Bind(R.id.tv_applicant_name)
        TextView tvApplicantName;
        @Bind(R.id.tv_appoint_time)
        TextView tvAppointTime;
        @Bind(R.id.tv_appoint_content)
        TextView tvAppointContent;
        @Bind(R.id.btn_view_invalid)
        TextView btnViewInvalid;

        public Holder(View itemView) {
            super(itemView);
            // Fills the annotated fields once, when the holder is created. Every listed id must
            // exist in the row layout, or this call throws.
            ButterKnife.bind(this, itemView);
        }
    }
}
