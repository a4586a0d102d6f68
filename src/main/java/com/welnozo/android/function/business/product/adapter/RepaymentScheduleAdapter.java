/*
 * Shows a repayment schedule in a RecyclerView, one row per period, built from a list of
 * per-period amounts. The constructor and setNewData keep a private copy of the amounts.
 * onBindViewHolder sets the row's top decoration by position. It fills the period label with the
 * period number and the total count, and fills the amount with a formatted money string.
 */
package com.welnozo.android.function.business.product.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.utils.ResourceUtils;
import com.welnozo.android.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class RepaymentScheduleAdapter extends RecyclerView.Adapter<RepaymentScheduleAdapter.RepaymentScheduleHolder> {

    private Context context;
    LayoutInflater inflater;
    private List<Double> amounts;

    public RepaymentScheduleAdapter(Context context, List<Double> amounts) {
        this.context = context;
        this.amounts = new ArrayList<>();
        this.amounts.addAll(amounts);
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public RepaymentScheduleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RepaymentScheduleHolder(inflater.inflate(R.layout.product_item_repayment_schedule, parent, false));
    }

    @Override
    public void onBindViewHolder(RepaymentScheduleHolder holder, int position) {

        // Both branches set both views because holders are recycled: the first row shows the top
        // image and hides the divider, and every other row does the reverse.
        if (position == 0) {
            holder.ivLayoutTop.setVisibility(View.VISIBLE);
            holder.dividerTop.setVisibility(View.GONE);
        } else {
            holder.ivLayoutTop.setVisibility(View.GONE);
            holder.dividerTop.setVisibility(View.VISIBLE);
        }
        // Periods count from one: with 12 amounts, position 2 passes 3 and 12 to the format
        // string.
        holder.tvPeriod.setText(String.format(ResourceUtils.getString(R.string.product_detail_repayment_schedule_month_per_month), (position + 1), getItemCount()));
        // Entries must be non-null because doubleValue is called on each; the formatted result is
        // then placed into the amount string resource.
        String formatMoneyStr = StringUtil.formatMoney(amounts.get(position).doubleValue());
        String amountStr = String.format(ResourceUtils.getString(R.string.product_detail_repayment_schedule_amount_per_month), formatMoneyStr);
        holder.tvAmount.setText(amountStr);
    }

    @Override
    public int getItemCount() {
        return amounts == null ? 0 : amounts.size();
    }

    public void setNewData(List<Double> amounts) {
        // Clears and refills the private copy; notifyDataSetChanged rebinds every row, which also
        // refreshes the total in each period label.
        this.amounts.clear();
        this.amounts.addAll(amounts);
        notifyDataSetChanged();
    }

    class RepaymentScheduleHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_layout_top)
        ImageView ivLayoutTop;

        @Bind(R.id.divider_top)
        View dividerTop;

        @Bind(R.id.tv_period)
        TextView tvPeriod;

        @Bind(R.id.tv_amount)
        TextView tvAmount;

        public RepaymentScheduleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
