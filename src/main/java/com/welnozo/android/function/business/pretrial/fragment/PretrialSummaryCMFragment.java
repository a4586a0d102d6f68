package com.welnozo.android.function.business.pretrial.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.business.base.BasePskFragment;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.function.business.pretrial.activity.PretrialDetailCMActivity;
import com.welnozo.android.function.business.pretrial.activity.PretrialSummaryCMActivity;
import com.welnozo.android.function.business.pretrial.adapter.PretrialSummaryCMAdapter;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.CMPretrialHistoryInfo;
import com.welnozo.android.request.bean.PretrialSummaryCM;
import com.welnozo.android.request.bean.PretrialSummaryCMInfo;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * (CM) Incoming pretrials of one tab of PretrialSummaryCMActivity (待回复 / 已回复 / 已预约,
 * getAgentPretrialSummarizes with type 0 / 1 / 2), or the history list of
 * PretrialHistoryCMActivity (getAgentHistoryPretrialSummarizes). Paged, filtered by the keyword
 * from search(); the pending and affirmed lists report their sizes through the CountBack.
 */
public class PretrialSummaryCMFragment extends BasePskFragment {

    private static final String KEY_TYPE = "type";

    public static final int TYPE_PENDING = 0;
    public static final int TYPE_HANDING = 1;
    public static final int TYPE_AFFIRM = 2;
    public static final int TYPE_HISTORY = 3;

    private static final int PAGE_SIZE = 10;

    private RecyclerView rvPretrial;
    private SmartRefreshLayout srlLayout;
    private DataEmptyView emptyView;
    private StatusView statusView;

    private final List<PretrialSummaryCM> mList = new ArrayList<>();
    private PretrialSummaryCMAdapter mAdapter;
    private PretrialSummaryCMActivity.CountBack mCountBack;
    private int mType = TYPE_PENDING;
    private String mKeyword;
    private int pageNo = 1;
    private boolean isLastPage;

    public static PretrialSummaryCMFragment createPending() {
        return create(TYPE_PENDING);
    }

    public static PretrialSummaryCMFragment createHanding() {
        return create(TYPE_HANDING);
    }

    public static PretrialSummaryCMFragment createAffirm() {
        return create(TYPE_AFFIRM);
    }

    public static PretrialSummaryCMFragment createHistory() {
        return create(TYPE_HISTORY);
    }

    private static PretrialSummaryCMFragment create(int type) {
        PretrialSummaryCMFragment frg = new PretrialSummaryCMFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        frg.setArguments(bundle);
        return frg;
    }

    public void setCountBack(PretrialSummaryCMActivity.CountBack countBack) {
        mCountBack = countBack;
    }

    @Override
    protected View initRootView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_pretrial_summary_cm, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getInt(KEY_TYPE, TYPE_PENDING);
        }
        rvPretrial = (RecyclerView) view.findViewById(R.id.rv_pretrial_summary_cm);
        srlLayout = (SmartRefreshLayout) view.findViewById(R.id.srl_layout);
        emptyView = (DataEmptyView) view.findViewById(R.id.empty_view);
        statusView = (StatusView) view.findViewById(R.id.view_status);

        mAdapter = new PretrialSummaryCMAdapter(getContext(), mList);
        // A row opens the pretrial's review screen, as the manager's order list does, and shows
        // as read.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                PretrialSummaryCM item = mList.get(position);
                PretrialDetailCMActivity.startAct(getContext(), item.getPretrialNo());
                if (!item.isChannelRead()) {
                    item.setChannelRead(true);
                    mAdapter.notifyItemChanged(position);
                }
            }
        });
        rvPretrial.setLayoutManager(new LinearLayoutManager(getContext()));
        rvPretrial.setAdapter(mAdapter);

        srlLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                if (isLastPage) {
                    srlLayout.finishLoadmore(0);
                } else {
                    ++pageNo;
                    requestData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });

        statusView.showLoading();
        refresh();
    }

    /**
     * Reloads from page 1 with the keyword ("" lists everything).
     */
    public void search(String keyword) {
        mKeyword = keyword;
        if (getView() == null) {
            // The first load after onViewCreated uses this keyword.
            return;
        }
        refresh();
    }

    private void refresh() {
        pageNo = 1;
        isLastPage = false;
        srlLayout.setLoadmoreFinished(false);
        requestData();
    }

    private void requestData() {
        if (mType == TYPE_HISTORY) {
            App.getInstance().getKuaiGeApi()
                    .getAgentHistoryPretrialSummarizes(RequestParameter.getAgentHistoryPretrialSummarizes(pageNo, PAGE_SIZE, mKeyword))
                    .compose(App.getInstance().<CMPretrialHistoryInfo>applySchedulers())
                    .subscribe(new BaseSubscriber<CMPretrialHistoryInfo>() {
                        @Override
                        public void onSuccess(CMPretrialHistoryInfo info) {
                            onLoaded(info == null ? null : info.getData());
                        }

                        @Override
                        public void onFailed(BaseResutInfo info) {
                            onLoadFailed();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            onLoadFailed();
                        }
                    });
        } else {
            App.getInstance().getKuaiGeApi()
                    .getAgentPretrialSummarizes(RequestParameter.getAgentPretrialSummarizes(pageNo, PAGE_SIZE, mKeyword, mType))
                    .compose(App.getInstance().<PretrialSummaryCMInfo>applySchedulers())
                    .subscribe(new BaseSubscriber<PretrialSummaryCMInfo>() {
                        @Override
                        public void onSuccess(PretrialSummaryCMInfo info) {
                            onLoaded(info == null ? null : info.getData());
                        }

                        @Override
                        public void onFailed(BaseResutInfo info) {
                            onLoadFailed();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            onLoadFailed();
                        }
                    });
        }
    }

    private void afterRequest() {
        srlLayout.finishRefresh(0);
        srlLayout.finishLoadmore(0);
        statusView.hide();
    }

    private void onLoadFailed() {
        if (getView() == null) {
            return;
        }
        afterRequest();
        statusView.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                statusView.showLoading();
                refresh();
            }
        });
    }

    private void onLoaded(List<PretrialSummaryCM> data) {
        if (getView() == null) {
            return;
        }
        afterRequest();
        if (pageNo == 1) {
            mList.clear();
        }
        if (data == null || data.size() < PAGE_SIZE) {
            isLastPage = true;
            srlLayout.setLoadmoreFinished(true);
        }
        if (data != null) {
            mList.addAll(data);
        }
        if (mList.isEmpty()) {
            emptyView.show("暂无预审记录");
        } else {
            emptyView.hide();
        }
        mAdapter.notifyDataSetChanged();

        if (mCountBack != null) {
            if (mType == TYPE_PENDING) {
                mCountBack.countPending(mList.size());
            } else if (mType == TYPE_AFFIRM) {
                mCountBack.countAffirm(mList.size());
            }
        }
    }
}
