/*
 * Shows a paged list of agent orders, filtered by an order type and a keyword taken from the
 * fragment arguments. Pull-to-refresh, lazyLoad, search, a successful delete and an evaluation
 * event all go through refresh, which resets to page 1 and starts a new request generation.
 * Pull-up load-more calls requestOrderList directly to fetch the next page. Replies fill one list
 * shared with the adapter, and replies from an older generation are dropped. EventBus registration
 * in initView is paired with unregistering in onDestroyView.
 */
package com.welnozo.android.function.business.order.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.eventbus.AgentOrderDeleteEvent;
import com.welnozo.android.eventbus.OrderEvaluateEvent;
import com.welnozo.android.function.business.base.BaseLazyFragment;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.function.business.order.activity.AgentOrderDetailAct;
import com.welnozo.android.function.business.order.activity.AgentOrderEvaluateActivity;
import com.welnozo.android.function.business.order.adapter.AgentOrderAdapter;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.AgentOrder;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.dialog.AskDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 统一的中介订单列表。
 * 进入该页面时，通过参数orderType来确定是什么状态的中介订单
 */
public class AgentOrderListFragment extends BaseLazyFragment {

    public static final String KEY_ORDER_TYPE = "order_type"; // 中介订单类型
    public static final String KEY_KEYWORD = "keyword"; // 搜索关键字

