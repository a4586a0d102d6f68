/*
 * Shows the user's favorited experts in a list with pull-to-refresh. onCreate calls initVar before
 * initView and initEvent because the list and adapter it creates are used by both.
 * requestFavoriteExpert fetches page start of size pageSize. Success fills the shared experts list
 * that the adapter displays; failure empties it and shows a retry. Tapping a row opens a chat, and
 * a long press asks whether to remove the favorite, then reloads from page 1.
 */
package com.welnozo.android.function.business.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.business.personal.adapter.FavoriteExpertAdapter;
import com.welnozo.android.function.external.easemob.activity.ChatActivity;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.LoanExpert;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.dialog.AskDialog;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我收藏的融资规划师界面
 */

public class MyFavoriteExpertListAct extends SwipeBackActivity {
    @Bind(R.id.tool_bar_btn_back)
    RelativeLayout toolBarBtnBack;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.rv_favorite_expert)
    RecyclerView rvFavoriteExpert;
    @Bind(R.id.empty_favorite_expert)
    DataEmptyView emptyFavoriteExpert;
    @Bind(R.id.srl_favorite_expert)
    SmartRefreshLayout srlFavoriteExpert;
    @Bind(R.id.status_favorite_expert)
    StatusView statusFavoriteExpert;

    /**
     * This is the page number for the next request, starting at 1. refresh resets it, and each
     * non-empty page adds one.
     */
    private int start = 1;
    private int pageSize = 10;

    /**
     * The adapter holds this same list, so changes here followed by notifyDataSetChanged are what
     * the list shows. Callback positions index into it.
     */
    private List<LoanExpert> experts;
    private FavoriteExpertAdapter adapter;

    public static void startAct(Context mContext) {
        mContext.startActivity(new Intent(mContext, MyFavoriteExpertListAct.class));
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.mine_act_favorite_expert;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initVar();
        initView();
        initEvent();
    }

    protected void initVar() {
        experts = new ArrayList<>();
        adapter = new FavoriteExpertAdapter(mAct, experts);
    }

    protected void initView() {
        title.setText("我的融资规划师");

        // Load-more is switched off, although the listener set in initEvent would still request
        // page start.
        srlFavoriteExpert.setEnableLoadmore(false);

        rvFavoriteExpert.setLayoutManager(new LinearLayoutManager(mAct));
        rvFavoriteExpert.setAdapter(adapter);

        // The loading state is shown only for this first request. Pull-to-refresh uses the refresh
        // header instead.
        statusFavoriteExpert.showLoading();
        refresh();
    }

    protected void initEvent() {
        // 单击返回按钮
        toolBarBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        srlFavoriteExpert.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });

        srlFavoriteExpert.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                requestFavoriteExpert();
            }
        });

        adapter.setOnItemClickListener(new FavoriteExpertAdapter.OnFavoriteExpertItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                chatToExpert(experts.get(position).getEaseMobUserName());
            }

            @Override
            public void onItemLongClick(View v, int position) {
                showDeleteDialog(position);
            }
        });
    }

    private void refresh() {
        // Clearing the finished flag lets load-more run again after an empty page had set it.
        srlFavoriteExpert.setLoadmoreFinished(false);

        start = 1;
        requestFavoriteExpert();
    }

    private void requestFavoriteExpert() {

        App.getInstance()
                .getKuaiGeApi()
                .getMineFavoriteExpert(RequestParameter.getMineFavoriteExpert(start, pageSize))
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<List<LoanExpert>>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<List<LoanExpert>> baseDataRequestInfo) {
                        onFavoriteExpertRequestSuccess(baseDataRequestInfo);
                    }

                    @Override
                    public void onFailed(BaseResutInfo baseResutInfo) {
                        onFavoriteExpertRequestFailed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // BaseSubscriber's handling runs first, then the same failure path as
                        // onFailed.
                        super.onError(e);
                        onFavoriteExpertRequestFailed();
                    }
                });
    }

    private void onFavoriteExpertRequestSuccess(BaseDataRequestInfo<List<LoanExpert>> baseDataRequestInfo) {
        // Both finish calls run because this handler serves both refresh and load-more requests.
        srlFavoriteExpert.finishRefresh();
        srlFavoriteExpert.finishLoadmore();
        statusFavoriteExpert.hide();

        // Example with pageSize 10: a first page of 10 items clears the list, adds all 10 and
        // moves start to 2. If page 2 comes back empty, start stays 2, the list is kept and
        // load-more is marked finished. An empty first page clears the list and shows the empty
        // view.
        if (baseDataRequestInfo.getData() != null && baseDataRequestInfo.getData().size() > 0) {
            emptyFavoriteExpert.hide();

            if (start == 1) {
                experts.clear();
            }

            experts.addAll(baseDataRequestInfo.getData());
            adapter.notifyDataSetChanged();

            start++;
        } else {
            if (start == 1) {
                emptyFavoriteExpert.show("暂无收藏的规划师哦");
                experts.clear();
                adapter.notifyDataSetChanged();
            } else {
                srlFavoriteExpert.setLoadmoreFinished(true);
            }
        }
    }

    private void onFavoriteExpertRequestFailed() {
        srlFavoriteExpert.finishRefresh();
        srlFavoriteExpert.finishLoadmore();
        // Only the error state stays visible. Its retry shows loading and reloads from page 1.
        emptyFavoriteExpert.hide();

        statusFavoriteExpert.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                statusFavoriteExpert.showLoading();
                refresh();
            }
        });

        // Rows from earlier pages are dropped so none stay behind the error view.
        experts.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * 跟融资规划师聊天
     *
     * @param expertName 环信用户名
     */
    private void chatToExpert(String expertName) {
        // An expert without a chat user name gets a toast instead of opening ChatActivity.
        if (TextUtils.isEmpty(expertName)) {
            showToast("无法获取融资规划师的联系方式");
        } else {
            ChatActivity.startAct(mAct, expertName);
        }
    }

    /**
     * 取消收藏
     *
     * @param adapterPos 列表中的位置
     */
    private void toggleFavoriteExpert(int adapterPos) {
        App.getInstance()
                .getKuaiGeApi()
                .toggleFavoriteExpert(RequestParameter.toggleFavoriteExpert(experts.get(adapterPos).getMobile()))
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<BaseResutInfo>() {
                    @Override
                    public void onSuccess(BaseResutInfo baseResutInfo) {
                        // Success and failure both reload from page 1, so the list follows the
                        // server's state either way.
                        refresh();
                    }

                    @Override
                    public void onFailed(BaseResutInfo baseResutInfo) {
                        refresh();
                    }
                });
    }

    private void showDeleteDialog(final int adapterPos) {
        (new AskDialog.Builder(mAct))
                .title("提示").tip(String.format("是否取消对融资规划师%1$s的收藏？", experts.get(adapterPos).getName()))
                .ensureText("是").cancelText("否").addEnsureListener(new AskDialog.OnEnsureListener() {
            @Override
            public void onEnsure() {
                // Only choosing "是" sends the request. "否" just closes the dialog.
                toggleFavoriteExpert(adapterPos);
            }
        }).show();
    }
}
