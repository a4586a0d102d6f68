/*
 * Lists appointment records, one row per Appoint, with the agent avatar, agent name, applicant,
 * appointment time and business. A null entry is drawn with placeholder labels and the default
 * avatar. Only the last row shows the extra bottom padding view. Taps report the bound position to
 * an optional listener that is checked at tap time.
 */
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

public class LoanBookRecordAdapter extends RecyclerView.Adapter<LoanBookRecordAdapter.Holder> {

    private Context mContext;
    /**
     * The caller's list, held by reference; a null list gives zero rows.
     */
    private List<Appoint> mAppoints;
    private OnItemClickListener mOnItemClickListener;

    public LoanBookRecordAdapter(Context context, List<Appoint> appoints) {
        this.mContext = context;
        this.mAppoints = appoints;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.order_item_book_record, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        Appoint appoint = mAppoints.get(position);
        // Placeholder labels overwrite whatever a recycled holder showed before, and the default
        // avatar is loaded straight from its resource.
        if (appoint == null) {
            Glide.with(mContext).load(R.mipmap.icon_default_avatar_gray).into(holder.civAgentAvatar);
            holder.tvAgentName.setText("姓名");
            holder.tvApplicantName.setText("申请人：");
            holder.tvAppointTime.setText("预约时间：");
            holder.tvAppointContent.setText("预约业务：");
        } else {
            // Glide shows the default avatar when the cover fails to load.
            Glide.with(mContext).load(appoint.getAgentCover()).error(R.mipmap.icon_default_avatar_gray).into(holder.civAgentAvatar);
            holder.tvAgentName.setText(appoint.getAgentName());
            // String.format prints a null name, time or remark as the text "null".
            holder.tvApplicantName.setText(String.format("申请人：%1$s", appoint.getName()));
            holder.tvAppointTime.setText(String.format("预约时间：%1$s", appoint.getAppointTime()));
            holder.tvAppointContent.setText(String.format("预约业务：%1$s", appoint.getRemark()));
        }

        // Only the final row shows the padding view. With 5 items, position 4 gives 4 + 1 == 5 and
        // the view is visible, while positions 0 to 3 hide it. Both branches set visibility
        // because holders are recycled between positions.
        if (position + 1 == getItemCount()) {
            holder.bottomPaddingView.setVisibility(View.VISIBLE);
        } else {
            holder.bottomPaddingView.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read when the tap happens, so one set after binding still
                // receives taps; the position is the one captured at bind time.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(position, view);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mAppoints != null ? mAppoints.size() : 0;
    }

    /**
     * ButterKnife.bind in the constructor fills these fields from order_item_book_record; every id
     * must exist there.
     */
    class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.civ_agent_avatar)
        CircleImageView civAgentAvatar;
        @Bind(R.id.tv_agent_name)
        TextView tvAgentName;
        @Bind(R.id.tv_applicant_name)
        TextView tvApplicantName;
        @Bind(R.id.tv_appoint_time)
        TextView tvAppointTime;
        @Bind(R.id.tv_appoint_content)
        TextView tvAppointContent;
        @Bind(R.id.bottom_padding_view)
        View bottomPaddingView;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
