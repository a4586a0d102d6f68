package com.welnozo.android.function.business.order.adapter;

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
import com.welnozo.android.request.bean.Appoint;
import com.welnozo.android.widget.CircleImageView;

import java.util.List;

/**
 * 帮人借的预约记录adapter
 */

public class SomebodyLoanBookRecordAdapter extends RecyclerView.Adapter<SomebodyLoanBookRecordAdapter.Holder> {
    //上下文
    private Context mContext;
    //item点击事件的监听器
    private OnItemClickListener mOnItemClickListener;
    //帮人借的预约记录列表数据
    private List<Appoint> mAppoints;


    /**
     * The list is kept by reference, so changes to it need a notify call on this adapter.
     */
    public SomebodyLoanBookRecordAdapter(Context context, List<Appoint> appoints) {
        mContext = context;
        mAppoints = appoints;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.order_item_somebody_book_record, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        Appoint appoint = mAppoints.get(position);
        // A null entry still fills every field with the gray avatar and bare labels, so a recycled
        // row shows nothing from an earlier appointment.
        if (appoint == null) {
            Glide.with(mContext).load(R.mipmap.icon_default_avatar_gray).into(holder.civAgentAvatar);
            holder.tvAgentName.setText("姓名");
            holder.tvAppointStatus.setText("");
            holder.tvApplicantName.setText("申请人：");
            holder.tvAppointTime.setText("预约时间：");
            holder.tvAppointContent.setText("预约业务：");
        } else {
            // If the cover fails to load, the gray default avatar is shown.
            Glide.with(mContext).load(appoint.getAgentCover()).error(R.mipmap.icon_default_avatar_gray).into(holder.civAgentAvatar);
            holder.tvAgentName.setText(appoint.getAgentName());
            holder.tvAppointStatus.setText(appoint.getStatusStr());
            holder.tvApplicantName.setText(String.format("申请人：%1$s", appoint.getName()));
            holder.tvAppointTime.setText(String.format("预约时间：%1$s", appoint.getAppointTime()));
            holder.tvAppointContent.setText(String.format("预约业务：%1$s", appoint.getRemark()));
        }

        // Only the last row shows the bottom padding; this is decided at bind time, so a row that
        // is no longer last keeps the padding until it is bound again.
        if (position + 1 == getItemCount()) {
            holder.bottomPaddingView.setVisibility(View.VISIBLE);
        } else {
            holder.bottomPaddingView.setVisibility(View.GONE);
        }

        // Reports the position from bind time, not getAdapterPosition, so the index is correct
        // only while rows have not moved since binding.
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
        // A null list shows no rows rather than throwing.
        return mAppoints != null ? mAppoints.size() : 0;
    }


    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.bottom_padding_view)
        View bottomPaddingView;
        @Bind(R.id.tv_appoint_status)
        TextView tvAppointStatus;
        @Bind(R.id.tv_appoint_time)
        TextView tvAppointTime;
        @Bind(R.id.civ_agent_avatar)
        CircleImageView civAgentAvatar;
        @Bind(R.id.tv_agent_name)
        TextView tvAgentName;
        @Bind(R.id.tv_applicant_name)
        TextView tvApplicantName;
        @Bind(R.id.tv_appoint_content)
        TextView tvAppointContent;


        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

}