    // 获取实例
    public static AgentOrderListFragment createFrg(int orderType, String keyword) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_ORDER_TYPE, orderType);
        bundle.putString(KEY_KEYWORD, keyword);
        AgentOrderListFragment frg = new AgentOrderListFragment();
        frg.setArguments(bundle);
        return frg;
    }

    @Bind(R.id.rv_unify_order)
    RecyclerView rvUnifyOrder;
    @Bind(R.id.empty_unify_order_list)
    DataEmptyView emptyUnifyOrderList;
    @Bind(R.id.srl_unify_list)
    SmartRefreshLayout srlUnifyList;
    @Bind(R.id.status_unify_order_list)
    StatusView statusUnifyOrderList;

    private int orderType; // 当前中介订单类型
    private String keyword; // 搜索关键字

    private AgentOrderAdapter orderAdapter;
    /**
     * Shared by reference with the adapter, so clearing or appending here and then calling
     * notifyDataSetChanged is how the rows change; adapter positions index into this list.
     */
    private List<AgentOrder> agentOrders;
    private LinearLayoutManager layoutManager;
    /**
     * Page number for the next request, starting at 1; it grows only after a page that returned
     * orders, so start == 1 marks a reply as a first page.
     */
    private int start = 1;
    private int pageSize = 10;
    private int requestSeq; // Bumped by refresh() so replies to older list requests are ignored.

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_unify_order;
    }

    @Override
    protected void initVar() {
        // 接收上个页面传递过来的中介订单状态
        if (null == getArguments()) {
            // With no arguments the type falls back to 3 and the keyword to empty; with arguments
            // but no keyword entry, getString yields null instead.
            orderType = 3;
            keyword = "";
        } else {
            orderType = getArguments().getInt(KEY_ORDER_TYPE, 3);
            keyword = getArguments().getString(KEY_KEYWORD);
        }

        agentOrders = new ArrayList<>();
        orderAdapter = new AgentOrderAdapter(mAct, agentOrders);
        layoutManager = new LinearLayoutManager(mAct);
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroyView, so onEventOrderEvaluate can be called only
        // while the view exists.
        EventBus.getDefault().register(this);

        rvUnifyOrder.setLayoutManager(layoutManager);
        rvUnifyOrder.setAdapter(orderAdapter);
    }

    @Override
    protected void initEvent() {
        srlUnifyList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh(); // 下拉刷新
            }
        });
        srlUnifyList.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more keeps the current start and requestSeq, so it asks for the page after
                // the last one that returned orders.
                requestOrderList(); // 上拉加载更多
            }
        });
        orderAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // 中介订单详情
                AgentOrderDetailAct.startAct(mAct, agentOrders.get(position).getOrderNo());
            }
        });
        // 中介订单操作监听
        orderAdapter.setOperateListener(new AgentOrderAdapter.OnAgentOrderOperateListener() {
            @Override
            public void onDeleteOrder(final int position, final String orderNo) {
                // The delete request is sent only from the dialog's ensure callback.
                new AskDialog.Builder(mAct)
                        .title("提示")
                        .tip("确认删除订单？")
                        .addEnsureListener(new AskDialog.OnEnsureListener() {
                            @Override
                            public void onEnsure() {
                                deleteOrder(position, orderNo);
                            }
                        })
                        .show();
            }

            @Override
            public void onEvaluateOrder(int position, String orderNo) {
                /* 通过中介订单号跳转至订单评价页 */
                AgentOrderEvaluateActivity.startAct(mAct, orderNo,
                        agentOrders.get(position).getProductName(),
                        agentOrders.get(position).getLoanAgencyName(),
                        agentOrders.get(position).getSuccessAmount(),
                        agentOrders.get(position).getChannelCover(),
                        agentOrders.get(position).getChannelName(),
                        agentOrders.get(position).getChannelSignature(),
                        agentOrders.get(position).getName());
            }
        });
    }

    @Override
    protected void lazyLoad() {
        setIsAlwaysLoad(true); // 总是刷新
        // The loading view stays until the first reply hides it or swaps it for the error view.
        statusUnifyOrderList.showLoading();
        refresh();
    }

    /**
     * 刷新
     */
    private void refresh() {
        // Re-enables load-more, which an earlier empty page may have switched off; bumping
        // requestSeq makes any reply still in flight from before this call be ignored.
        srlUnifyList.setLoadmoreFinished(false);
        start = 1;
        requestSeq++;
        requestOrderList();
    }

    /**
     * 请求当前中介订单列表
     */
    private void requestOrderList() {
        // Captured per request so each callback can compare it with requestSeq; for example, a
        // reply tagged 2 that arrives after refresh raised requestSeq to 3 is dropped without
        // touching the UI.
        final int seq = requestSeq;
        BaseSubscriber<BaseDataRequestInfo<List<AgentOrder>>> sub = new BaseSubscriber<BaseDataRequestInfo<List<AgentOrder>>>() {
            @Override
            public void onSuccess(BaseDataRequestInfo<List<AgentOrder>> infos) {
                if (seq != requestSeq) return;
                onRequestOrderListSuccess(infos);
            }

            @Override
            public void onFailed(BaseResutInfo info) {
                if (seq != requestSeq) return;
                onRequestOrderListFailed();
            }

            @Override
            public void onError(Throwable e) {
                // The base handler still runs for a stale reply; only the fragment's own failure
                // handling is skipped.
                super.onError(e);
                if (seq != requestSeq) return;
                onRequestOrderListFailed();
            }
        };
        // The request reads start, orderType and keyword as they are now, so they must be set
        // before this call.
        App.getInstance().getKuaiGeApi().getAgentOrderList(RequestParameter.getAgentOrderList(start, pageSize, orderType, keyword))
                .compose(App.getInstance().<BaseDataRequestInfo<List<AgentOrder>>>applySchedulers())
                .subscribe(sub);
    }

    /**
     * 请求中介订单列表成功
     */
    private void onRequestOrderListSuccess(BaseDataRequestInfo<List<AgentOrder>> infos) {
        // 收起加载
        srlUnifyList.finishRefresh();
        srlUnifyList.finishLoadmore();
        statusUnifyOrderList.hide();
        // A non-empty page replaces the list when start is 1 and appends otherwise, then advances
        // start. For example, a refresh returns 10 orders, start becomes 2, and the next load-more
        // asks for page 2.
        if (null != infos.getData() && infos.getData().size() > 0) {
            emptyUnifyOrderList.hide();
            if (start == 1) {
                agentOrders.clear();
            }
            agentOrders.addAll(infos.getData());
            orderAdapter.notifyDataSetChanged();
            start++;
        } else {
            // An empty first page shows the empty view and clears old rows; an empty later page
            // only marks load-more as finished, so the rows stay.
            if (start == 1) {
                emptyUnifyOrderList.show("暂无订单哦~");
                agentOrders.clear();
                orderAdapter.notifyDataSetChanged();
            } else {
                srlUnifyList.setLoadmoreFinished(true);
            }
        }
    }

    /**
     * 请求中介订单列表失败
     */
    private void onRequestOrderListFailed() {
        srlUnifyList.finishRefresh();
        srlUnifyList.finishLoadmore();
        // Any failure, including on load-more, wipes the list and shows the error view, whose
        // retry shows loading and restarts from page 1.
        statusUnifyOrderList.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                statusUnifyOrderList.showLoading();
                refresh();
            }
        });
        agentOrders.clear();
        orderAdapter.notifyDataSetChanged();
    }

    /**
     * 搜索
     */
    public void search(String keyword) {
        // keyword must not be null because equals is called on it; a null stored keyword simply
        // counts as a change.
        if (keyword.equals(this.keyword)) return; // 关键字未变
        this.keyword = keyword;

        refresh();
    }

    /**
     * 删除中介订单
     */
    private void deleteOrder(final int position, final String orderNo) {
        // After a successful delete, AgentOrderDeleteEvent is posted and the whole list reloads
        // from page 1 instead of removing one row locally.
        App.getInstance().getKuaiGeApi().agentDeleteOrder(RequestParameter.agentDeleteOrder(orderNo))
                .compose(App.getInstance().<BaseResutInfo>applySchedulers())
                .subscribe(new BaseSubscriber<BaseResutInfo>() {
                    @Override
                    public void onSuccess(BaseResutInfo info) {
                        showToast("删除成功");
                        AgentOrderDeleteEvent event = new AgentOrderDeleteEvent();
                        EventBus.getDefault().post(event);

                        refresh();
                    }

                    @Override
                    public void onFailed(BaseResutInfo info) {
                        // The server's message is preferred, and the fixed text covers an empty
                        // one.
                        if (!TextUtils.isEmpty(info.msg)) {
                            showToast(info.msg);
                        } else {
                            showToast("删除失败");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showToast("删除失败");
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the register in initView so that a later evaluation event cannot call refresh
        // once the view is gone.
        EventBus.getDefault().unregister(this);
    }

    // 接收到“评价成功”后要刷新订单列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventOrderEvaluate(OrderEvaluateEvent event) {
        // Runs on the main thread and restarts the list from page 1 for each OrderEvaluateEvent.
        refresh();
    }

}
