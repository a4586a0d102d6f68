/*
 * Loads the user's statements from the server, lets the user select the ones whose status is 0,
 * and passes their settlement numbers and summed amount to WithdrawApplyAct. The adapter holds the
 * selection as settlement numbers, while mStatements holds the rows. After every change,
 * resetCountAmount recomputes the count, the total and whether the next button is enabled.
 * onCreate must call initVar before initView, because initView attaches the adapter that initVar
 * creates. An EarningChangeEvent reloads the list, and pruneSelection keeps only the selections
 * that are still valid.
 */
package com.welnozo.android.function.business.earning.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.eventbus.EarningChangeEvent;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.function.business.earning.adapter.WithdrawStatementAdapter;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.Statement;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.utils.DensityUtils;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.indexBar.decoration.GroupListener;
import com.welnozo.android.widget.indexBar.decoration.SectionDecoration;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:提现，选择结算单页面
 */
public class WithdrawSelectStatementAct extends SwipeBackActivity {

    @Bind(R.id.tool_bar_btn_close)
    RelativeLayout toolBarBtnClose;

    @Bind(R.id.title)
    TextView title;

    @Bind(R.id.rv_statement)
    RecyclerView rvStatement;

    @Bind(R.id.srl_withdraw_select_statement)
    SmartRefreshLayout srlWithdrawSelectStatement;

    @Bind(R.id.ctv_select_all)
    CheckedTextView ctvSelectAll;

    @Bind(R.id.ctv_next)
    CheckedTextView ctvNext;

    @Bind(R.id.empty_withdraw_statement)
    DataEmptyView emptyWithdrawStatement;

    @Bind(R.id.status_withdraw_statement)
    StatusView statusWithdrawStatement;

    @Bind(R.id.tv_select_count)
    TextView tvSelectCount;

    @Bind(R.id.tv_select_amount)
    TextView tvSelectAmount;

    /**
     * One list instance, handed to the adapter's constructor and later refilled in place with
     * clear and addAll.
     */
    private List<Statement> mStatements;

    private WithdrawStatementAdapter mAdapter;

    private SectionDecoration mSectionDecoration;

    /**
     * Equals the size of the adapter's selection as of the last resetCountAmount.
     */
    private int mTotalSelectCount = 0;

    /**
     * Sum of getAmount over the selected rows, for example 100.5 plus 20.25 gives 120.75, shown as
     * "120.75".
     */
    private double mTotalSelectAmount = 0;

    /**
     * Sends no extras, because the screen fetches its own data.
     */
    public static void startAct(Context mAct) {
        Intent intent = new Intent(mAct, WithdrawSelectStatementAct.class);
        mAct.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initVar();

        initView();

        initEvent();

        // Only the first load shows the loading view; reloads from onEarningChange skip it.
        statusWithdrawStatement.showLoading();
        requestStatements();
    }

    protected void initVar() {
        mStatements = new ArrayList<>();
        mAdapter = new WithdrawStatementAdapter(this, mStatements);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.earning_act_withdraw_select_statement;
    }

    protected void initView() {
        title.setText(R.string.label_earning_withdraw_select_statement);
        toolBarBtnClose.setVisibility(View.VISIBLE);

        // Pull-to-refresh and load-more are both off, so over-scrolling only bounces.
        srlWithdrawSelectStatement.setEnableRefresh(false);
        srlWithdrawSelectStatement.setEnableLoadmore(false);
        srlWithdrawSelectStatement.setEnableOverScrollDrag(true);
        srlWithdrawSelectStatement.setEnableOverScrollBounce(true);

        ctvNext.setEnabled(false);
        tvSelectCount.setText("0");
        // Locale.CHINA fixes the dot as the decimal mark, so 0f prints as "0.00".
        tvSelectAmount.setText(String.format(Locale.CHINA, "%1$.2f", 0f));

        rvStatement.setLayoutManager(new LinearLayoutManager(this));
        rvStatement.setAdapter(mAdapter);
        initSectionDecoration();
    }

