/*
 * Home screen with a banner image, two tool shortcuts and a paged, pull-to-refresh list of agent
 * circle entries. onViewCreated builds the list and adapter, attaches them to the RecyclerView,
 * hooks item taps and the refresh/load-more listener, then runs the first load under a wait
 * dialog. refresh and loadMore both go through requestData. Its callbacks stop the refresh
 * indicators and hand the page to updateRecyclerView, which uses the shared pageNo and isLastPage
 * fields to choose between replacing and appending. Item and banner taps open WebActivity; the
 * tool buttons start their own activities.
 */
package com.welnozo.android.function.business.mainfake.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.business.base.BasePskFragment;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.function.business.home.estatetools.activity.CalculatorActivity;
import com.welnozo.android.function.business.home.estatetools.activity.FreeQueryActivity;
import com.welnozo.android.function.business.mainfake.adapter.AgentCircleAdapter;
import com.welnozo.android.function.business.web.WebActivity;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.AgentCircle;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.widget.DataEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class FakeHomeFrg extends BasePskFragment {

    @Bind(R.id.rv_of_article)
    RecyclerView rvOfArticle;//新闻Rv
    @Bind(R.id.fake_banner)
    ImageView fakeBannerView;
    @Bind(R.id.srl_layout)
    SmartRefreshLayout srlLayout;//刷新
    @Bind(R.id.dev_empty)
    DataEmptyView mDataEmptyView;//没数据时的占位图

    /**
     * Holds mList by reference, so changes made in updateRecyclerView show after
     * notifyDataSetChanged.
     */
    private AgentCircleAdapter mAdapter;//新闻Adapter

    private List<AgentCircle> mList;//新闻列表

    /**
     * Fixed banner image and the page it opens; neither is fetched from the server.
     */
    private final String fakeBannerImg = "http://images.example/banner/banner.png";
    private final String fakeBannerUrl = "http://agent.example/html/banner/banner.html";

    /**
     * 1-based page counter shared by refresh, loadMore and the request callbacks; isLastPage
     * blocks loadMore once a short page has arrived.
     */
    private int pageNo = 1;
    private int PAGE_SIZE = 10;
    private boolean isLastPage = false;

    public static FakeHomeFrg create() {
        return new FakeHomeFrg();
    }

    @Override
    protected View initRootView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fake_fragment_home, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initVar must create the adapter before initView attaches it and initEvent
        // sets its listener.
        initVar();
        initView();
        initEvent();
        firstLoad();
    }

    private void initVar() {
        mList = new ArrayList<>();
        mAdapter = new AgentCircleAdapter(getContext(), mList);
    }

    private void initView() {
        rvOfArticle.setLayoutManager(new LinearLayoutManager(getContext()));
        rvOfArticle.setAdapter(mAdapter);
    }

    private void initEvent() {
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The position indexes mList directly, the same list the adapter renders.
                jumpToCircleDetail(mList.get(position).getId());
            }
        });
        srlLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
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

    private void jumpToCircleDetail(long consult_id) {
        String url = RequestParameter.getConsultDetailUrl(consult_id);
        WebActivity.startNormal(getContext(), "", url);
    }

    @Override
    @OnClick({R.id.fake_banner, R.id.btn_tool_01, R.id.btn_tool_02})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fake_banner:
                jumToBannerDetail();
                break;
            case R.id.btn_tool_01:
                startActivity(new Intent(mAct, FreeQueryActivity.class));
                break;
            case R.id.btn_tool_02:
                startActivity(new Intent(mAct, CalculatorActivity.class));
                break;
        }
    }

    private void jumToBannerDetail() {
        WebActivity.startNormal(getContext(), "", fakeBannerUrl);
    }

    private void firstLoad() {
        // The wait dialog is shown only on the first load; every request callback dismisses it.
        showWaitDialog();
        refresh();
    }

    /** 刷新 */
    private void refresh() {
        // Resetting to page 1 makes updateRecyclerView clear the list before adding results, and
        // re-enabling load-more undoes an earlier last-page state.
        pageNo = 1;
        isLastPage = false;
        srlLayout.setLoadmoreFinished(false);
        requestData(pageNo);
        updateFakeBanner();
    }

    /** 加载更多 */
    private void loadMore() {
        // The page number is raised before the request: from page 2, loadMore asks for page 3, and
        // a failed call rolls pageNo back to 2.
        if (!isLastPage) {
            requestData(++pageNo);
        }
    }

    private void requestData(int pageNo) {
        App.getInstance().getKuaiGeApi().getAgentCircleSpeaks(RequestParameter.getAgentCircleSpeaks(pageNo, PAGE_SIZE))
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<List<AgentCircle>>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<List<AgentCircle>> bean) {
                        // Both finish calls run whichever action started the request, so the
                        // active indicator stops either way.
                        dismissWaitDialog();
                        srlLayout.finishRefresh();
                        srlLayout.finishLoadmore();
                        // A null response is handled like an empty page.
                        if (bean == null) {
                            updateRecyclerView(null);
                        } else {
                            updateRecyclerView(bean.getData());
                        }
                    }
                    @Override
                    public void onFailed(BaseResutInfo bean) {
                        dismissWaitDialog();
                        srlLayout.finishRefresh();
                        srlLayout.finishLoadmore();
                        updateRecyclerView(null);
                        // Only later pages are rolled back; page 1 stays 1, so the next request is
                        // still a first page.
                        if (FakeHomeFrg.this.pageNo > 1) {
                            FakeHomeFrg.this.pageNo--;
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitDialog();
                        srlLayout.finishRefresh();
                        srlLayout.finishLoadmore();
                        if (FakeHomeFrg.this.pageNo > 1) {
                            FakeHomeFrg.this.pageNo--;
                        }
                    }
                });
    }

    private void updateRecyclerView(List<AgentCircle> list) {
        // This reads the field, not the requested page: page 1 replaces the contents and later
        // pages append.
        if (pageNo == 1) {
            mList.clear();
        }
        if (list != null) {
            // Fewer than PAGE_SIZE items marks the end: with PAGE_SIZE 10, a page of 7 sets
            // isLastPage, while a page of exactly 10 still allows another load-more request.
            if (list.size() < PAGE_SIZE) {//说明为最后一页
                isLastPage = true;
            }
            mList.addAll(list);
        }
        if (isLastPage) {
            srlLayout.setLoadmoreFinished(true);
        }

        // The empty view appears only when the combined list is empty, so a failed later page
        // keeps earlier rows on screen.
        if (mList.size() > 0) {
            mDataEmptyView.hide();
        } else {
            mDataEmptyView.show();
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Reloaded on every refresh; the default image resource is shown if loading fails.
     */
    private void updateFakeBanner() {
        Glide.with(getContext())
                .load(fakeBannerImg)
                .error(R.mipmap.icon_image_default)
                .into(fakeBannerView);
    }

}
