/*
 * Keeps one list, mConsults, shared by reference with TeamConsultAdapter, plus a page cursor.
 * refresh resets to page 1 and requestData fetches the current page, while load-more advances the
 * page first. Every response, success or failure, ends the refresh and load-more animations and
 * hides the status view before the data or error view appears. processData then replaces or
 * extends the list, decides whether more pages remain and recounts unread entries over the whole
 * list for the title.
 */
package com.welnozo.android.function.business.partner.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.function.business.partner.adapter.TeamConsultAdapter;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.TeamConsult;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 询单跟进: the team members' consultations (getTeamConsultList), paged, with the unread count
 * after the title.
 */
public class TeamConsultListAct extends SwipeBackActivity {

    /**
     * The plain title, also used as the prefix of the unread form.
     */
    private static final String TITLE = "询单跟进";

    private TextView tvTitle;
    private RecyclerView rvTeamConsult;
    private SmartRefreshLayout srlLayout;
    private DataEmptyView emptyView;
    private StatusView statusView;

    /**
     * Shared with the adapter, so the list is cleared and appended in place and never replaced.
     */
    private List<TeamConsult> mConsults;
    private TeamConsultAdapter mAdapter;
    /**
     * 1-based page number sent with each request.
     */
    private int pageNo = 1;
    /**
     * A page shorter than this marks the last page.
     */
    private int pageSize = 10;
    /**
     * Set once a short page arrives, and cleared only by refresh. While set, load-more makes no
     * request.
     */
    private boolean isLastPage;

    public static void startAct(Context context) {
        context.startActivity(new Intent(context, TeamConsultListAct.class));
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.team_activity_consult_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(TITLE);
        RelativeLayout btnBack = (RelativeLayout) findViewById(R.id.tool_bar_btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rvTeamConsult = (RecyclerView) findViewById(R.id.rv_team_consult);
        srlLayout = (SmartRefreshLayout) findViewById(R.id.srl_layout);
        emptyView = (DataEmptyView) findViewById(R.id.empty_view);
        statusView = (StatusView) findViewById(R.id.view_status);

        mConsults = new ArrayList<>();
        mAdapter = new TeamConsultAdapter(mAct, mConsults);
        // A row opens the consultation's feedback trail, as the team appointment's detail does.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The position indexes mConsults directly, because the adapter shows that same
                // list.
                TeamConsultFeedbackListAct.startAct(mAct, mConsults.get(position).getInquiryNo());
            }
        });
        rvTeamConsult.setLayoutManager(new LinearLayoutManager(mAct));
        rvTeamConsult.setAdapter(mAdapter);

        srlLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                if (isLastPage) {
                    // On the last page the load-more spinner stops at once and no request is made.
                    srlLayout.finishLoadmore(0);
                } else {
                    // Advanced before the request, so processData appends this page instead of
                    // clearing the list.
                    ++pageNo;
                    requestData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });

        // The full-screen loading state is shown only for the first load; pull-to-refresh uses the
        // layout's own indicator.
        statusView.showLoading();
        refresh();
    }

    private void refresh() {
        pageNo = 1;
        isLastPage = false;
        // Re-enables load-more that an earlier last page turned off.
        srlLayout.setLoadmoreFinished(false);
        requestData();
    }

    private void requestData() {
        App.getInstance().getKuaiGeApi()
                .getTeamConsultList(RequestParameter.getTeamConsultList(pageNo, pageSize, null))
                .compose(App.getInstance().<BaseDataRequestInfo<List<TeamConsult>>>applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<List<TeamConsult>>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<List<TeamConsult>> info) {
                        afterRequest();
                        // A null info is handled like an empty page, which ends paging.
                        processData(info == null ? null : info.getData());
                    }

                    @Override
                    public void onFailed(BaseResutInfo info) {
                        afterRequest();
                        showErrorView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Keeps the base subscriber's error handling before this screen reacts.
                        super.onError(e);
                        afterRequest();
                        showErrorView();
                    }
                });
    }

    private void afterRequest() {
        // Both animations are finished whichever gesture started the request, and the 0 delay
        // stops them at once.
        srlLayout.finishRefresh(0);
        srlLayout.finishLoadmore(0);
        statusView.hide();
    }

    private void showErrorView() {
        // Retry restarts from page 1, not from the page that failed, with the loading view shown
        // again.
        statusView.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                statusView.showLoading();
                refresh();
            }
        });
    }

    private void processData(List<TeamConsult> consults) {
        // Page 1 replaces the list; later pages append to it.
        if (pageNo == 1) {
            mConsults.clear();
        }
        // With pageSize 10, a page of 10 rows leaves paging open, while 7 rows or null close it. A
        // full last page therefore needs one more, empty load to find the end.
        if (consults == null || consults.size() < pageSize) {
            isLastPage = true;
            srlLayout.setLoadmoreFinished(true);
        }
        if (consults != null) {
            mConsults.addAll(consults);
        }
        // Checked against the whole list, so an empty later page leaves the earlier rows showing.
        if (mConsults.isEmpty()) {
            emptyView.show("暂时没有询单哦~");
        } else {
            emptyView.hide();
        }
        mAdapter.notifyDataSetChanged();

        int unread = 0;
        // Counts across all loaded pages, skipping null rows. Rows on pages not yet loaded are not
        // counted.
        for (TeamConsult consult : mConsults) {
            if (consult != null && !consult.isRead()) {
                unread++;
            }
        }
        showUnread(unread);
    }

    /**
     * "询单跟进(12)", capped at "(999+)"; the plain title for none.
     */
    private void showUnread(int count) {
        // %1$s is the title and %2$d the number. Above 999 the number is fixed at 999 and followed
        // by a plus, so 1500 shows as 999+.
        if (count > 999) {
            tvTitle.setText(String.format("%1$s(%2$d+)", TITLE, 999));
        } else if (count > 0) {
            tvTitle.setText(String.format("%1$s(%2$d)", TITLE, count));
        } else {
            tvTitle.setText(TITLE);
        }
    }
}
