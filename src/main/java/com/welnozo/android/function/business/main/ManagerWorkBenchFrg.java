/*
 * Workbench fragment: it inflates its layout and sets the refresh layout to offer only overscroll
 * bounce and drag. Taps on six entries each open a screen. onViewCreated runs initVar, initView
 * and initEvent in that order, and initView needs srlManagerWorkBench to be bound by then.
 */
package com.welnozo.android.function.business.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.welnozo.android.R;
import com.welnozo.android.function.business.base.BasePskFragment;
import com.welnozo.android.function.business.home.activity.ToolHomeAct;
import com.welnozo.android.function.business.order.activity.ChannelSearchUnifyOrderAct;
import com.welnozo.android.function.business.order.activity.LoanBookAct;
import com.welnozo.android.function.business.product.activity.FiltrateProductActivity500;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * description：管理者 首页-工作台部分
 */

public class ManagerWorkBenchFrg extends BasePskFragment {

    @Bind(R.id.srl_manager_work_bench)
    SmartRefreshLayout srlManagerWorkBench;

    public static ManagerWorkBenchFrg createFrg() {
        return new ManagerWorkBenchFrg();
    }

    @Override
    protected View initRootView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.manager_home_frg_work_bench, container, false);
    }

    protected void initVar() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initVar();
        initView();
        initEvent();
    }

    protected void initView() {
        // Refresh and load-more are switched off, so the layout serves only for the overscroll
        // bounce and drag effect.
        srlManagerWorkBench.setEnableRefresh(false);
        srlManagerWorkBench.setEnableLoadmore(false);
        srlManagerWorkBench.setEnableOverScrollBounce(true);
        srlManagerWorkBench.setEnableOverScrollDrag(true);
    }

    protected void initEvent() {
    }

    @Override
    @OnClick({R.id.tv_appoint, R.id.tv_loan, R.id.tv_consult, R.id.tv_appoint_record, R.id.tv_loan_order, R.id.tv_tool})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_appoint:
                LoanBookAct.startAct(mAct, null);
                break;
            case R.id.tv_loan:
                FiltrateProductActivity500.startAct(mAct, -1, null, null, "");
                break;
            case R.id.tv_consult:
                ChannelSearchUnifyOrderAct.startAct(mAct, 0);
                break;
            case R.id.tv_appoint_record:
                ChannelSearchUnifyOrderAct.startAct(mAct, 1);
                break;
            case R.id.tv_loan_order:
                ChannelSearchUnifyOrderAct.startAct(mAct, 2);
                break;
            case R.id.tv_tool:
                ToolHomeAct.startAct(mAct);
                break;
            // Only the six ids in @OnClick are routed here; any other id does nothing.
            default:
        }
    }

}
