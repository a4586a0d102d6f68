/*
 * Lists the user's earnings records page by page, with the totals for the month shown above the
 * list. requestData sends month, start and pageSize, and each accepted reply goes through
 * initView, which sets the date label and totals, appends records to data and builds the month
 * picker from the first reply that carries dates. Pull to refresh, load more and a picker
 * selection all share start, month and data. Before a fresh first page, each of them must clear
 * data and set start back to 1, because initView only appends.
 */
package com.welnozo.android.function.business.earning.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.business.earning.adapter.EarningsDetailAdapter;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.EarningsDetail;
import com.welnozo.android.request.bean.EarningsDetails;
import com.welnozo.android.request.bean.EarningsDetailsInfo;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.utils.StringUtil;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 收益明细列表
 */
public class EarningsListAct extends SwipeBackActivity {

    @Bind(R.id.btn_statistics_date)
    TextView btnStatisticsDate;
    @Bind(R.id.text_month_account)
    TextView textMonthAccount;
    @Bind(R.id.text_month_not_account)
    TextView textMonthNotAccount;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.empty_view)
    TextView emptyView;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.title)
    TextView title;

    private LinearLayoutManager manager;//线性布局
    private EarningsDetailAdapter adapter;//收益明细适配器
    private EarningsDetailAdapter.OnItemClickListener listener;
    private List<EarningsDetail> data;//收益明细集合
    /**
     * The page number for the next request. onMyNext raises it after each accepted reply, and
     * refresh and picker selection set it back to 1.
     */
    private int start = 1;//初始化start为1，分页数
    private int pageSize = 10;//每页显示数据
    /**
     * Stays null until the user picks a month, so the first request sends null and the label comes
     * from the dates in the reply.
     */
    private String month = null;
    /**
     * Stays null until initDataPicker runs, so taps on the date button do nothing before a reply
     * with dates arrives.
     */
    private OptionsPickerView pickerView;
    /**
     * Lets initDataPicker run only once, for the first reply that has dates.
     */
    private boolean isFirst = true;

    public static void startAct(Context context) {
        Intent intent = new Intent(context, EarningsListAct.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_earnings_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText(getString(R.string.title_activity_earnings_list));

        // Later code changes this list in place and then calls notifyDataSetChanged on the
        // adapter.
        data = new ArrayList<>();
        manager = new LinearLayoutManager(this);
        listener = new EarningsDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                //若为空，不做任何操作
                if (TextUtils.isEmpty(data.get(position).getSettlementNo())) {

                } else {
                    EarningsDetailAct.startAct(EarningsListAct.this, data.get(position).getSettlementNo());
                }

            }
        };
        adapter = new EarningsDetailAdapter(this, data, listener);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reopens load more, empties the list and resets start before requesting. The
                // reply then fills an empty list, and the start == 1 checks in onMyNext choose the
                // empty view correctly.
                refreshLayout.setLoadmoreFinished(false);
                data.clear();
                adapter.notifyDataSetChanged();
                start = 1;
                requestData(month);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Uses the current start without resetting it, so the next page is appended.
                requestData(month);
            }
        });
        // The wait dialog shows only for the first load and for picker selections. onMyNext and
        // onError close it.
        showWaitDialog();
        requestData(month);
    }

    /**
     * The button label comes from the selected month if there is one, and otherwise from the last
     * entry of the reply's dates. With three dates, the third one is shown and the picker gets all
     * three. With neither, the button is hidden.
     */
    private void initView(EarningsDetails mineOrderInfo, String month) {
        //对statisticsDate赋值
        if (!TextUtils.isEmpty(month)) {
            btnStatisticsDate.setText(month);
            btnStatisticsDate.setVisibility(View.VISIBLE);
        } else if (mineOrderInfo.getDates() != null && mineOrderInfo.getDates().size() > 0) {
            btnStatisticsDate.setText(mineOrderInfo.getDates().get(mineOrderInfo.getDates().size() - 1));
            btnStatisticsDate.setVisibility(View.VISIBLE);
            //仅首次加载时
            if (isFirst) {
                //记录月份，初始化选择器
                initDataPicker((ArrayList<String>) mineOrderInfo.getDates());
            }
        } else {
            btnStatisticsDate.setVisibility(View.GONE);
        }
        // The totals are rounded to two decimals before StringUtil.addComma formats them. For
        // example, an account of 1234.5 becomes "1234.50" first.
        textMonthAccount.setText(StringUtil.addComma(String.format("%.2f", mineOrderInfo.getAccount())));
        textMonthNotAccount.setText(StringUtil.addComma(String.format("%.2f", mineOrderInfo.getNotAccount())));
        // Records are only ever appended here. Starting over is left to the callers that clear
        // data.
        if (mineOrderInfo.getRecords() != null && mineOrderInfo.getRecords().size() > 0) {
            data.addAll(mineOrderInfo.getRecords());
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Requests the page at start for the given month. Replies that isFunc1Success rejects are
     * filtered out before onMyNext.
     */
    private void requestData(final String month) {

        App.getInstance().getKuaiGeApi().getMineEarningsDetails(RequestParameter.getMineEarningsDetails(month, start, pageSize)).compose(App.getInstance().<EarningsDetailsInfo>applySchedulers())
                .filter(new isFunc1Success(this)).subscribe(new MySubscriber<EarningsDetailsInfo>() {

            @Override
            protected void onMyNext(EarningsDetailsInfo mineOrderInfo) {
                if (mineOrderInfo != null && mineOrderInfo.getData() != null) {
                    //没有数据时
                    if (mineOrderInfo.getData().getRecords() == null || mineOrderInfo.getData().getRecords().size() <= 0) {
                        if (start == 1) {
                            emptyView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        //隐藏加载更多
                        refreshLayout.setLoadmoreFinished(true);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    // initView runs even for an empty page, so the totals and the date label still
                    // update.
                    initView(mineOrderInfo.getData(), month);
                } else {
                    if (start == 1) {
                        emptyView.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    //隐藏加载更多
                    refreshLayout.setLoadmoreFinished(true);
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                // Runs after every reply that reaches onMyNext, empty ones too. For example, the
                // first load sends start 1 and leaves it at 2, so the next load more asks for page
                // 2.
                start++;
                dismissWaitDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
                dismissWaitDialog();
            }

            @Override
            public void onCompleted() {
                // A reply that isFunc1Success refuses reaches neither onMyNext nor onError.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            }
        });

    }

    @Override
    @OnClick({R.id.btn_statistics_date, R.id.btn_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_statistics_date:
                if (null != pickerView) {
                    pickerView.show();//弹出月份选择器
                }
                break;
        }
    }

    /**
     * Builds the single-column month picker from the reply's dates. Setting isFirst first keeps
     * later replies from building it again.
     */
    private void initDataPicker(final ArrayList<String> data) {
        isFirst = false;
        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                month = data.get(options1);
                btnStatisticsDate.setText(month);
                // The same reset as pull to refresh. The month is stored as well, so later
                // refreshes and load mores keep asking for the chosen month.
                start = 1;
                refreshLayout.setLoadmoreFinished(false);
                EarningsListAct.this.data.clear();
                adapter.notifyDataSetChanged();
                showWaitDialog();
                requestData(month);

            }
        }).setCyclic(false, false, false).build();
        pickerView.setPicker(data);

    }

}
