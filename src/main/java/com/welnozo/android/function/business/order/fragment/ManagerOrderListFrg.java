/*
 * Fetches manager orders from the API one page at a time, filtered by order type and keyword, and
 * shows them in a RecyclerView inside a pull-to-refresh layout; each row can open a detail screen
 * or be deleted after confirmation. createFrg stores the type and keyword as arguments, initVar
 * reads them back and builds the adapter over a shared list, and initView binds the views and
 * starts the first load. refresh resets to page 1 and bumps a sequence counter before calling
 * requestConsultList; each callback checks that counter, so only responses for the current refresh
 * reach the success or failure handler. A successful delete broadcasts an OrderStateChangeEvent
 * and reloads from page 1.
 */
package com.welnozo.android.function.business.order.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.eventbus.OrderStateChangeEvent;
import com.welnozo.android.function.business.base.BaseLazyFragment;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.function.business.listener.OnOrderItemOperateListener;
import com.welnozo.android.function.business.order.activity.ManagerOrderDetailAct;
import com.welnozo.android.function.business.order.adapter.ManagerOrderAdapter;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.ManagerOrder;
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

public class ManagerOrderListFrg extends BaseLazyFragment {


    /**
     * Argument keys written by createFrg and read back in initVar.
     */
    public static final String EXTRA_ORDER_TYPE = "order_type";
    public static final String EXTRA_KEY_WORD = "keyword";
    @Bind(R.id.rv_unify_order)
    RecyclerView rvUnifyOrder;
    @Bind(R.id.empty_unify_order_list)
    DataEmptyView emptyUnifyOrderList;
    @Bind(R.id.srl_unify_list)
    SmartRefreshLayout srlUnifyList;
    @Bind(R.id.status_unify_order_list)
    StatusView statusUnifyOrderList;
    private LinearLayoutManager mLayoutManager;

    /**
     * The adapter is built over this same list instance, so the list is changed in place with
     * clear and addAll and the adapter is then notified; assigning a new list would leave the
     * adapter showing the old one.
     */
    private List<ManagerOrder> mOrders;
    private ManagerOrderAdapter mAdapter;

    /**
     * Sent with every list request; initVar overwrites it from the arguments and uses -1 when the
     * key is missing.
     */
    private int mOrderType = 0;
    /**
     * One-based page number of the next request. refresh sets it to 1 and each non-empty page
     * advances it, so start == 1 in the success handler means the response replaces the list
     * instead of extending it.
     */
    private int start = 1;
    /**
     * Only refresh increments this. Each request captures the current value, and a callback whose
     * captured value no longer matches is ignored.
     */
    private int mRequestSeq = 0;
    private int pageSize = 10;

    private String mKeyWord = "";

