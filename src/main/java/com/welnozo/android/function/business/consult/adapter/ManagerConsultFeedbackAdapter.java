/*
 * Shows consult trail entries in a RecyclerView, each row carrying a status icon and label chosen
 * by the entry's type, plus its content, creation time, operator and role name. An entry's child
 * trails are inflated from the same row layout with the status frame hidden, then stacked inside
 * the row's llChildTrail container. The adapter keeps the caller's list by reference, so its
 * current size drives the item count.
 */
package com.welnozo.android.function.business.consult.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.request.bean.InquiryTrail;
import com.welnozo.android.utils.StringUtil;

import java.util.List;

public class ManagerConsultFeedbackAdapter extends RecyclerView.Adapter<ManagerConsultFeedbackAdapter.ViewHolder> {

    /**
     * The same list object passed to the constructor; null is allowed and counts as zero rows.
     */
    private List<InquiryTrail> trails;
    private Context context;
    private LayoutInflater inflater;

    public ManagerConsultFeedbackAdapter(Context context, List<InquiryTrail> consultTrails) {
        this.context = context;
        this.trails = consultTrails;
        // Built once from the context and reused both for rows and for the child rows added in
        // initChildTrail.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attach false applies its layout params while leaving the actual
        // adding to RecyclerView.
        View view = inflater.inflate(R.layout.consult_item_child_consult_feedback_normal, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        InquiryTrail trail = trails.get(position);
        // A null entry returns before any view is touched, so a recycled holder keeps what its
        // previous entry set.
        if (trail == null) {
            return;
        }
        // The small normal-state icon is hidden on every top-level row; child rows leave it as
        // inflated.
        holder.ivTrailNormal.setVisibility(View.GONE);
        // Trail type decides the status icon and label
        switch (trail.getType()) {
            case 0:
                holder.ivStatus.setImageResource(R.mipmap.icon_consult_trail_create_consult);
                holder.tvStatus.setText("\u521b\u5efa\u54a8\u8be2");
                break;
            case 1:
                holder.ivStatus.setImageResource(R.mipmap.icon_consult_trail_appoint);
                holder.tvStatus.setText("\u9884\u7ea6\u8d37\u6b3e");
                break;
            case 2:
                holder.ivStatus.setImageResource(R.mipmap.icon_consult_trail_success);
                holder.tvStatus.setText("\u5df2\u8fdb\u4ef6");
                break;
            case 3:
                holder.ivStatus.setImageResource(R.mipmap.icon_consult_trail_appoint);
                holder.tvStatus.setText("\u5df2\u9884\u7ea6");
                break;
            case 4:
                holder.ivStatus.setImageResource(R.mipmap.icon_consult_trail_close_consult);
                holder.tvStatus.setText("\u5173\u95ed\u8be2\u5355");
                break;
        }
        // Child rows are rebuilt on every bind, before this row's own text fields are filled.
        initChildTrail(trail.getTrails(), holder);
        holder.tvContent.setText(StringUtil.getUnNullString(trail.getContent()));
        holder.tvCreateTime.setText(trail.getCreateTimeStr());
        holder.tvOperator.setText(trail.getOperator());
        holder.tvRoleName.setText(trail.getRoleName());
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, so onBindViewHolder is never asked for a position.
        return trails == null ? 0 : trails.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        //状态文字
        @Bind(R.id.tv_status)
        TextView tvStatus;
        //状态框
        @Bind(R.id.fl_status)
        FrameLayout flStatus;
        //状态图片
        @Bind(R.id.iv_status)
        ImageView ivStatus;
        //状态图片（小，普通状态）
        @Bind(R.id.iv_trail_normal)
        ImageView ivTrailNormal;
        //内容
        @Bind(R.id.tv_content)
        TextView tvContent;
        //时间
        @Bind(R.id.tv_create_time)
        TextView tvCreateTime;
        //操作人
        @Bind(R.id.tv_operator)
        TextView tvOperator;
        //角色
        @Bind(R.id.tv_role_name)
        TextView tvRoleName;
        /**
         * Container for child trail rows; emptied and refilled by initChildTrail on each bind.
         */
        @Bind(R.id.ll_child_trail)
        LinearLayout llChildTrail;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the annotated fields through this holder's ViewBinder.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Empties the container first, because a recycled holder still holds the previous entry's
     * child rows and adding would stack new ones on top of them. A null list leaves the container
     * empty. Each child is inflated with a null root, so the layout root's own layout params are
     * dropped and addView gives it the container's defaults.
     */
    private void initChildTrail(List<InquiryTrail> childTrails, ViewHolder holder) {
        holder.llChildTrail.removeAllViews();
        if (childTrails != null) {
            for (InquiryTrail trail : childTrails) {
                View view = inflater.inflate(R.layout.consult_item_child_consult_feedback_normal, null, false);
                // Views are looked up directly for each child since child rows have no holder;
                // only the type, icon and nested trails of a child go unread.
                FrameLayout flStatus = (FrameLayout) view.findViewById(R.id.fl_status);
                TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
                TextView tvCreateTime = (TextView) view.findViewById(R.id.tv_create_time);
                TextView tvOperator = (TextView) view.findViewById(R.id.tv_operator);
                TextView tvRoleName = (TextView) view.findViewById(R.id.tv_role_name);
                // Hiding the status frame leaves child rows with just the text fields.
                flStatus.setVisibility(View.GONE);
                tvContent.setText(StringUtil.getUnNullString(trail.getContent()));
                tvCreateTime.setText(trail.getCreateTimeStr());
                tvOperator.setText(trail.getOperator());
                tvRoleName.setText(trail.getRoleName());
                holder.llChildTrail.addView(view);
            }
        }
    }

}
