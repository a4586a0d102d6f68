/*
 * Lists expected earnings in a RecyclerView, each row showing a reward label and the amount
 * earned, in a row layout the caller supplies. The adapter copies the given list into its own
 * ArrayList at construction and again in setNewData, so later changes to the caller's list do not
 * reach it. Both of these calls need a non-null list. getTotalEarning sums the same internal list
 * that the rows display.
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

import com.welnozo.android.R;
import com.welnozo.android.request.bean.ExpectEarning;

import java.util.ArrayList;
import java.util.List;

/**
 * 预计收益
 */

public class ExpectEarningAdapter extends RecyclerView.Adapter<ExpectEarningAdapter.ExpectEarningHolder> {
    private Context context;
    private List<ExpectEarning> earnings;
    private LayoutInflater inflater;
    /**
     * Layout used for every row. It must contain tv_label and tv_earning, which the holder binds.
     */
    private int resId;

    public ExpectEarningAdapter(Context context, List<ExpectEarning> earnings, int resId) {
        this.context = context;
        this.earnings = new ArrayList<>();
        this.earnings.addAll(earnings);
        this.inflater = LayoutInflater.from(context);
        this.resId = resId;
    }

    @Override
    public ExpectEarningHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExpectEarningHolder(inflater.inflate(resId, parent, false));
    }

    @Override
    public void onBindViewHolder(ExpectEarningHolder holder, int position) {
        final ExpectEarning earning = earnings.get(position);
        // Only types 0 and 1 with rebate units 0 and 1 set the label. Any other combination leaves
        // tvLabel showing whatever the recycled row last held.
        if (earning.getType() == 0) {
            //放款奖励
            if (earning.getRebateUnit() == 0) {
                //单位为元
                if (earning.getRebate() <= 0) {
                    // In yuan, a rebate of zero or less shows only the plain title, with no
                    // amount.
                    holder.tvLabel.setText("放款奖励");
                } else {
                    // The rebate becomes text by string concatenation, so its printed form follows
                    // Java's default conversion for its type.
                    holder.tvLabel.setText(String.format(context.getString(R.string.expect_earning_loan_yuan), earning.getRebate() + ""));
                }
            } else if (earning.getRebateUnit() == 1) {
                //单位为百分比
                if (earning.getRebate() <= 0) {
                    // In percent, a rebate of zero or less still uses the percent template, filled
                    // with "0" rather than the raw value.
                    holder.tvLabel.setText(String.format(context.getString(R.string.expect_earning_loan_percent), "0"));
                } else {
                    holder.tvLabel.setText(String.format(context.getString(R.string.expect_earning_loan_percent), earning.getRebate() + ""));
                }
            }
        } else if (earning.getType() == 1) {
            //等级奖励
            if (earning.getRebateUnit() == 0) {
                //单位为元
                if (earning.getRebate() <= 0) {
                    // As with loan rewards, a yuan rebate of zero or less shows only the plain
                    // title.
                    holder.tvLabel.setText("等级奖励");
                } else {
                    holder.tvLabel.setText(String.format(context.getString(R.string.expect_earning_level_yuan), earning.getRebate() + ""));
                }
            } else if (earning.getRebateUnit() == 1) {
                if (earning.getRebate() <= 0) {
                    // A percent rebate of zero or less fills the template with "0".
                    holder.tvLabel.setText(String.format(context.getString(R.string.expect_earning_level_percent), "0"));
                } else {
                    holder.tvLabel.setText(String.format(context.getString(R.string.expect_earning_level_percent), earning.getRebate() + ""));
                }
            }
        }
        // Earnings always show with a plus sign and two decimals. For example, 12.5 becomes
        // "+12.50元".
        holder.tvEarnings.setText(String.format("+%.2f元", earning.getEarnings()));
    }

    @Override
    public int getItemCount() {
        return earnings == null ? 0 : earnings.size();
    }

    class ExpectEarningHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_label)
        TextView tvLabel;
        @Bind(R.id.tv_earning)
        TextView tvEarnings;

        public ExpectEarningHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces the contents of the internal list, keeping the same list object, and then redraws
     * every row.
     */
    public void setNewData(List<ExpectEarning> earnings) {
        this.earnings.clear();
        this.earnings.addAll(earnings);
        notifyDataSetChanged();
    }

    /**
     * Adds getEarnings over every held item. An empty list gives 0.
     */
    public double getTotalEarning() {
        double total = 0;
        if (earnings != null && earnings.size() > 0) {
            for (ExpectEarning earning : earnings) {
                total += earning.getEarnings();
            }
        }
        return total;
    }
}
