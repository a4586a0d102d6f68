package com.welnozo.android.function.business.partner.fragment;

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
import com.welnozo.android.eventbus.TeamOrderUnreadDecreaseEvent;
import com.welnozo.android.function.business.base.BasePskFragment;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.function.business.partner.activity.TeamOrderDetailAct;
import com.welnozo.android.function.business.partner.adapter.TeamOrderUnifyAdapter;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.TeamOrderUnify;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 团队贷款订单列表 (one tab of TeamOrderAct465, or the result list of TeamOrderSearchAct).
 * Pages through getMineTeamOrderUnify for one order type and an optional keyword; opening an
 * unread order marks it read and posts TeamOrderUnreadDecreaseEvent with this list's type.
 */
public class TeamOrderFragment extends BasePskFragment {

    private static final String KEY_TYPE = "type";
    private static final String KEY_KEYWORD = "keyword";

    /** 贷款中 (unread count TeamOrderUnifyUnreadCount.loans) */
    public static final int TYPE_LOANING = 0;
    /** 待付款 (pays) */
    public static final int TYPE_PAY = 1;
    /** 已结束 (finishs) */
    public static final int TYPE_FINISH = 2;
    /** 失败 (fails) */
    public static final int TYPE_FAIL = 3;
    /** 全部, used by the search screen */
    public static final int TYPE_ALL = 4;

    private RecyclerView rvTeamOrder;
    private SmartRefreshLayout srlLayout;
    private DataEmptyView emptyView;
    private StatusView statusView;

    private List<TeamOrderUnify> mOrders;
    private TeamOrderUnifyAdapter mAdapter;
    private int type;
    private String mKeyword;
    private int pageNo = 1;
    private int pageSize = 10;
    private boolean isLastPage;

    public static TeamOrderFragment createFrg(int type, String keyword) {
        TeamOrderFragment frg = new TeamOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        bundle.putString(KEY_KEYWORD, keyword);
        frg.setArguments(bundle);
        return frg;
    }

    @Override
    protected View initRootView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.team_fragment_order_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt(KEY_TYPE, TYPE_LOANING);
            if (mKeyword == null) {
                mKeyword = bundle.getString(KEY_KEYWORD);
            }
        }
        rvTeamOrder = (RecyclerView) view.findViewById(R.id.rv_team_order);
        srlLayout = (SmartRefreshLayout) view.findViewById(R.id.srl_layout);
        emptyView = (DataEmptyView) view.findViewById(R.id.empty_view);
        statusView = (StatusView) view.findViewById(R.id.view_status);

        mOrders = new ArrayList<>();
        mAdapter = new TeamOrderUnifyAdapter(mAct, mOrders);
        rvTeamOrder.setLayoutManager(new LinearLayoutManager(mAct));
        rvTeamOrder.setAdapter(mAdapter);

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
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View itemView) {
                TeamOrderUnify order = mOrders.get(position);
                if (!order.isRead()) {
                    order.setRead(true);
                    mAdapter.setNewData(mOrders);
                    EventBus.getDefault().post(new TeamOrderUnreadDecreaseEvent(type));
                }
                TeamOrderDetailAct.startAct(mAct, order.getOrderNo());
            }
        });

        statusView.showLoading();
        refresh();
    }

    /**
     * Reloads from page 1 with the given keyword ("" or null lists every order of the type).
     */
    public void search(String keyword) {
        mKeyword = keyword;
        if (getView() == null) {
            // Loaded with this keyword once the view is created.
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
        App.getInstance().getKuaiGeApi()
                .getMineTeamOrderUnify(RequestParameter.getMineTeamOrderUnify(pageNo, pageSize, type, mKeyword))
                .compose(App.getInstance().<BaseDataRequestInfo<List<TeamOrderUnify>>>applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<List<TeamOrderUnify>>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<List<TeamOrderUnify>> info) {
                        afterRequest();
                        processData(info == null ? null : info.getData());
                    }

                    @Override
                    public void onFailed(BaseResutInfo info) {
                        afterRequest();
                        showErrorView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (getView() == null) {
                            return;
                        }
                        afterRequest();
                        showErrorView();
                    }
                });
    }

    private void afterRequest() {
        srlLayout.finishRefresh(0);
        srlLayout.finishLoadmore(0);
        statusView.hide();
    }

    private void showErrorView() {
        statusView.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                statusView.showLoading();
                refresh();
            }
        });
    }

    private void processData(List<TeamOrderUnify> orders) {
        if (pageNo == 1) {
            mOrders.clear();
        }
        if (orders == null || orders.size() < pageSize) {
            isLastPage = true;
            srlLayout.setLoadmoreFinished(true);
        }
        if (orders != null) {
            mOrders.addAll(orders);
        }
        if (mOrders.isEmpty()) {
            emptyView.show("暂时没有订单哦~");
        } else {
            emptyView.hide();
        }
        mAdapter.setNewData(mOrders);
    }
}
