/*
 * Shows one withdrawal record in a RecyclerView row. create inflates the row layout without
 * attaching it to the parent, and the constructor fills the annotated view fields through
 * ButterKnife. bindView then copies the record's fields into those views and sends row clicks to
 * the caller's listener with the bound position.
 */
package com.welnozo.android.function.business.earning.holder;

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
import com.welnozo.android.function.addition.AppConstant;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.request.bean.WithdrawRecord500;
import com.welnozo.android.utils.StringUtil;

import java.util.Locale;

public class MineWithdrawRecordHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.tv_statement_no)
    TextView tvStatementNo;
    @Bind(R.id.tv_amount)
    TextView tvAmount;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.tv_award_type)
    TextView tvAwardType;
    @Bind(R.id.tv_bank_info)
    TextView tvBankInfo;
    @Bind(R.id.tv_create_time)
    TextView tvCreateTime;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.view_divider)
    View viewDivider;

    public MineWithdrawRecordHolder(View itemView) {
        super(itemView);
        // The binding must happen here, before any bindView call, because bindView dereferences
        // every view field.
        ButterKnife.bind(this, itemView);
    }

    public static MineWithdrawRecordHolder create(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.earning_item_withdraw_record, viewGroup, false);
        return new MineWithdrawRecordHolder(view);
    }

    public void bindView(Context context, int position, WithdrawRecord500 item, OnItemClickListener onClickListener) {
        // A null item returns before any view changes, so a recycled row keeps the text of
        // whatever it showed last.
        if (item == null) {
            return;
        }
        tvStatementNo.setText(StringUtil.getUnNullString(item.getBusinessNo()));
        // Formats with two decimals after a yen sign and a space, so an apply amount of 12.5
        // becomes "¥ 12.50".
        tvAmount.setText(String.format(Locale.CHINA, "¥ %1$.2f", item.getApplyAmount()));
        tvDesc.setText(StringUtil.getUnNullString(item.getTitle(), "暂无"));
        // The bank holder name, card name and account each pass through getUnNullString first,
        // then are joined by single spaces.
        tvBankInfo.setText(String.format(Locale.CHINA, "%1$s %2$s %3$s",
                StringUtil.getUnNullString(item.getBankUserName()),
                StringUtil.getUnNullString(item.getBankCardName()),
                StringUtil.getUnNullString(item.getBankAccount())));

        // TextUtils.isEmpty is true for both null and "". Either one hides the award-type label,
        // and GONE also removes the space it would take.
        if (TextUtils.isEmpty(item.getEarningsType())) {
            tvAwardType.setVisibility(View.GONE);
        } else {
            tvAwardType.setVisibility(View.VISIBLE);
            tvAwardType.setText(item.getEarningsType());
        }
        tvCreateTime.setText(StringUtil.getUnNullString(item.getApplyTimeStr()));
        tvStatus.setText(getWithdrawStatus(item.getStatus()));
        // A fresh listener is set on every bind and replaces the one from the row's previous use.
        // It captures position at bind time, and onClickListener must be non-null when a click
        // arrives.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onItemClick(position, v);
            }
        });
    }

    /**
     * 返回提现状态文字: 0未到账, 1无文字, 2提现失败, 其他无文字
     */
    private String getWithdrawStatus(int status) {
        String statusText = "";
        switch (status) {
            case AppConstant.Withdraw.STATUS_HANDLING:
                statusText = "未到账";
                break;
            case AppConstant.Withdraw.STATUS_SUCCEEDED:
                statusText = "";
                break;
            case AppConstant.Withdraw.STATUS_FAILED:
                statusText = "提现失败";
                break;
        }
        return statusText;
    }
}
