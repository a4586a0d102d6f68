/*
 * Loads an expert's unify orders from the API one page at a time, filtered by order type and
 * keyword, and shows them in a pull-to-refresh list. A tap opens chat, the appointment detail or
 * the order detail depending on the order's type, and any of the three delete buttons deletes the
 * order after confirmation. createFrg stores the type, initVar reads it and builds the adapter
 * over a shared list, and initView only sets up the RecyclerView; the first load happens in
 * lazyLoad. refresh resets to page 1 and calls requestUnifyOrder, and each response is applied
 * when it arrives by the success or failure handler. A successful delete broadcasts an
 * OrderStateChangeEvent and reloads.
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
import com.welnozo.android.function.addition.AppConstant;
import com.welnozo.android.function.business.appoint.activity.ExpertAppointDetailAct;
import com.welnozo.android.function.business.base.BaseLazyFragment;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.function.business.order.activity.ExpertOrderDetailAct;
import com.welnozo.android.function.business.order.adapter.ExpertUnifyOrderAdapter;
import com.welnozo.android.function.external.easemob.activity.ChatActivity;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.UnifyOrder;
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

public class UnifyOrderListFragment extends BaseLazyFragment {

    /**
     * Argument key written by createFrg and read in initVar.
     */
    public static final String KEY_UNIFY_ORDER_TYPE = "unify_order_type";


    @Bind(R.id.rv_unify_order)
    RecyclerView rvUnifyOrder;

    @Bind(R.id.empty_unify_order)
    DataEmptyView emptyUnifyOrder;
    @Bind(R.id.srl_unify_order)
    SmartRefreshLayout srlUnifyOrder;
    @Bind(R.id.status_unify_order)
    StatusView statusUnifyOrder;
    /**
     * The adapter holds this same instance, so the list is changed in place and the adapter is
     * then notified.
     */
    private List<UnifyOrder> unifyOrders;
    private ExpertUnifyOrderAdapter adapter;
    /**
     * One-based page number of the next request; refresh resets it to 1 and each non-empty page
     * advances it by one.
     */
    private int start = 1;
    private int pageSize = 10;

    /**
     * Filter sent with each request; it stays 0 when the arguments lack the key.
     */
    private int unifyOrderType = 0;
    /**
     * Starts empty, so the first search with a non-empty keyword triggers a reload.
     */
    private String keyWord = "";


    public static UnifyOrderListFragment createFrg(int orderType) {
        UnifyOrderListFragment fragment = new UnifyOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_UNIFY_ORDER_TYPE, orderType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.order_frg_unify_order_list;
    }

    @Override
    protected void initVar() {
        if (getArguments() != null) {
            unifyOrderType = getArguments().getInt(KEY_UNIFY_ORDER_TYPE, 0);
        }

        unifyOrders = new ArrayList<>();
        adapter = new ExpertUnifyOrderAdapter(getContext(), unifyOrders);
    }



    @Override
    protected void initView() {
        // No request starts here; lazyLoad performs the first load.
        rvUnifyOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        rvUnifyOrder.setAdapter(adapter);
        rvUnifyOrder.setNestedScrollingEnabled(false);


    }



    @Override
    protected void initEvent() {
        srlUnifyOrder.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();

            }
        });

        srlUnifyOrder.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {

                // Load-more requests the page at the current start without resetting it.
                requestUnifyOrder();

            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                onListItemClick(unifyOrders.get(position));
            }
        });

        // The consult, appointment and order delete buttons all lead to the same confirmation and
        // delete path.
        adapter.setOperateBtnClickListener(new ExpertUnifyOrderAdapter.OnOperateBtnClickListener() {
            @Override
            public void onConsultDelete(int position) {
                onDeleteClick(position);
            }

            @Override
            public void onAppointDelete(int position) {
                onDeleteClick(position);
            }

            @Override
            public void onOrderDelete(int position) {
                onDeleteClick(position);
            }
        });

    }

    @Override
    protected void lazyLoad() {
        setIsAlwaysLoad(true);
        // The loading state stays until the first response hides it or replaces it with the error
        // view.
        statusUnifyOrder.showLoading();
        refresh();
    }

    private void requestUnifyOrder() {

        // The parameters are passed in the order page, page size, type, keyword.
        JSONObject object = RequestParameter.getUnifyOrderList500(start, pageSize, unifyOrderType, keyWord);
        App.getInstance().getKuaiGeApi().getUnifyOrderList500(object)
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<List<UnifyOrder>>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<List<UnifyOrder>> listBaseDataRequestInfo) {
                        onUnifyOrderRequestSucceeded(listBaseDataRequestInfo);
                    }

                    @Override
                    public void onFailed(BaseResutInfo saasRequestInfo) {
                        onUnifyOrderRequestFailed(saasRequestInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });
    }


    /**
     * The row is read from unifyOrders, so the position must be a valid index in the list the
     * adapter shows.
     */
    private void onDeleteClick(int position) {

        // A null row shows an error toast and nothing is deleted.
        if (unifyOrders.get(position) == null) {
            showToast("订单出错");
            return;
        }

        // Read into finals now for the dialog's callback, which runs later.
        final String unifyNo = unifyOrders.get(position).getUnifyNo();
        final int unifyType = unifyOrders.get(position).getUnifyType();

        // An order without a unifyNo cannot be deleted; a toast is shown instead of the dialog.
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
                        deleteUnifyOrder(unifyNo, unifyType);
                    }
                })
                .show();

    }

    private void deleteUnifyOrder(String unifyNo, int unifyType) {

        // deleteUnifyOrder takes the order number first and the type second.
        JSONObject object = RequestParameter.deleteUnifyOrder(unifyNo, unifyType);
        App.getInstance().getKuaiGeApi()
                .deleteUnifyOrder(object)
                .compose(App.getInstance().applySchedulers())
                .subscribe(new BaseSubscriber<BaseResutInfo>() {

                    @Override
                    public void onSuccess(BaseResutInfo baseResutInfo) {
                        // The dialog stays open until the reload's success or failure handler
                        // dismisses it.
                        showWaitDialog();
                        //通知订单状态改变
                        EventBus.getDefault().post(new OrderStateChangeEvent());
                        // Reloads from page 1 so the deleted order is no longer listed.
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

    private void onUnifyOrderRequestSucceeded(BaseDataRequestInfo<List<UnifyOrder>> saasRequestInfo) {
        // Both indicators are stopped because either a pull or a load-more may have started this
        // request.
        srlUnifyOrder.finishRefresh();
        srlUnifyOrder.finishLoadmore();
        dismissWaitDialog();
        statusUnifyOrder.hide();

        if (saasRequestInfo.getData() != null && saasRequestInfo.getData().size() > 0) {
            emptyUnifyOrder.hide();
            // Page 1 replaces the list; later pages are appended to it.
            if (start == 1) {
                unifyOrders.clear();
            }

            unifyOrders.addAll(saasRequestInfo.getData());
            adapter.notifyDataSetChanged();
            // Example: after pages 1 and 2 are loaded, start is 3 and the next load-more asks for
            // page 3.
            start++;


        } else {
            // An empty page 1 shows the empty view with its icon; an empty later page switches
            // load-more off, because the previous page was the last one with data.
            if (start == 1) {
                emptyUnifyOrder.show("暂无跟进", R.mipmap.icon_common_status_empty_order);
            } else {
                srlUnifyOrder.setLoadmoreFinished(true);
            }
        }
    }


    private void onUnifyOrderRequestFailed(BaseResutInfo saasRequestInfo) {
        srlUnifyOrder.finishRefresh();
        srlUnifyOrder.finishLoadmore();
        dismissWaitDialog();
        emptyUnifyOrder.hide();
        // A failed first page gets the full error view with a retry button; a failed later page
        // keeps the rows already shown and only shows a toast.
        if (start == 1) {
            statusUnifyOrder.showError(new StatusView.Button.OnClickListener() {
                @Override
                public void onClick() {
                    // Retry shows the loading state again before reloading from page 1.
                    statusUnifyOrder.showLoading();
                    refresh();
                }
            });
        } else {
            showToast("网络出错，请重试");
        }
    }


    private void onListItemClick(UnifyOrder fragmentUnifyOrder) {

        // Consult and wait-appoint orders open chat with the order's EaseMob user name,
        // appointments open their detail only when unifyNo is non-null, and orders open the order
        // detail; any other type does nothing.
        switch (fragmentUnifyOrder.getUnifyType()) {
            case AppConstant.UnifyOrder.UNIFY_ORDER_TYPE_CONSULT:
            case AppConstant.UnifyOrder.UNIFY_ORDER_TYPE_WAIT_APPOINT:{
                ChatActivity.startAct(mAct, fragmentUnifyOrder.getEaseMobUserName());
                break;
            }
            case AppConstant.UnifyOrder.UNIFY_ORDER_TYPE_APPOINT:

                if (fragmentUnifyOrder.getUnifyNo() != null) {
                    ExpertAppointDetailAct.startAct(mAct, fragmentUnifyOrder.getUnifyNo());

                } else {
                    showToast("暂无预约详情");
                }

                break;
            case AppConstant.UnifyOrder.UNIFY_ORDER_TYPE_ORDER:

                ExpertOrderDetailAct.startAct(mAct, fragmentUnifyOrder.getUnifyNo());

                break;
        }


    }

    private void refresh() {
        // Re-enables load-more, which an earlier empty page may have switched off, before
        // reloading page 1.
        srlUnifyOrder.setLoadmoreFinished(false);
        start = 1;
        requestUnifyOrder();
    }

    public void search(String keyWord) {
        // An unchanged keyword returns early without a request; a new one is stored and reloads
        // from page 1.
        if (this.keyWord.equals(keyWord)) {
            return;
        }
        this.keyWord = keyWord;

        refresh();

    }
}