    protected void initEvent() {
        // A row tap goes to toggleSelectItem with the adapter position, which indexes mStatements.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                toggleSelectItem(position);
            }
        });
    }

    @Override
    @OnClick({R.id.toolBarBtnBack, R.id.ctv_select_all, R.id.ctv_next})
    public void onClick(View v) {
        // Ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.toolBarBtnBack:
                finish();
                break;
            case R.id.ctv_select_all:
                toggleSelectAll();
                break;
            case R.id.ctv_next:
                confirm();
                break;
        }
    }

    private void requestStatements() {
        // Both onFailed and onError lead to the same error view with a retry button. onError calls
        // super first.
        App.getInstance().getKuaiGeApi()
                .getEarningsWithdraws(RequestParameter.getEarningsWithdraws())
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<List<Statement>>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<List<Statement>> info) {
                        onStatementRequestSucceeded(info);
                    }

                    @Override
                    public void onFailed(BaseResutInfo info) {
                        onStatementRequestFailed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        onStatementRequestFailed();
                    }
                });
    }

    private void onStatementRequestSucceeded(BaseDataRequestInfo<List<Statement>> info) {
        // The status view is hidden in both outcomes below.
        statusWithdrawStatement.hide();
        // Null or empty data clears the list and the selection, then shows the empty view and
        // returns.
        if (info.getData() == null || info.getData().size() <= 0) {
            mStatements.clear();
            mAdapter.removeAll();
            mAdapter.notifyDataSetChanged();
            ctvSelectAll.setChecked(false);
            resetCountAmount();
            emptyWithdrawStatement.show("暂无结算单哦");
            return;
        }

        // A reload keeps earlier selections. For example, if A and B were selected and B now has
        // status 1, pruneSelection drops B before the counts are redone.
        mStatements.clear();
        mStatements.addAll(info.getData());
        pruneSelection();
        emptyWithdrawStatement.hide();
        mAdapter.notifyDataSetChanged();
        resetCountAmount();
    }

    private void pruneSelection() {
        // Works on a copy, because toggling a number inside the loop changes the adapter's
        // selection.
        for (String statementNo : new ArrayList<>(mAdapter.getSelectStatementNos())) {
            boolean selectable = false;
            for (Statement statement : mStatements) {
                // A selected number survives only if the new list has that settlement number with
                // status 0. Otherwise toggling it deselects it.
                if (statement.getStatus() == 0 && statementNo.equals(statement.getSettlementNo())) {
                    selectable = true;
                    break;
                }
            }
            if (!selectable) {
                mAdapter.toggleSelectStatementNo(statementNo);
            }
        }
        // The enable-count check keeps select-all unchecked when nothing is selectable, where 0
        // selected would otherwise equal 0 enabled.
        ctvSelectAll.setChecked(mAdapter.getEnableCount() > 0
                && mAdapter.getSelectStatementNos().size() == mAdapter.getEnableCount());
    }

    private void onStatementRequestFailed() {
        // Retry has no limit; each press shows loading again and repeats the request.
        statusWithdrawStatement.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                statusWithdrawStatement.showLoading();
                requestStatements();
            }
        });
    }

    private void initSectionDecoration() {
        // 去掉之前的分割线
        if (rvStatement.getItemDecorationCount() > 0) {
            rvStatement.removeItemDecoration(mSectionDecoration);
        }
        // 添加分割线
        mSectionDecoration = new SectionDecoration(new GroupListener() {
            @Override
            public String getGroupName(int position) {
                return mStatements.get(position).getGroup();
            }
        });
        // Sizes are given in dp and converted to pixels for this screen's density.
        mSectionDecoration.setTextSize(DensityUtils.dp2px(13));
        mSectionDecoration.setTextColor(ContextCompat.getColor(this, R.color.color_616a7d));
        mSectionDecoration.setBackgroundColor(ContextCompat.getColor(this, R.color.color_eeeff0));
        mSectionDecoration.setHeight(DensityUtils.dp2px(30));
        mSectionDecoration.setPaddingLeft(DensityUtils.dp2px(18));
        rvStatement.addItemDecoration(mSectionDecoration);
    }


    private void toggleSelectItem(int position) {
        // Only status 0 rows can be selected; others just show a toast. For example, with 3
        // selectable rows and 2 selected, tapping the third makes 3 equal 3 and checks select-all.
        if (mStatements.get(position).getStatus() == 0) {
            mAdapter.toggleSelectStatementNo(mStatements.get(position).getSettlementNo());

            if (mAdapter.getSelectStatementNos().size() == mAdapter.getEnableCount()) {
                ctvSelectAll.setChecked(true);
            } else {
                ctvSelectAll.setChecked(false);
            }
        } else {
            showToast("该结算单正在申请中");
        }

        // Runs on the toast path too, which leaves the totals unchanged.
        resetCountAmount();
    }

    private void toggleSelectAll() {
        // Flips the box first, then reads it back to choose between selecting all and clearing
        // all.
        ctvSelectAll.setChecked(!ctvSelectAll.isChecked());
        if (ctvSelectAll.isChecked()) {
            mAdapter.selectAll();
        } else {
            mAdapter.removeAll();
        }

        resetCountAmount();
    }

    private void confirm() {
        // Blocks an empty selection even though resetCountAmount already disables next at a count
        // of 0.
        if (mTotalSelectCount <= 0) {
            showToast("请选择要提现的结算单");
            return;
        }

        WithdrawApplyAct.startAct(mAct, getFormatSelectStatementNos(), mTotalSelectAmount);
    }

    private void resetCountAmount() {
        // The count comes from the adapter's selection, while the amount sums only rows present in
        // mStatements that the adapter reports as selected.
        mTotalSelectCount = mAdapter.getSelectStatementNos().size();
        mTotalSelectAmount = 0;

        for (Statement statement : mStatements) {
            if (mAdapter.isSelected(statement.getSettlementNo())) {
                mTotalSelectAmount += statement.getAmount();
            }
        }

        tvSelectCount.setText(String.valueOf(mTotalSelectCount));
        tvSelectAmount.setText(String.format(Locale.CHINA, "%1$.2f", mTotalSelectAmount));

        if (mTotalSelectCount > 0) {
            ctvNext.setEnabled(true);
        } else {
            ctvNext.setEnabled(false);
        }
    }

    private String getFormatSelectStatementNos() {
        // Joins the numbers with commas and no trailing comma, so S1 and S2 give "S1,S2".
        // Iteration follows the adapter's selection order.
        StringBuilder builder = new StringBuilder();
        boolean isFirst = true;
        for (String statementNo : mAdapter.getSelectStatementNos()) {
            if (isFirst) {
                isFirst = false;
            } else {
                builder.append(",");
            }

            builder.append(statementNo);
        }

        return builder.toString();
    }

    /**
     * Runs on the main thread and reloads the list without showing the loading view; selected
     * statements that are still selectable stay selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEarningChange(EarningChangeEvent event) {
        requestStatements();
    }

}
