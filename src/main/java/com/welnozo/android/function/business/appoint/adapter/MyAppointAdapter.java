/*
 * Shows the user's own appointments in a RecyclerView. Each row is inflated from
 * appoint_item_my_appoint, its three TextViews are bound by ButterKnife in MyAppointHolder, and
 * they are filled with the applicant name, requested business and appointment time. A click on a
 * row is forwarded, with the row's position, to the listener given to setOnItemClickListener.
 */
package com.welnozo.android.function.business.appoint.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.request.bean.Appoint;
import com.welnozo.android.utils.StringUtil;

import java.util.List;

/**
 * 我的预约 adapter
 */
public class MyAppointAdapter extends RecyclerView.Adapter<MyAppointAdapter.MyAppointHolder> {

    private Context context;
    private List<Appoint> appoints;

    private OnItemClickListener listener;

    /**
     * Created once from the constructor's context and reused for every row that is inflated.
     */
    private LayoutInflater inflater;

    public MyAppointAdapter(Context context, List<Appoint> appoints) {
        this.context = context;
        this.appoints = appoints;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyAppointHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // still passed so the row's layout params are resolved against it.
        return new MyAppointHolder(inflater.inflate(R.layout.appoint_item_my_appoint, parent, false));
    }

    @Override
    public void onBindViewHolder(MyAppointHolder holder, final int position) {
        Appoint appoint = appoints.get(position);
        // Each value gets a fixed label and is first passed through StringUtil.getUnNullString
        // before being joined to it.
        holder.tvApplicant.setText(TextUtils.concat("申请人：", StringUtil.getUnNullString(appoint.getName())));
        holder.tvAppointContent.setText(TextUtils.concat("预约业务：", StringUtil.getUnNullString(appoint.getRemark())));
        holder.tvAppointTime.setText(TextUtils.concat("预约时间：", StringUtil.getUnNullString(appoint.getAppointTime())));
        // A new click listener is set on every bind and replaces the one from the row's previous
        // item; it reports the position this row was bound at.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position, v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return appoints == null ? 0 : appoints.size();
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.listener = listener;
    }

    class MyAppointHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_applicant)
        public TextView tvApplicant;
        @Bind(R.id.tv_appoint_time)
        public TextView tvAppointTime;
        @Bind(R.id.tv_appoint_content)
        public TextView tvAppointContent;

        public MyAppointHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
