/*
 * Shows one statement in a list where statements can be selected. create inflates the row without
 * attaching it, and the constructor binds the view fields through ButterKnife. bindView fills the
 * texts and sets the check box from the caller's selection state. It also shows the divider for
 * rows in the caller's date group and sends row clicks to the listener with the bound position.
 */
package com.welnozo.android.function.business.earning.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welnozo.android.R;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.request.bean.Statement;
import com.welnozo.android.utils.StringUtil;

import java.util.Locale;

public class WithdrawStatementHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.view_divider)
    View viewDivider;
    @Bind(R.id.ctv_select)
    CheckedTextView ctvSelect;
    @Bind(R.id.tv_statement_no)
    TextView tvStatementNo;
    @Bind(R.id.tv_amount)
    TextView tvAmount;
    @Bind(R.id.tv_desc)
    TextView tvDesc;
    @Bind(R.id.tv_award_type)
    TextView tvAwardType;
    @Bind(R.id.tv_create_time)
    TextView tvCreateTime;
    @Bind(R.id.tv_status)
    TextView tvStatus;

    public WithdrawStatementHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public static WithdrawStatementHolder create(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.earning_item_withdraw_select_statement, viewGroup, false);
        return new WithdrawStatementHolder(view);
    }

    public void bindView(Context context, int position, Statement item, String dateGroup, boolean isSelect, OnItemClickListener onClickListener) {
        if (item == null) {
            return;
        }
        // Status 1 shows the status label and forces the box unchecked and disabled, whatever
        // isSelect says. Any other status hides the label, re-enables the box and applies
        // isSelect, so a recycled row does not keep a disabled box.
        if (item.getStatus() == 1) {
            tvStatus.setVisibility(View.VISIBLE);
            ctvSelect.setChecked(false);
            ctvSelect.setEnabled(false);
        } else {
            tvStatus.setVisibility(View.GONE);
            ctvSelect.setEnabled(true);
            ctvSelect.setChecked(isSelect);
        }

        // dateGroup is dereferenced, so it must not be null. The divider is visible only when
        // item.getGroup() equals it: "A" against "A" shows it, while a null group hides it.
        if (!dateGroup.equals(item.getGroup())) {
            viewDivider.setVisibility(View.GONE);
        } else {
            viewDivider.setVisibility(View.VISIBLE);
        }
        tvStatementNo.setText(StringUtil.getUnNullString(item.getBusinessNo()));
        // Two decimals after "¥ ", so an amount of 3 reads "¥ 3.00".
        tvAmount.setText(String.format(Locale.CHINA, "¥ %1$.2f", item.getAmount()));
        tvDesc.setText(StringUtil.getUnNullString(item.getTitle()));
        tvAwardType.setText(StringUtil.getUnNullString(item.getEarningsType()));
        tvCreateTime.setText(StringUtil.getUnNullString(item.getCreateTimeStr()));
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListener.onItemClick(position, view);
            }
        });
    }
}