    public static ManagerOrderListFrg createFrg(int orderType, String keyWord) {
        ManagerOrderListFrg frg = new ManagerOrderListFrg();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_ORDER_TYPE, orderType);
        bundle.putString(EXTRA_KEY_WORD, keyWord);
        frg.setArguments(bundle);
        return frg;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_unify_order;
    }

    @Override
    protected void initVar() {
        if (getArguments() != null) {
            // With no order type in the arguments, the default here is -1.
            mOrderType = getArguments().getInt(EXTRA_ORDER_TYPE, -1);
            mKeyWord = getArguments().getString(EXTRA_KEY_WORD);
        }

        mOrders = new ArrayList<>();
        mAdapter = new ManagerOrderAdapter(mAct, mOrders);
        mLayoutManager = new LinearLayoutManager(mAct);
    }


    @Override
    protected void initView() {

        rvUnifyOrder.setLayoutManager(mLayoutManager);
        rvUnifyOrder.setAdapter(mAdapter);
        // The loading state stays until the first response hides it or replaces it with the error
        // view.
        statusUnifyOrderList.showLoading();


        // lazyLoad is empty in this class, so this call is the fragment's only initial load.
        refresh();

    }

    @Override
    protected void initEvent() {

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The position indexes mOrders, the list the adapter displays, and the detail
                // screen is opened by that order's unifyNo.
                ManagerOrderDetailAct.startAct(mAct, mOrders.get(position).getUnifyNo());
            }
        });

        mAdapter.setOnItemOperateListener(new OnOrderItemOperateListener() {
            @Override
            public void onFirstBtnOperating(View view, int position) {
                // Only the first operate button is handled; it starts the delete confirmation for
                // that row.
                onDeleteClick(position);
            }

            @Override
            public void onSecondBtnOperating(View view, int position) {

            }

            @Override
            public void onThirdBtnOperating(View view, int position) {

            }
        });

        srlUnifyList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();

            }
        });


        srlUnifyList.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {

                // Load-more asks for the page at the current start value and does not bump
                // mRequestSeq, so its response is accepted only while no refresh has happened
                // since.
                requestConsultList();

            }
        });

    }


    @Override
    protected void lazyLoad() {

    }


    private void refresh() {
        // Makes every request still in flight stale, for example a load-more started before a
        // search.
        mRequestSeq++;
        start = 1;
        // Re-enables load-more, which a previous empty page may have switched off.
        srlUnifyList.setLoadmoreFinished(false);
        requestConsultList();

    }

    private void requestConsultList() {
        // Example: refresh raises the counter to 3 and this request captures 3; if a search raises
        // it to 4 before the reply arrives, 3 != 4 and the reply is dropped.
        final int seq = mRequestSeq;

        App.getInstance().getKuaiGeApi()
                .getManagerOrderList(RequestParameter.getManagerOrderList(mOrderType, start, pageSize, mKeyWord))
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<List<ManagerOrder>>>() {


                    @Override
                    public void onSuccess(BaseDataRequestInfo<List<ManagerOrder>> listBaseDataRequestInfo) {
                        if (seq != mRequestSeq) return;
                        onConsultListRequestSucceeded(listBaseDataRequestInfo);
                    }

                    @Override
                    public void onFailed(BaseResutInfo saasRequestInfo) {
                        if (seq != mRequestSeq) return;
                        onConsultListRequestFailed();
                    }


                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs for every error, including stale ones; only the
                        // UI update below depends on the sequence check.
                        super.onError(e);
                        if (seq != mRequestSeq) return;
                        onConsultListRequestFailed();
                    }
                });
    }


    private void onConsultListRequestSucceeded(BaseDataRequestInfo<List<ManagerOrder>> saasRequestInfo) {
        // Both indicators are stopped because either a pull or a load-more may have started this
        // request.
        srlUnifyList.finishRefresh();
        srlUnifyList.finishLoadmore();
        // Closes the wait dialog that a successful delete opens before it reloads.
        dismissWaitDialog();
        statusUnifyOrderList.hide();
        if (saasRequestInfo.getData() != null && saasRequestInfo.getData().size() > 0) {
            emptyUnifyOrderList.hide();
            // Page 1 replaces the current list; later pages are appended to it.
            if (start == 1) {
                mOrders.clear();

            }

            mOrders.addAll(saasRequestInfo.getData());
            mAdapter.notifyDataSetChanged();
            // After the first page start becomes 2, so the next load-more asks for page 2.
            start++;
        } else {
            // Example with 23 orders: pages 1–3 return 10, 10 and 3 orders and start reaches 4;
            // page 4 comes back empty, so load-more is switched off. An empty page 1 instead shows
            // the empty view and clears the list.
            if (start == 1) {
                emptyUnifyOrderList.show("暂无订单哦");
                mOrders.clear();
                mAdapter.notifyDataSetChanged();
            } else {
                srlUnifyList.setLoadmoreFinished(true);
            }
        }


    }

    private void onConsultListRequestFailed() {
        srlUnifyList.finishRefresh();
        srlUnifyList.finishLoadmore();
        dismissWaitDialog();

        // The error view is shown whatever page failed, and its retry button reloads from page 1.
        statusUnifyOrderList.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                refresh();
            }
        });
    }


    private void onDeleteClick(int position) {

        // A null row shows an error toast and nothing is deleted.
        if (mOrders.get(position) == null) {
            showToast("订单出错");
            return;
        }

        // Read into finals now because the dialog's callback runs later and needs these values.
        final String unifyNo = mOrders.get(position).getUnifyNo();
        final int unifyType = mOrders.get(position).getUnifyType();

        if (TextUtils.isEmpty(unifyNo)) {
            showToast("订单号不存在");
            return;
        }

        new AskDialog.Builder(getContext())
                .title("提示")
                .tip("确定删除该订单？")
                .ensureText("确定")
                .cancelText("取消")
                .addEnsureListener(new AskDialog.OnEnsureListener() {
                    @Override
                    public void onEnsure() {
                        // The delete request is sent only when the user confirms; cancelling does
                        // nothing.
                        deleteUnifyOrder(unifyNo, unifyType);
                    }
                })
                .show();

    }

    private void deleteUnifyOrder(String unifyNo, int unifyType) {

        // deleteManagerOrder takes the order type first and the order number second.
        JSONObject object = RequestParameter.deleteManagerOrder(unifyType, unifyNo);
        App.getInstance().getKuaiGeApi()
                .deleteManagerOrder(object)
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<BaseResutInfo>() {

                    @Override
                    public void onSuccess(BaseResutInfo baseResutInfo) {
                        // The wait dialog stays up until the list reload's success or failure
                        // handler dismisses it.
                        showWaitDialog();
                        //通知订单状态改变
                        EventBus.getDefault().post(new OrderStateChangeEvent());
                        // Reloads from page 1 so the deleted order disappears from the list.
                        refresh();
                    }

                    @Override
                    public void onFailed(BaseResutInfo baseResutInfo) {
                        // Shows the server's message when there is one, otherwise a generic
                        // failure toast.
                        if (TextUtils.isEmpty(baseResutInfo.msg)) {
                            showToast("删除失败");
                        }else{
                            showToast(baseResutInfo.msg);
                        }

                    }
                });
    }


    /**
     * Searching again with the same keyword returns early without a request; a new keyword is
     * stored and reloads from page 1 under a new sequence value.
     */
    public void search(String keyWord) {
        if (keyWord.equals(mKeyWord)) {
            return;
        }

        mKeyWord = keyWord;

        refresh();

    }
}
