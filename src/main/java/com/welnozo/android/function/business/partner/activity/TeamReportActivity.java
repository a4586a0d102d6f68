/*
 * Shows a team report screen with summary counts, a line chart and a per-member table, all filled
 * from one network response. Three int fields, recently, type and kind, form the query. The time
 * tabs, the kind segment tabs and the four analysis tabs each write one of these fields and then
 * call refresh. refresh shows the wait dialog and calls getMineTeamReport, which sends the three
 * fields to the API. On success it stores the TeamReport and calls setTeamReport, which fills the
 * numbers, then setLineChartData and setTablesData. On error it shows a retry button that calls
 * refresh. The table adapter and the tables list share one list instance that is refilled in
 * place, and row clicks index into that list.
 */
package com.welnozo.android.function.business.partner.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.mikephil.charting.charts.LineChart;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.function.business.partner.adapter.TeamReportTableAdapter;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.TeamReport;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.utils.JDateUtils;
import com.welnozo.android.utils.mpandroidchart.ChartBean;
import com.welnozo.android.utils.mpandroidchart.LineChartUtils;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.TabEntity;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TeamReportActivity extends SwipeBackActivity {
    /**
     * 团队交易分析类型 0新增会员 1放款量 2询单量 3进件量
     */
    private static final int STATISTIC_TYPE_NEW_MEMBER = 0;// 默认
    private static final int STATISTIC_TYPE_LEND_AMOUNT = 1;
    private static final int STATISTIC_TYPE_PRETRIAL_COUNT = 2;
    private static final int STATISTIC_TYPE_ORDER_COUNT = 3;

    // 团队人数 0 直属 1 全部
    private static final int KIND_TYPE_DIRECTLY_UNDER = 0;
    /**
     * Values match the positions of the tabs array, so the selected segment index is stored
     * directly in kind.
     */
    private static final int KIND_TYPE_ALL = 1;

    // 交易情况 0 最近一个周 1 最近一个月 2 最近三个月 ；
    private static final int DATE_RECENTLY_SEVEN_DAY = 0;
    /**
     * Values match positions 0 to 2 of mTimeTabTexts, and switchTime maps each position to the
     * constant with the same number.
     */
    private static final int DATE_RECENTLY_ONE_MONTH = 1;
    private static final int DATE_RECENTLY_THREE_MONTH = 2;

    @Bind(R.id.tool_bar_btn_back)
    FrameLayout toolBarBtnBack;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.tab_kind)
    SegmentTabLayout tabKind;
    @Bind(R.id.time_tab_layout)
    CommonTabLayout timeTabLayout;
    // 新增会员
    @Bind(R.id.tv_new_member)
    TextView tvNewMember;
    // 放款量
    @Bind(R.id.tv_lend_amount)
    TextView tvLendAmount;
    @Bind(R.id.tv_pretrial_count)
    TextView tvPretrialCount;
    @Bind(R.id.tv_order_count)
    TextView tvOrderCount;
    @Bind(R.id.tab_analysis_01)
    CheckedTextView tabAnalysis01;
    @Bind(R.id.tab_analysis_02)
    CheckedTextView tabAnalysis02;
    @Bind(R.id.tab_analysis_03)
    CheckedTextView tabAnalysis03;
    @Bind(R.id.tab_analysis_04)
    CheckedTextView tabAnalysis04;
    @Bind(R.id.text_line_chart_y)
    TextView textLineChartY;
    @Bind(R.id.line_chart)
    LineChart lineChart;
    @Bind(R.id.rv_table)
    RecyclerView rvTable;
    @Bind(R.id.status_team_report)
    StatusView statusTeamReport;
    @Bind(R.id.empty_team_report)
    DataEmptyView emptyTeamReport;

    /**
     * 团队人数
     */
    private String[] tabs = {"直属", "全部"};
    private TeamReport teamReport;
    private LineChartUtils lineChartUtils;
    private TeamReportTableAdapter adapter;
    /**
     * The same list instance is handed to the adapter in initVar; setTablesData clears and refills
     * it rather than replacing it, so row clicks and the adapter read the same rows.
     */
    private List<TeamReport.TablesBean> tables;

    /**
     * 交易情况
     */
    private ArrayList<CustomTabEntity> mTimeTabEntities;
    private String[] mTimeTabTexts = {"最近七天", "最近一个月", "最近三个月"};

    /**
     * The default of seven days matches the time tab selected with setCurrentTab(0) in initView.
     */
    private int recently = DATE_RECENTLY_SEVEN_DAY;
    private int type = STATISTIC_TYPE_NEW_MEMBER;
    private int kind = KIND_TYPE_DIRECTLY_UNDER;

    /**
     * Starts the report screen with no extras, because all query state starts from the defaults
     * above.
     */
    public static void startAct(Context ctx) {
        Intent intent = new Intent(ctx, TeamReportActivity.class);
        ctx.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.team_activity_report;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initVar must run before initView, because initView hands the adapter and
        // mTimeTabEntities to the views. initEvent then registers a listener on that adapter. The
        // first load is started only after all of these, so its response finds the views ready.
        super.onCreate(savedInstanceState);
        initVar();
        initView();
        initEvent();
        showWaitDialog();
        getMineTeamReport();
    }

    private void initVar() {
        lineChartUtils = new LineChartUtils();
        tables = new ArrayList<>();
        adapter = new TeamReportTableAdapter(TeamReportActivity.this, tables);

        mTimeTabEntities = new ArrayList<>();
        for (int i = 0; i < mTimeTabTexts.length; i++) {
            // The icon ids are required by TabEntity but are the same for every tab; only the text
            // differs per tab.
            mTimeTabEntities.add(new TabEntity(mTimeTabTexts[i], R.mipmap.ic_launcher, R.mipmap.ic_launcher));
        }
    }

    private void initView() {
        title.setText("团队报表");
        tabKind.setTabData(tabs);
        timeTabLayout.setTabData(mTimeTabEntities);
        timeTabLayout.setCurrentTab(0);
        rvTable.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off, so the list does not scroll on its own; it is presumably
        // laid out inside an outer scrolling container.
        rvTable.setNestedScrollingEnabled(false);
        rvTable.setAdapter(adapter);
        textLineChartY.setTextColor(ContextCompat.getColor(this, R.color.font_c1));
        lineChartUtils.init(lineChart);
    }

    private void initEvent() {
        toolBarBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tabKind.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The segment position is stored as kind without mapping: 0 is direct members and
                // 1 is all members.
                kind = position;
                refresh();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        timeTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The query changes and reloads first, then the tab text sizes are updated for the
                // new selection.
                switchTime(position);
                resetTimeTabTextSize(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        tabAnalysis01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchType(TeamReportActivity.STATISTIC_TYPE_NEW_MEMBER);
            }
        });
        tabAnalysis02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchType(TeamReportActivity.STATISTIC_TYPE_LEND_AMOUNT);
            }
        });
        tabAnalysis03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchType(TeamReportActivity.STATISTIC_TYPE_PRETRIAL_COUNT);
            }
        });
        tabAnalysis04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchType(TeamReportActivity.STATISTIC_TYPE_ORDER_COUNT);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // position indexes the shared tables list, which holds the rows the adapter is
                // showing.
                MemberDetailAct.startByUid(mAct, tables.get(position).getAgentUid());
            }
        });
    }

    /**
     * Enlarges only the selected time tab's title. For example, position 1 gives tab 1 16sp text
     * and tabs 0 and 2 14sp text.
     */
    private void resetTimeTabTextSize(int position) {
        for (int i = 0; i < timeTabLayout.getTabCount(); i++) {
            TextView titleView = timeTabLayout.getTitleView(i);
            if (i == position) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            } else {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }
        }
    }

    private void getMineTeamReport() {
        // The current recently, type and kind values are read when the request is built, so a
        // selector must update its field before it calls refresh.
        App.getInstance().getKuaiGeApi().getMineTeamReport(RequestParameter.getMineTeamReport(recently, type, kind))
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BaseDataRequestInfo<TeamReport>>() {
                    @Override
                    protected void onMyNext(BaseDataRequestInfo<TeamReport> baseDataRequestInfo) {
                        // The dialog is dismissed and the status view hidden before the data is
                        // applied, so an earlier error state does not stay over new data.
                        dismissWaitDialog();
                        statusTeamReport.hide();
                        teamReport = baseDataRequestInfo.getData();
                        setTeamReport();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The empty view is hidden so that it does not show under the error
                        // status. Retry goes through refresh and reuses whatever recently, type
                        // and kind hold at that moment.
                        super.onError(e);
                        dismissWaitDialog();
                        emptyTeamReport.hide();
                        statusTeamReport.showError(new StatusView.Button.OnClickListener() {
                            @Override
                            public void onClick() {
                                refresh();
                            }
                        });
                    }
                });
    }

    /**
     * Every reload goes through here, so the wait dialog is always shown before a request starts.
     */
    private void refresh() {
        showWaitDialog();
        getMineTeamReport();
    }

    private void setTeamReport() {
        // A null payload shows the empty view and returns early. The previous counts, chart and
        // table stay as they were.
        if (teamReport == null) {
            title.setVisibility(View.GONE);
            tabKind.setVisibility(View.VISIBLE);
            emptyTeamReport.show("暂无团队报表哦~");
            return;
        }

        emptyTeamReport.hide();
        title.setVisibility(View.GONE);
        tabKind.setVisibility(View.VISIBLE);
        // %1$d needs an integer value and %.2f a floating one; for example, a loan amount of
        // 1234.5 is shown as 1234.50.
        tvNewMember.setText(String.format("%1$d", teamReport.getNewlys()));
        tvLendAmount.setText(String.format("%.2f", teamReport.getLoanAmount()));
        tvPretrialCount.setText(String.format("%1$d", teamReport.getPretrials()));
        tvOrderCount.setText(String.format("%1$d", teamReport.getOrders()));
        setLineChartData();
        setTablesData();
    }

    private void setLineChartData() {
        ArrayList<ChartBean> data = new ArrayList<>();
        String date;
        float count;
        // Without series data, JDateUtils supplies MM-dd labels from the current date with an
        // offset of -6, and each label gets a zero count. The chart then shows a flat line rather
        // than no entries at all.
        if (teamReport.getDatas() == null || teamReport.getDatas().size() == 0) {
            JDateUtils dateUtil = new JDateUtils();
            List<String> dataList = dateUtil.getDate(new Date(), -6, "MM-dd");
            for (int i = 0; i < dataList.size(); i++) {
                date = dataList.get(i);
                count = 0;
                data.add(new ChartBean(date, count));
            }
        } else {
            for (int i = 0; i < teamReport.getDatas().size(); i++) {
                TeamReport.DatasBean dataBean = teamReport.getDatas().get(i);
                // substring(5) drops the first five characters; for a yyyy-MM-dd value this leaves
                // MM-dd, the same pattern the fallback labels use.
                date = dataBean.getDate().substring(5);
                // The count is converted through Double.valueOf and narrowed to the float that
                // ChartBean takes.
                count = Double.valueOf(dataBean.getCount()).floatValue();
                data.add(new ChartBean(date, count));
            }
        }
        lineChartUtils.setData(lineChart, data);
    }

    private void setTablesData() {
        if (teamReport.getTables() != null && teamReport.getTables().size() > 0) {
            // The shared list is refilled in place, not replaced, so the click listener keeps
            // indexing the same rows the adapter shows.
            tables.clear();
            tables.addAll(teamReport.getTables());
            adapter.setData(tables);
            // The header follows the current type field; a value that matches no case leaves the
            // previous header in place.
            switch (type) {
                case STATISTIC_TYPE_NEW_MEMBER:
                    adapter.setCountHeader("邀请人数(人)");
                    break;
                case STATISTIC_TYPE_LEND_AMOUNT:
                    adapter.setCountHeader("放款量(万)");
                    break;
                case STATISTIC_TYPE_PRETRIAL_COUNT:
                    adapter.setCountHeader("询单量(笔)");
                    break;
                case STATISTIC_TYPE_ORDER_COUNT:
                    adapter.setCountHeader("进件量(笔)");
                    break;
            }
            rvTable.setVisibility(View.VISIBLE);
        } else {
            // An empty or null table list still clears the shared rows, so stale rows cannot be
            // clicked, and the list view is hidden.
            tables.clear();
            adapter.setData(tables);
            rvTable.setVisibility(View.GONE);
        }
    }


    // 切换时间
    private void switchTime(int position) {
        // A position outside 0 to 2 leaves recently unchanged, but the report is still reloaded.
        switch (position) {
            case 0:
                recently = DATE_RECENTLY_SEVEN_DAY;
                break;
            case 1:
                recently = DATE_RECENTLY_ONE_MONTH;
                break;
            case 2:
                recently = DATE_RECENTLY_THREE_MONTH;
                break;
        }
        refresh();
    }

    // 切换统计类型
    private void switchType(int type) {
        // All four tabs are unchecked first, so exactly one stays checked for a known type and
        // none for an unknown one.
        tabAnalysis01.setChecked(false);
        tabAnalysis02.setChecked(false);
        tabAnalysis03.setChecked(false);
        tabAnalysis04.setChecked(false);
        switch (type) {
            case STATISTIC_TYPE_NEW_MEMBER:
                // The parameter shadows the field, so the field is assigned through
                // TeamReportActivity.this. The y-axis unit label changes together with it.
                TeamReportActivity.this.type = STATISTIC_TYPE_NEW_MEMBER;
                tabAnalysis01.setChecked(true);
                textLineChartY.setText("(人)");
                break;
            case STATISTIC_TYPE_LEND_AMOUNT:
                TeamReportActivity.this.type = STATISTIC_TYPE_LEND_AMOUNT;
                tabAnalysis02.setChecked(true);
                textLineChartY.setText("(万)");
                break;
            case STATISTIC_TYPE_PRETRIAL_COUNT:
                TeamReportActivity.this.type = STATISTIC_TYPE_PRETRIAL_COUNT;
                tabAnalysis03.setChecked(true);
                textLineChartY.setText("(笔)");
                break;
            case STATISTIC_TYPE_ORDER_COUNT:
                TeamReportActivity.this.type = STATISTIC_TYPE_ORDER_COUNT;
                tabAnalysis04.setChecked(true);
                textLineChartY.setText("(笔)");
                break;
        }
        // The reload runs even when type matched no case; the request then uses the type field
        // unchanged.
        refresh();
    }

}
