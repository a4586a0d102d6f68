/*
 * Shows the result of a batch submission: a fixed title, the success count and the total count
 * passed in through the starting Intent. startActFromBatch packs the profile id, profile name,
 * agent name and both counts as extras. onCreate reads them back into fields and fills the bound
 * views. onClick later uses the stored profile data to open the customer order history. The view
 * fields must already be bound when super.onCreate returns, because onCreate uses them right
 * after.
 */
package com.welnozo.android.function.business.pretrial.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welnozo.android.R;
import com.welnozo.android.function.business.order.activity.CustomerHistoryOrderAct;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

/**
 * 批量申请成功Act
 */

public class BatchApplySuccessAct extends SwipeBackActivity {

    /*    *********************************************************************
               Extra参数key
          *********************************************************************    */
    public static final String EXTRA_PROFILE_ID = "profile_id";
    public static final String EXTRA_PROFILE_NAME = "profile_name";
    public static final String EXTRA_AGENT_NAME = "agent_name";
    public static final String EXTRA_TOTAL_COUNT = "total_count";
    public static final String EXTRA_SUCCESS_COUNT = "success_count";
    /*    *********************************************************************
               变量
          *********************************************************************    */
    private long profileId;
    /**
     * profileId above, this name and agentName are not shown on this screen; onClick passes all
     * three on to CustomerHistoryOrderAct.
     */
    private String profileName;
    private String agentName;
    /**
     * Read once in onCreate and used only to fill tvTotalNum and tvSuccessNum.
     */
    private int totalCount;
    private int successCount;
    /*    *********************************************************************
               标题栏
          *********************************************************************    */
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.tool_bar_btn_close)
    RelativeLayout btnClose;
    @Bind(com.hyphenate.easeui.R.id.v_divider)
    View dividerBelowTitleBar;
    @Bind(R.id.ll_batch_total_and_success)
    LinearLayout llBatchTotalAndSuccess;
    @Bind(R.id.tv_success_num)
    TextView tvSuccessNum;
    @Bind(R.id.tv_total_num)
    TextView tvTotalNum;
    /*    *********************************************************************
                                    方法
          *********************************************************************    */
    /*
      ===========================================================================
        初始化
      ===========================================================================
    */
    @Override
    protected int getLayoutResID() {
        return R.layout.order_act_batch_success;
    }
    /*
      === 启动 ===
     */
    public static void startActFromBatch(Context ctx, long profileId, String profileName, String agentName, int totalCount, int successCount) {
        // Each extra key here matches one read in onCreate. For example, startActFromBatch(ctx,
        // 42L, name, agent, 10, 8) ends with tvSuccessNum showing 8 and tvTotalNum showing 10.
        Intent intent = new Intent(ctx, BatchApplySuccessAct.class);
        intent.putExtra(EXTRA_PROFILE_ID, profileId);
        intent.putExtra(EXTRA_PROFILE_NAME, profileName);
        intent.putExtra(EXTRA_AGENT_NAME, agentName);
        intent.putExtra(EXTRA_TOTAL_COUNT, totalCount);
        intent.putExtra(EXTRA_SUCCESS_COUNT, successCount);
        ctx.startActivity(intent);
    }

    /*
     === 创建 ===
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /*-- 接受参数 --*/
        profileId = getIntent().getLongExtra(EXTRA_PROFILE_ID, -1L);
        profileName = getIntent().getStringExtra(EXTRA_PROFILE_NAME);
        agentName = getIntent().getStringExtra(EXTRA_AGENT_NAME);
        title.setText("申请提交成功");
        btnClose.setVisibility(View.VISIBLE);
        dividerBelowTitleBar.setVisibility(View.GONE);
        // Missing counts default to 0, so a launch without them shows 0 of 0.
        totalCount = getIntent().getIntExtra(EXTRA_TOTAL_COUNT,0);
        successCount = getIntent().getIntExtra(EXTRA_SUCCESS_COUNT,0);
        llBatchTotalAndSuccess.setVisibility(View.VISIBLE);
        tvSuccessNum.setText(String.valueOf(successCount));
        tvTotalNum.setText(String.valueOf(totalCount));
    }
    /*
      ===========================================================================
        事件
      ===========================================================================
    */
    @Override
    @OnClick({2131298680, R.id.btn_check_detail})
    public void onClick(View view) {
        // Ids other than these two fall through with no action. The detail click opens the history
        // screen without finishing this activity, while the other id finishes it.
        switch (view.getId()){
            case 2131298680://关闭页面
                finish();
                break;
            case R.id.btn_check_detail://点[查看详情]
                CustomerHistoryOrderAct.startAct(mAct,profileId, profileName, agentName);
                break;
        }
    }
}
