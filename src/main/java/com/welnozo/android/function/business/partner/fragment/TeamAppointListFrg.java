package com.welnozo.android.function.business.partner.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.eventbus.TeamAppointUnreadEvent;
import com.welnozo.android.function.business.base.BasePskFragment;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.function.business.partner.activity.TeamAppointDetailAct;
import com.welnozo.android.function.business.partner.activity.TeamAppointHistoryAct;
import com.welnozo.android.function.business.partner.adapter.TeamAppointAdapter;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.TeamAppoint;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TeamAppointListFrg extends BasePskFragment {
    private static final String KEY_TYPE = "type";
    /**
     * Sent as the request type. Only TYPE_NORMAL posts the unread event when an item is opened.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_INVALID = 1;
    public static final int TYPE_ALL = 2;

    @Bind(R.id.rv_of_appoint)
    RecyclerView rvOfAppoint;
    @Bind(R.id.empty_view)
    DataEmptyView emptyView;
    @Bind(R.id.srl_layout)
    SmartRefreshLayout srlLayout;
    @Bind(R.id.view_status)
    StatusView statusView;
    @Bind(R.id.btn_view_invalid)
    TextView btnViewInvalid;

    private List<TeamAppoint> mTeamAppoints;
    private TeamAppointAdapter mAdapter;
    /**
     * 预约类型
     */
    private int type;
    /**
     * 模糊查询的关键字
     */
    private String mKeyword;
    /**
     * 页码
     */
    private int pageNo;
    /**
     * 每页数量
     */
    private int pageSize = 10;
    /**
     * 是否加载完毕
     */
    private boolean isLastPage;
    /**
     * 未读数
     */
    private int totalUnread;

    public static TeamAppointListFrg createFrg(int type) {
        TeamAppointListFrg frg = new TeamAppointListFrg();

        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        frg.setArguments(bundle);

        return frg;
    }

    @Override
    protected View initRootView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.team_fragment_appoint_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // initVar must run before initView because the adapter is created there, and firstLoad
        // comes last.
        super.onViewCreated(view, savedInstanceState);
        initVar();
        initView();
        initEvent();
        firstLoad();
    }

    private void initVar() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Defaults to TYPE_NORMAL when the key is absent.
            type = bundle.getInt(KEY_TYPE, 0);
        }
        mTeamAppoints = new ArrayList<>();
        mAdapter = new TeamAppointAdapter(mAct, mTeamAppoints);
    }

    private void initView() {
        rvOfAppoint.setLayoutManager(new LinearLayoutManager(mAct));
        rvOfAppoint.setNestedScrollingEnabled(false);
        rvOfAppoint.setAdapter(mAdapter);
    }

    private void initEvent() {
        srlLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more requests are ignored once the last page has arrived.
                if (!isLastPage)
                    loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                TeamAppoint item = mTeamAppoints.get(position);
                // Only the first open of an unread item lowers the count, and the item is marked
                // read locally before the detail screen starts.
                if (!item.isRead()) {
                    item.setRead(true);
                    mAdapter.notifyItemChanged(position);
                    decreaseUnread();
                    if (type == TYPE_NORMAL)
                        EventBus.getDefault().post(new TeamAppointUnreadEvent(totalUnread));
                }
                TeamAppointDetailAct.startAct(mAct, item.getAppointNo());
            }
        });
        mAdapter.setOnInvalidAppointButtonClickListener(new TeamAppointAdapter.OnInvalidAppointButtonClickListener() {
            @Override
            public void onClick() {
                jumpToViewInvalidAppoint();
            }
        });

        btnViewInvalid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpToViewInvalidAppoint();
            }
        });
    }

    private void showErrorView() {
        statusView.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                firstLoad();
            }
        });
    }

    private void afterRequest() {
        dismissWaitDialog();
        // A delay of 0 ends both refresh animations at once.
        srlLayout.finishRefresh(0);
        srlLayout.finishLoadmore(0);
        statusView.hide();
    }

    private void processData(List<TeamAppoint> appoints) {
        // Page 1 replaces the list and resets the unread count, while later pages append.
        if (pageNo == 1) {
            mTeamAppoints.clear();
            totalUnread = 0;
        }
        if (appoints == null) {
            isLastPage = true;
        } else {
            // A short page marks the end. With pageSize 10, a page of 7 stops paging, while a page
            // of exactly 10 leads to one more request. A null page also ends paging.
            if (appoints.size() < pageSize) {
                isLastPage = true;
            }
            mTeamAppoints.addAll(appoints);
        }
        if (isLastPage)
            srlLayout.setLoadmoreFinished(true);

        if (mTeamAppoints.size() > 0) {
            emptyView.hide();
            btnViewInvalid.setVisibility(View.GONE);
            for (TeamAppoint item : mTeamAppoints) {
                if (!item.isRead())
                    increaseUnread();
            }
        } else {
            // With no appointments, the button to view invalid appointments is shown instead.
            emptyView.show();
            btnViewInvalid.setVisibility(View.VISIBLE);
            totalUnread = 0;
        }

        // The unread count is posted after every page, whatever the type.
        EventBus.getDefault().post(new TeamAppointUnreadEvent(totalUnread));
        mAdapter.notifyDataSetChanged();
    }

    private void increaseUnread() {
        ++totalUnread;
    }

    private void decreaseUnread() {
        --totalUnread;
    }

    private void jumpToViewInvalidAppoint() {
        TeamAppointHistoryAct.startAct(mAct);
    }

    private void firstLoad() {
        statusView.showLoading();
        refresh();
    }

    private void refresh() {
        // Paging and the load-more state are reset before the request, so a new keyword from
        // search always starts at page 1.
        pageNo = 1;
        isLastPage = false;
        srlLayout.setLoadmoreFinished(false);
        totalUnread = 0;
        requestData();
    }

    private void loadMore() {
        ++pageNo;
        requestData();
    }

    private void requestData() {
        App.getInstance().getKuaiGeApi().getTeamAppointList(RequestParameter.getTeamAppointList(pageNo, pageSize, type, mKeyword))
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<List<TeamAppoint>>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<List<TeamAppoint>> resutInfo) {
                        afterRequest();
                        if (resutInfo == null) {
                            processData(null);
                        } else {
                            processData(resutInfo.getData());
                        }
                    }

                    @Override
                    public void onFailed(BaseResutInfo baseResultInfo) {
                        // afterRequest hides the status view, so the error view has to be shown
                        // after it.
                        afterRequest();
                        showErrorView();
                    }
                });
    }

    public void search(String keyword) {
        mKeyword = keyword;
        refresh();
    }
}
