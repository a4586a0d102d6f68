/*
 * Shows a list of TeamPretrial records in a RecyclerView, one item_team_pretrial row per record.
 * onCreateViewHolder inflates the row, and Holder binds its six widgets through ButterKnife.
 * onBindViewHolder then fills them from the record at that position, picking label colours from
 * the level name and a text colour from the status code. The adapter keeps the caller's list
 * reference, so changes to that list appear only after the caller notifies the adapter.
 */
package com.welnozo.android.function.business.partner.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.function.addition.AppConstant;
import com.welnozo.android.request.bean.TeamPretrial;
import com.welnozo.android.widget.supertextview.SuperTextView;

import java.util.List;

public class TeamPretrialAdapter extends RecyclerView.Adapter<TeamPretrialAdapter.Holder> {

    private Context mContext;
    private List<TeamPretrial> mData;

    /**
     * Stores the list as given, without copying. A null list is allowed and yields zero items.
     */
    public TeamPretrialAdapter(Context mContext, List<TeamPretrial> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row use the parent's layout params while
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_team_pretrial, parent, false);
        return new Holder(view);
    }

    /**
     * Fills one row from mData at position: agent name and level label, create time, then a line
     * built as loanAgencyName-productName(custName), e.g. A-B(C). Next comes a line from the
     * team_pretrial_item_amount_and_period format string, with loan amount and then loan period as
     * arguments. Last are the status text and its colour.
     */
    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TeamPretrial pretrial = mData.get(position);
        // A null entry skips binding entirely, so the row keeps whatever its views already show.
        if (holder == null || pretrial == null) {
            return;
        }
        holder.textAgentName.setText(pretrial.getAgentName());
        holder.textAgentLevelName.setText(pretrial.getLevelName());

        // 等级标签的文字/描边颜色与背景颜色
        int textColor, bgColor;
        // The label colour is picked by exact text match on the level name; each of the two listed
        // names has its own text/background pair. TextUtils.equals treats null against text as
        // unequal, so a null or unknown name falls to the grey default.
        if (TextUtils.equals(pretrial.getLevelName(), "正式经纪人")) {
            textColor = ContextCompat.getColor(mContext, R.color.color_989cbd);
            bgColor = ContextCompat.getColor(mContext, R.color.color_f2f3ff);
        } else if (TextUtils.equals(pretrial.getLevelName(), "金牌经纪人")) {
            textColor = ContextCompat.getColor(mContext, R.color.color_e9b72a);
            bgColor = ContextCompat.getColor(mContext, R.color.color_fff7e2);
        } else {
            textColor = ContextCompat.getColor(mContext, R.color.color_999999);
            bgColor = ContextCompat.getColor(mContext, R.color.color_f1f1f1);
        }
        // One colour drives both the text and the stroke, so the label border always matches its
        // text; setSolid fills the background.
        holder.textAgentLevelName.setTextColor(textColor);
        holder.textAgentLevelName.setSolid(bgColor);
        holder.textAgentLevelName.setStrokeColor(textColor);

        holder.textCreateTime.setText(pretrial.getCreateTimeStr());

        // 渠道-产品(客户名称)
        holder.textProductAndCustomer.setText(String.format("%1$s-%2$s(%3$s)", pretrial.getLoanAgencyName(), pretrial.getProductName(), pretrial.getCustName()));
        // 贷款金额(贷款期限)
        holder.textAmountAndPeriod.setText(String.format(mContext.getString(R.string.team_pretrial_item_amount_and_period), pretrial.getLoanAmount(), pretrial.getLoanPeriod()));

        // 状态
        holder.textPretrialStatus.setText(pretrial.getStatusStr());
        // The status code only sets the text colour; the text itself comes from getStatusStr.
        // Several codes share a colour, e.g. PENDING and TIMEOUT_SOON both use color_ffa95e. Any
        // code not listed falls to the default grey.
        int statusTextColor;
        switch (pretrial.getStatus()) {
            case AppConstant.Pretrial.STATUS_PENDING:
                statusTextColor = ContextCompat.getColor(mContext, R.color.color_ffa95e);
                break;
            case AppConstant.Pretrial.STATUS_PASSED:
                statusTextColor = ContextCompat.getColor(mContext, R.color.color_55b936);
                break;
            case AppConstant.Pretrial.STATUS_REFUSE:
                statusTextColor = ContextCompat.getColor(mContext, R.color.color_e93b28);
                break;
            case AppConstant.Pretrial.STATUS_AFFIRM:
                statusTextColor = ContextCompat.getColor(mContext, R.color.color_72aefe);
                break;
            case AppConstant.Pretrial.STATUS_EXPIRED:
                statusTextColor = ContextCompat.getColor(mContext, R.color.color_999999);
                break;
            case AppConstant.Pretrial.STATUS_REPEAL:
                statusTextColor = ContextCompat.getColor(mContext, R.color.color_999999);
                break;
            case AppConstant.Pretrial.STATUS_TIMEOUT_SOON:
                statusTextColor = ContextCompat.getColor(mContext, R.color.color_ffa95e);
                break;
            case AppConstant.Pretrial.STATUS_TIMEOUT:
                statusTextColor = ContextCompat.getColor(mContext, R.color.color_e93b28);
                break;
            case AppConstant.Pretrial.STATUS_REPEAL_BY_CUSTOMER:
                statusTextColor = ContextCompat.getColor(mContext, R.color.color_999999);
                break;
            case AppConstant.Pretrial.STATUS_PENDING_CM:
                statusTextColor = ContextCompat.getColor(mContext, R.color.color_55b936);
                break;
            default:
                statusTextColor = ContextCompat.getColor(mContext, R.color.color_999999);
                break;
        }
        holder.textPretrialStatus.setTextColor(statusTextColor);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never asked to index into it.
        return mData != null ? mData.size() : 0;
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter instance. One holder type
     * serves every row.
     */
    class Holder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_agent_name)
        TextView textAgentName;
        @Bind(R.id.iv_level)
        SuperTextView textAgentLevelName;
        @Bind(R.id.tv_create_time)
        TextView textCreateTime;
        @Bind(R.id.text_product_and_customer)
        TextView textProductAndCustomer;
        @Bind(R.id.text_amount_and_period)
        TextView textAmountAndPeriod;
        @Bind(R.id.text_pretrial_status)
        TextView textPretrialStatus;

        public Holder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView. This must run before onBindViewHolder
            // touches them, or they would still be null.
            ButterKnife.bind(this, itemView);
        }
    }
}
