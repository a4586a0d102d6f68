/*
 * Binds each row of the calculator's repayment detail list. convert copies five values from the
 * item into their text views as given: the index, monthly interest, monthly principal, monthly
 * payment and remainder, with no formatting done here.
 */
package com.welnozo.android.function.business.home.estatetools.adapter;

import android.content.Context;

import com.welnozo.android.R;
import com.welnozo.android.function.business.home.bank.adapter.CAdapter;
import com.welnozo.android.function.otherbase.MultiItemTypeSupport;
import com.welnozo.android.function.otherbase.ViewHolder;
import com.welnozo.android.request.bean.CalculatorDetailInfo;

import java.util.List;

/**
 * Description：计算器还款详情适配器
 */

public class CalculatorDetailAdapter extends CAdapter<CalculatorDetailInfo.DataEntity.TotalInfosEntity> {


    public CalculatorDetailAdapter(Context context, List<CalculatorDetailInfo.DataEntity.TotalInfosEntity> data, int layoutResId, MultiItemTypeSupport<CalculatorDetailInfo.DataEntity.TotalInfosEntity> multiType) {
        super(context, data, layoutResId, multiType);
    }

    @Override
    public void convert(ViewHolder holder, CalculatorDetailInfo.DataEntity.TotalInfosEntity item, int position) {

        // Nothing is derived from position, so rows appear in whatever order the data list holds
        // them.
        holder.setText(R.id.tv_caldetail_index_item, item.getIndexDetail());
        holder.setText(R.id.tv_caldetail_monthlyinterest_item, item.getMonthlyInterest());
        holder.setText(R.id.tv_caldetail_monthlyprincipal_item, item.getMonthlyPrincipal());
        holder.setText(R.id.tv_caldetail_monthlyPayments_item, item.getMonthlyPayments());
        holder.setText(R.id.tv_caldetail_remainder_item, item.getRemainder());
    }


}
