/*
 * Shows one paged list of team pretrial items, in a mode picked by a factory method and passed
 * through the fragment arguments. onViewCreated reads the mode, sets up the list over mData, hooks
 * pull-to-refresh and load-more, then starts the first load. refresh restarts at page 1 and
 * loadMore moves to the next page. Both send the history mode to requestHistory and every other
 * mode to requestData. The replies go to updateUI, which replaces or extends mData. Counts from
 * requestData go to the host's OnCountBack, and search stores a keyword and then refreshes.
 */
package com.welnozo.android.function.business.partner.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.business.base.BasePskFragment;
import com.welnozo.android.function.business.partner.activity.TeamPretrialAct;
import com.welnozo.android.function.business.partner.adapter.TeamPretrialAdapter;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.TeamPretrial;
import com.welnozo.android.request.bean.TeamPretrialExpireInfo;
import com.welnozo.android.request.bean.TeamPretrialInfo;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class TeamPretrialFrg extends BasePskFragment {

    private static final String BUNDLE_TYPE = "bundle_type";
    /**
     * The first three modes share requestData and each has its own count callback; TYPE_HISTORY
     * uses a separate request and reports no count.
     */
    private static final int TYPE_PENDING = 0;
    private static final int TYPE_HANDING = 1;
    private static final int TYPE_AFFIRM = 2;
    private static final int TYPE_HISTORY = 100;

    /**
     * One-based page index: refresh resets it to 1 and loadMore raises it before it asks for the
     * next page.
     */
    private int pageNo = 1;
    private final int PAGE_SIZE = 10;
    private int type;
    private String mKeyword; //搜索的关键字

    /**
     * The list is filled in place by updateUI and was handed to the adapter in initVar.
     */
    private List<TeamPretrial> mData;
    private TeamPretrialAdapter mAdapter;
    /**
     * It stays null until setCountBack is called; countBack then does nothing.
     */
    private TeamPretrialAct.OnCountBack mCountBack;
    /**
     * When set, load-more is switched off and loadMore sends no request, until refresh clears it.
     */
    private boolean isLastPage;

    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    @Bind(R.id.data_empty_view)
    DataEmptyView mDataEmptyView;

    @Bind(R.id.status_view)
    StatusView mStatusView;

    @Bind(R.id.rv_team_pretrial)
    RecyclerView rvTeamPretrial;

    public static TeamPretrialFrg createPendingFrg() {
        TeamPretrialFrg teamPretrialFrg = new TeamPretrialFrg();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_TYPE, TYPE_PENDING);
        teamPretrialFrg.setArguments(bundle);
        return teamPretrialFrg;
    }

    public static TeamPretrialFrg createHadingFrg() {
        TeamPretrialFrg teamPretrialFrg = new TeamPretrialFrg();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_TYPE, TYPE_HANDING);
        teamPretrialFrg.setArguments(bundle);
        return teamPretrialFrg;
    }

    public static TeamPretrialFrg createAffirmFrg() {
        TeamPretrialFrg teamPretrialFrg = new TeamPretrialFrg();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_TYPE, TYPE_AFFIRM);
        teamPretrialFrg.setArguments(bundle);
        return teamPretrialFrg;
    }

    public static TeamPretrialFrg createHistoryFrg() {
        TeamPretrialFrg teamPretrialFrg = new TeamPretrialFrg();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_TYPE, TYPE_HISTORY);
        teamPretrialFrg.setArguments(bundle);
        return teamPretrialFrg;
    }

    @Override
    protected View initRootView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.frg_team_pretrial, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initVar must run first because initView attaches the adapter it creates, and firstLoad
        // comes last so the listeners are already in place.
        initVar();
        initView();
        registerListener();
        firstLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initVar() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key gives -1, which takes the requestData path and matches no countBack
            // case; with no arguments at all, type keeps its default 0, the pending mode.
            type = bundle.getInt(BUNDLE_TYPE, -1);
        }
        mData = new ArrayList<>();
        mAdapter = new TeamPretrialAdapter(getContext(), mData);
    }

    private void initView() {
        rvTeamPretrial.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTeamPretrial.setAdapter(mAdapter);
    }

    private void registerListener() {
        mSmartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    /**
     * Page 1 replaces the list and later pages append. For example, a page 2 reply of 7 items is
     * appended, and since 7 is under 10 it marks the last page and finishes load-more.
     */
    private void updateUI(List<TeamPretrial> data) {
        if (pageNo == 1) {
            mData.clear();
        }
        // A null page counts as the end of the data, so load-more stops.
        if (data == null) {
            isLastPage = true;
        } else {
            if (data.size() < 10) {
                isLastPage = true;
            }
            mData.addAll(data);
        }
        if (isLastPage) {
            mSmartRefreshLayout.setLoadmoreFinished(true);
        }
        // The empty view follows the whole accumulated list, not only the latest page.
        if (mData.size() > 0) {
            mDataEmptyView.hide();
        } else {
            mDataEmptyView.show();
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Reports the server total to the host callback for the matching tab; the history mode and
     * unknown types send nothing.
     */
    private void countBack(int count) {
        if (mCountBack != null) {
            switch (type) {
                case TYPE_PENDING:
                    mCountBack.countPending(count);
                    break;
                case TYPE_HANDING:
                    mCountBack.countHanding(count);
                    break;
                case TYPE_AFFIRM:
                    mCountBack.countAffirm(count);
                    break;

            }
        }
    }

    private void firstLoad() {
        // The loading status stays until a reply hides it or an error replaces it.
        mStatusView.showLoading();
        refresh();
    }

    private void refresh() {
        // The flags are reset before the request so that the reply to page 1 is judged afresh by
        // updateUI.
        isLastPage = false;
        pageNo = 1;
        mSmartRefreshLayout.setLoadmoreFinished(false);
        if (type == TYPE_HISTORY) {
            requestHistory(pageNo);
        } else {
            requestData(pageNo);
        }
    }

    private void loadMore() {
        if (!isLastPage) {
            if (type == TYPE_HISTORY) {
                // The pre-increment sends the next page, e.g. 2 after the first load.
                requestHistory(++pageNo);
            } else {
                requestData(++pageNo);
            }
        }
    }

    /**
     * The parameter shadows the field; the request also carries the current type and search
     * keyword.
     */
    private void requestData(int pageNo) {
        JSONObject object = RequestParameter.getTeamPretrialList(type, mKeyword, pageNo, PAGE_SIZE);
        App.getInstance().getKuaiGeApi().getTeamPretrialList(object)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<TeamPretrialInfo>() {
                    @Override
                    protected void onMyNext(TeamPretrialInfo info) {
                        // The refresh and load-more indicators are stopped on every reply, before
                        // the data is checked.
                        dismissWaitDialog();
                        mStatusView.hide();
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadmore();
                        // A reply with no info or no data object shows the error view; a data
                        // object with a null list still reaches updateUI, which treats it as the
                        // last page.
                        if (info != null && info.getData() != null) {
                            updateUI(info.getData().getDatas());
                            countBack(info.getData().getCount());
                        } else {
                            showErrorView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitDialog();
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadmore();
                        showErrorView();
                        // A failed request reports a count of 0 for this tab.
                        countBack(0);
                    }

                    @Override
                    public void onCompleted() {
                        // A reply that isFunc1Success refuses reaches neither onMyNext nor onError.
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadmore();
                    }
                });
    }

    private void showErrorView() {
        // Retrying calls firstLoad, so it shows loading again and restarts from page 1.
        mStatusView.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                firstLoad();

            }
        });
    }


    private void requestHistory(int pageNo) {
        // Only the page and page size are sent, so the type and the search keyword do not affect
        // history results.
        JSONObject parameter = RequestParameter.getTeamPretrialHistory(pageNo, PAGE_SIZE);
        App.getInstance().getKuaiGeApi().getTeamPretrialHistory(parameter)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<TeamPretrialExpireInfo>() {
                    @Override
                    protected void onMyNext(TeamPretrialExpireInfo info) {
                        dismissWaitDialog();
                        mStatusView.hide();
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadmore();
                        // Only a null info counts as an error here; a null list inside it goes to
                        // updateUI as the end of the data.
                        if (info != null) {
                            updateUI(info.getData());
                        } else {
                            showErrorView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitDialog();
                        showErrorView();
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadmore();
                    }

                    @Override
                    public void onCompleted() {
                        // A reply that isFunc1Success refuses reaches neither onMyNext nor onError.
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadmore();
                    }
                });
    }


    /**
     * May be set at any time; counts from replies that arrive earlier are dropped.
     */
    public void setCountBack(TeamPretrialAct.OnCountBack countBack) {
        mCountBack = countBack;
    }

    /**
     * The keyword is kept for every later requestData call, load-more pages included, and the list
     * reloads from page 1.
     */
    public void search(String keyword) {
        mKeyword = keyword;
        refresh();
    }

}
