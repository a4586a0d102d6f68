/*
 * Shows withdrawal records as rows with a bank logo, account holder name, amount, card name with
 * its last four digits, time and status. It colours the amount and status by the record's status
 * code, and row taps are reported by position through the adapter's own listener interface.
 */
package com.welnozo.android.function.business.earning.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welnozo.android.R;
import com.welnozo.android.function.addition.AppConstant;
import com.welnozo.android.request.bean.WithdrawRecord;

import java.util.List;

public class WithdrawRecordAdapter extends RecyclerView.Adapter<WithdrawRecordAdapter.WithdrawRecordViewHolder> {

    private Context context;
    private List<WithdrawRecord> data;
    private OnItemClickListener listener;

    public WithdrawRecordAdapter(Context context, List<WithdrawRecord> data, OnItemClickListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public WithdrawRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_withdraw_record, parent, false);
        return new WithdrawRecordViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(WithdrawRecordViewHolder holder, int position) {
        WithdrawRecord detail = data.get(position);
        Glide.with(context).load(detail.getBankLogo()).into(holder.imgBank);
        holder.textName.setText(detail.getBankUserName());
        // Amount with a currency sign and two decimals, so 100.5 shows as "￥ 100.50".
        holder.textAmount.setText(String.format("￥ %.2f", detail.getApplyAmount()));
        // Stays empty when there is no bank account, which clears text left on a recycled holder.
        String bank = "";
        if (!TextUtils.isEmpty(detail.getBankAccount())) {
            // Takes the last four characters, so "6222020012345678" gives "5678".
            String card = detail.getBankAccount().substring(detail.getBankAccount().length()-4);
            // The string resource receives the card name first, then the four-digit tail.
            bank = context.getString(R.string.str_item_withdraw_record_bank, detail.getBankCardName(), card);
        }
        holder.textBank.setText(bank);
        holder.textTime.setText(detail.getCreateTimeStr());
        holder.textStatus.setText(detail.getStatusStr());
        // Handling gives a dark amount with a color_ff643a status, succeeded gives a dark amount
        // with a color_55b936 status, and any other status greys both; every branch sets both
        // colours so reused holders never keep an old colour.
        if (detail.getStatus() == AppConstant.Withdraw.STATUS_HANDLING) {
            holder.textAmount.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            holder.textStatus.setTextColor(ContextCompat.getColor(context, R.color.color_ff643a));
        } else if (detail.getStatus() == AppConstant.Withdraw.STATUS_SUCCEEDED) {
            holder.textAmount.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            holder.textStatus.setTextColor(ContextCompat.getColor(context, R.color.color_55b936));
        } else {
            holder.textAmount.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
            holder.textStatus.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        }

        // A new listener on each bind captures the bind-time position, so a row moved without
        // rebinding reports its old index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Static holder; its fields are filled by its view binder during construction.
     */
    public static class WithdrawRecordViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.img_bank)
        ImageView imgBank;
        @Bind(R.id.text_name)
        TextView  textName;
        @Bind(R.id.text_amount)
        TextView  textAmount;
        @Bind(R.id.text_bank)
        TextView  textBank;
        @Bind(R.id.text_time)
        TextView  textTime;
        @Bind(R.id.tv_status)
        TextView  textStatus;

        public WithdrawRecordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Position-only callback, declared separately from the same-named interface nested in the
     * earnings adapter.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position);
    }
}
