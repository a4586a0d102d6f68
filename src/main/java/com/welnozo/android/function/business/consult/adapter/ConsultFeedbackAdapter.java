/*
 * Shows a list of consult feedback entries in one row layout. The adapter keeps its own copy of
 * the entries, taken in the constructor and in setFeedbacks. Each row shows either a status block
 * with an icon and status text, or a plain trail marker, depending on the entry's type.
 * Appointment entries get a four-line text built from several fields, and all other entries show
 * their content text.
 */
package com.welnozo.android.function.business.consult.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.function.addition.AppConstant;
import com.welnozo.android.request.bean.ConsultFeedback;
import com.welnozo.android.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ConsultFeedbackAdapter extends RecyclerView.Adapter<ConsultFeedbackAdapter.ConsultFeedbackNormalHolder> {

    /**
     * The adapter owns this list; callers' lists are only copied into it, never stored.
     */
    private List<ConsultFeedback> feedbacks;
    private LayoutInflater inflater;
    private Context context;

    public ConsultFeedbackAdapter(Context context, List<ConsultFeedback> feedbacks) {
        this.context = context;
        // The list is copied, so the feedbacks argument must not be null: addAll throws on null.
        this.feedbacks = new ArrayList<>();
        this.feedbacks.addAll(feedbacks);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ConsultFeedbackNormalHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every entry uses this one layout, so viewType is ignored.
        return new ConsultFeedbackNormalHolder(inflater.inflate(R.layout.consult_item_child_consult_feedback_normal, parent, false));
    }

    @Override
    public void onBindViewHolder(ConsultFeedbackNormalHolder holder, int position) {
        ConsultFeedback feedback = feedbacks.get(position);
        // Follow-up entries hide the status frame and show only the trail marker; every other type
        // shows the frame and hides the marker, so exactly one of the two is visible.
        if (feedback.getType() == AppConstant.ConsultFeedback.TYPE_FOLLOW) {//跟进类型
            holder.flStatus.setVisibility(View.GONE);
            holder.ivTrailNormal.setVisibility(View.VISIBLE);
        } else {
            //状态0：创建;1：预约;2：跟进;3：已成交
            if (feedback.getType() == AppConstant.ConsultFeedback.TYPE_CONSULT) {//创建
                // Only these three types set an icon; any other type leaves the ImageView showing
                // whatever the holder last displayed.
                holder.ivStatus.setImageResource(R.mipmap.icon_consult_trail_create_consult);
            } else if (feedback.getType() == AppConstant.ConsultFeedback.TYPE_APPOINT) {//预约
                holder.ivStatus.setImageResource(R.mipmap.icon_consult_trail_appoint);
            } else if (feedback.getType() == AppConstant.ConsultFeedback.TYPE_SUCCESS) {//成交
                holder.ivStatus.setImageResource(R.mipmap.icon_consult_trail_success);
            }
            holder.flStatus.setVisibility(View.VISIBLE);
            holder.tvStatus.setText(feedback.getStatusStr());
            holder.ivTrailNormal.setVisibility(View.GONE);
        }

        // For appointments, the four placeholders take the name, the masked id card number, the
        // appointment time and the remark in that order, each null-guarded by StringUtil except
        // the id number, which goes through maskIdCardNo.
        if (feedback.getType() == AppConstant.ConsultFeedback.TYPE_APPOINT) {
            holder.tvContent.setText(String.format("申请人：%1$s（%2$s）\n预约时间：%3$s\n预约事务：%4$s", StringUtil.getUnNullString(feedback.getName()), StringUtil.maskIdCardNo(feedback.getIdCardNo()),
                    StringUtil.getUnNullString(feedback.getAppointTime()), StringUtil.getUnNullString(feedback.getRemark())));
        } else {
            holder.tvContent.setText(StringUtil.getUnNullString(feedback.getContent()));
        }
        // These three values are set as returned, without the null guard used for the content.
        holder.tvCreateTime.setText(feedback.getCreateTimeStr());
        holder.tvOperator.setText(feedback.getOperator());
        holder.tvRoleName.setText(feedback.getRoleName());
    }

    @Override
    public int getItemCount() {
        return feedbacks == null ? 0 : feedbacks.size();
    }

    /**
     * Replaces the contents in place and redraws every row; a null list makes addAll throw after
     * clear has already emptied the adapter.
     */
    public void setFeedbacks(List<ConsultFeedback> list) {
        feedbacks.clear();
        feedbacks.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The fields are package-private so the binder class in this package can assign them; they are
     * filled by the ButterKnife.bind call in the constructor.
     */
    class ConsultFeedbackNormalHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_status)
        TextView tvStatus;
        @Bind(R.id.fl_status)
        FrameLayout flStatus;
        @Bind(R.id.iv_status)
        ImageView ivStatus;
        @Bind(R.id.iv_trail_normal)
        ImageView ivTrailNormal;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tv_create_time)
        TextView tvCreateTime;
        @Bind(R.id.tv_operator)
        TextView tvOperator;
        @Bind(R.id.tv_role_name)
        TextView tvRoleName;

        public ConsultFeedbackNormalHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
