/*
 * Shows the result of a loan calculation passed in through the starting Intent. The data comes as
 * a serialized CalculatorDetailInfo.DataEntity under "Data", a loan type string under "LoanType"
 * and a label under "text". onCreate reads these extras and feeds mInfo.getTotalInfos() to a list
 * adapter. InitView then writes the totals with their units and picks which monthly figure and
 * which rates to show.
 */
package com.welnozo.android.function.business.home.estatetools.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.welnozo.android.R;
import com.welnozo.android.function.business.home.estatetools.adapter.CalculatorDetailAdapter;
import com.welnozo.android.request.bean.CalculatorDetailInfo;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

/**
 * 房贷计算器详情
 */
public class CalculatorDetailActivity extends SwipeBackActivity {
    @Bind(R.id.tv_caldetail_loantotal)
    TextView mTvLoantotal;
    @Bind(R.id.tv_caldetail_paytotal)
    TextView mTvPaytotal;
    @Bind(R.id.tv_caldetail_months)
    TextView mTvMonths;
    @Bind(R.id.tv_caldetail_lixitotal)
    TextView mTvLixitotal;
    @Bind(R.id.tv_caldetail_monthpay)
    TextView mTvMonthpay;
    @Bind(R.id.tv_caldetail_rate)
    TextView mTvRate;
    @Bind(R.id.lv_caldetail_list)
    ListView mLvList;
    @Bind(R.id.tv_caldetail_isbx)
    TextView mTvIsbx;
    @Bind(R.id.tv_caldetail_sdrate)
    TextView mTvSdrate;
    @Bind(R.id.tv_caldetail_gjjrate)
    TextView mTvGjjrate;
    @Bind(R.id.ll_caldetail_gjjrate)
    LinearLayout mLlGjjrate;
    private CalculatorDetailInfo.DataEntity mInfo;
    private CalculatorDetailAdapter mAdapter;
    private String LoanType;
    private String Isbx;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_calculator_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initHeader("房贷计算器");
        // All three extras must be present: a null mInfo fails on the adapter line below, and a
        // null LoanType or label fails inside InitView.
        mInfo = (CalculatorDetailInfo.DataEntity) getIntent().getSerializableExtra("Data");
        LoanType = getIntent().getStringExtra("LoanType");
        Isbx = getIntent().getStringExtra("text");
        mAdapter = new CalculatorDetailAdapter(mAct, mInfo.getTotalInfos(), R.layout.calculator_detail_item, null);
        mLvList.setAdapter(mAdapter);
        InitView();
    }

    public void InitView() {
        // Values are shown exactly as the getters return them, with a unit appended: 万 for totals,
        // 个月 for the term and 元 for the monthly figure.
        mTvLoantotal.setText(mInfo.getTotal() + "万");
        mTvPaytotal.setText(mInfo.getTotalRefund() + "万");
        mTvMonths.setText(mInfo.getMonths() + "个月");
        mTvLixitotal.setText(mInfo.getTotalInterest() + "万");

        mTvIsbx.setText(Isbx);

        // A label containing "月供" shows the monthly payment; any other label, for example one
        // without that word, shows the monthly principal instead.
        if (Isbx.contains("月供")) {
            mTvMonthpay.setText(mInfo.getMonthlyPayments() + "元");
        } else {
            mTvMonthpay.setText(mInfo.getMonthlyPrincipal() + "元");
        }

        // With "1" the commercial rate fills the default rate row. With "2" that row is relabelled
        // and shows the provident fund rate. With "3" the commercial rate stays in the default row
        // and the second row is made visible for the provident fund rate. Any other value leaves
        // both rate views untouched.
        if (LoanType.equals("1")) {
            mTvSdrate.setText(mInfo.getSyRates() + "%");
        } else if (LoanType.equals("2")) {
            mTvRate.setText("公积金利率：");
            mTvSdrate.setText(mInfo.getGjjRates() + "%");
        } else if (LoanType.equals("3")) {
            mTvSdrate.setText(mInfo.getSyRates() + "%");
            mLlGjjrate.setVisibility(View.VISIBLE);
            mTvGjjrate.setText(mInfo.getGjjRates() + "%");
        }

    }
}
