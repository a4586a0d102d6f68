package com.welnozo.android.function.business.main.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.eventbus.NeedRefreshOrderCountEvent;
import com.welnozo.android.eventbus.OrderStateChangeEvent;
import com.welnozo.android.function.business.appoint.activity.ManagerAppointDetailAct;
import com.welnozo.android.function.business.appoint.adapter.ManagerAppointAdapter;
import com.welnozo.android.function.business.base.BaseLazyFragment;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.function.business.consult.activity.ManagerConsultDetailAct;
import com.welnozo.android.function.business.consult.adapter.ManagerConsultAdapter;
import com.welnozo.android.function.business.listener.OnOrderItemOperateListener;
import com.welnozo.android.function.business.order.activity.ManagerOrderDetailAct;
import com.welnozo.android.function.business.order.adapter.ManagerOrderAdapter;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.ManagerAppoint;
import com.welnozo.android.request.bean.ManagerConsult;
import com.welnozo.android.request.bean.ManagerOrder;
import com.welnozo.android.request.bean.ManagerTodoTask;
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

/**
 * Description 待办
 */
public class TodoChildFrg extends BaseLazyFragment {
    /**
     * Bundle key for the list kind: create stores it, and initVar reads it with -1 as the default
     * when it is absent.
     */
    public static final String EXTRA_TODO_TYPE = "todo_type";

    @Bind(R.id.srl_unify_list)
    SmartRefreshLayout srlUnifyList;
    @Bind(R.id.rv_unify_order)
    RecyclerView rvUnifyOrder;
    @Bind(R.id.empty_unify_order_list)
    DataEmptyView emptyUnifyOrderList;
    @Bind(R.id.status_unify_order_list)
    StatusView statusUnifyOrderList;

    private LinearLayoutManager mLayoutManager;
    private List<ManagerConsult> mConsults;
    private ManagerConsultAdapter mConsultAdapter;
    private List<ManagerAppoint> mAppoints;
    private ManagerAppointAdapter mAppointAdapter;
    private List<ManagerOrder> mOrders;
    private ManagerOrderAdapter mOrderAdapter;


    /**
     * Stays -1 without arguments, and any value other than 0, 1 or 2 leaves all three adapters
     * null, so no list is attached and a successful load only shows the empty view.
     */
    private int mTodoType = -1;
    /**
     * One-based page number for the next request; each bind method increments it only after a
     * non-empty page, and refresh resets it to 1. Example: after two full pages start is 3, and an
     * empty third page marks load-more finished without changing start.
     */
    private int start = 1;
    private int pageSize = 10;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_unify_order;
    }

    /**
     * Passes the type through fragment arguments, which the platform keeps when it recreates the
     * fragment, rather than through a field set by the caller.
     */
    public static TodoChildFrg create(int todoType) {
        TodoChildFrg frg = new TodoChildFrg();

        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_TODO_TYPE, todoType);
        frg.setArguments(bundle);

        return frg;
    }


    @Override
    protected void initVar() {
        if (getArguments() != null) {
            mTodoType = getArguments().getInt(EXTRA_TODO_TYPE, -1);
        }
        // Only the pair for the chosen type is created, and the other lists and adapters stay null
        // for this instance.
        if (mTodoType == 0) {
            mConsults = new ArrayList<>();
            mConsultAdapter = new ManagerConsultAdapter(mAct, mConsults);
        } else if (mTodoType == 1) {
            mAppoints = new ArrayList<>();
            mAppointAdapter = new ManagerAppointAdapter(mAct, mAppoints);
        } else if (mTodoType == 2) {
            mOrders = new ArrayList<>();
            mOrderAdapter = new ManagerOrderAdapter(mAct, mOrders);
        }
        mLayoutManager = new LinearLayoutManager(mAct);
    }

    @Override
    protected void initView() {
        rvUnifyOrder.setLayoutManager(mLayoutManager);
        if (mTodoType == 0) {
            rvUnifyOrder.setAdapter(mConsultAdapter);
        } else if (mTodoType == 1) {
            rvUnifyOrder.setAdapter(mAppointAdapter);
        } else if (mTodoType == 2) {
            rvUnifyOrder.setAdapter(mOrderAdapter);
        }
    }

    @Override
    protected void initEvent() {
        // Pull-down restarts from page 1, while pull-up below requests the current start page
        // without resetting it, so new items are appended.
        srlUnifyList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        srlUnifyList.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                requestTodoTaskList();
            }
        });

        if (mTodoType == 0) {
            rvUnifyOrder.setAdapter(mConsultAdapter);
            mConsultAdapter.setOnItemClickListener(new OnItemClickListener() {

                @Override
                public void onItemClick(int position, View view) {
                    // position indexes mConsults, which is the same list the adapter displays.
                    ManagerConsultDetailAct.startAct(mAct, mConsults.get(position).getInquiryNo());
                }
            });
        } else if (mTodoType == 1) {
            rvUnifyOrder.setAdapter(mAppointAdapter);
            mAppointAdapter.setOnItemClickListener(new OnItemClickListener() {

                @Override
                public void onItemClick(int position, View view) {
                    ManagerAppointDetailAct.startAct(mAct, mAppoints.get(position).getAppointNo());
                }
            });
        } else if (mTodoType == 2) {
            rvUnifyOrder.setAdapter(mOrderAdapter);
            mOrderAdapter.setOnItemClickListener(new OnItemClickListener() {

                @Override
                public void onItemClick(int position, View view) {
                    ManagerOrderDetailAct.startAct(mAct, mOrders.get(position).getUnifyNo());
                }
            });

            // Only the first button is wired, and it leads to deletion of the order at that
            // position.
            mOrderAdapter.setOnItemOperateListener(new OnOrderItemOperateListener() {
                @Override
                public void onFirstBtnOperating(View view, int position) {
                    onDeleteClick(position);
                }

                @Override
                public void onSecondBtnOperating(View view, int position) {

                }

                @Override
                public void onThirdBtnOperating(View view, int position) {

                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 each time the fragment resumes while visible, so the list is current
        // whenever the user returns to it.
        if (this.getUserVisibleHint()) {
            refresh();
        }
    }

    @Override
    protected void lazyLoad() {
        setIsAlwaysLoad(true);
        // The full-screen loading state is shown here and on error retry; other refreshes rely on
        // the refresh layout's own indicator.
        statusUnifyOrderList.showLoading();
        refresh();
    }

    private void refresh() {
        // Re-enables load-more, which an earlier empty page may have switched off, and every
        // refresh also posts a request for the order counts to be refreshed.
        start = 1;
        srlUnifyList.setLoadmoreFinished(false);
        requestTodoTaskList();
        EventBus.getDefault().post(new NeedRefreshOrderCountEvent());
    }

    /**
     * 待办任务列表
     */
    private void requestTodoTaskList() {
        // Requests page start of size pageSize for mTodoType; business failures and transport
        // errors both end in the same failure handler below.
        App.getInstance().getKuaiGeApi().getPending(RequestParameter.getPending(mTodoType, start, pageSize))
                .compose(App.getInstance().<BaseDataRequestInfo<ManagerTodoTask>>applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<ManagerTodoTask>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<ManagerTodoTask> data) {
                        onTodoTaskListRequestSucceed(data);
                    }

                    @Override
                    public void onFailed(BaseResutInfo baseResutInfo) {
                        onTodoTaskListRequestFailed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Keeps the base subscriber's error handling, then resets the list UI like
                        // a business failure.
                        super.onError(e);
                        onTodoTaskListRequestFailed();
                    }
                });
    }


    private void onTodoTaskListRequestSucceed(BaseDataRequestInfo<ManagerTodoTask> data) {
        // Both indicators are finished whichever gesture started the request, and the wait dialog
        // opened after a delete is closed here too.
        srlUnifyList.finishRefresh();
        srlUnifyList.finishLoadmore();
        dismissWaitDialog();
        statusUnifyOrderList.hide();
        switch (mTodoType) {
            case 0:
                bindConsultList(data);
                break;
            case 1:
                bindAppointList(data);
                break;
            case 2:
                bindOrderList(data);
                break;
            // An unknown type has no list to bind, so only the empty view is shown.
            default:
                emptyUnifyOrderList.show("暂无数据");
                break;
        }
    }

    private void onTodoTaskListRequestFailed() {
        srlUnifyList.finishRefresh();
        srlUnifyList.finishLoadmore();
        dismissWaitDialog();
        // Retry shows the loading state again and restarts from page 1, so the page that failed is
        // not resumed.
        statusUnifyOrderList.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                statusUnifyOrderList.showLoading();
                refresh();
            }
        });
    }

    /**
     * 绑定数据 咨询集合
     */
    private void bindConsultList(BaseDataRequestInfo<ManagerTodoTask> data) {
        // A page counts as data only when the payload, its consult list and at least one entry are
        // all present.
        if (data.getData() != null && data.getData().getInquiries() != null && data.getData().getInquiries().size() > 0) {
            emptyUnifyOrderList.hide();
            // The first page replaces what was shown, and later pages are appended.
            if (start == 1) {
                mConsults.clear();
            }
            mConsults.addAll(data.getData().getInquiries());
            mConsultAdapter.notifyDataSetChanged();
            start++;
        } else {
            // An empty first page clears old items and shows the empty view, while an empty later
            // page only stops further load-more.
            if (start == 1) {
                emptyUnifyOrderList.show("暂无咨询哦");
                mConsults.clear();
                mConsultAdapter.notifyDataSetChanged();
            } else {
                srlUnifyList.setLoadmoreFinished(true);
            }
        }
    }

    /**
     * 绑定数据 预约集合
     */
    private void bindAppointList(BaseDataRequestInfo<ManagerTodoTask> data) {
        // Uses the same paging and empty rules as bindConsultList, applied to appointments.
        if (data.getData() != null && data.getData().getAppoints() != null && data.getData().getAppoints().size() > 0) {
            emptyUnifyOrderList.hide();
            if (start == 1) {
                mAppoints.clear();
            }
            mAppoints.addAll(data.getData().getAppoints());
            mAppointAdapter.notifyDataSetChanged();
            start++;
        } else {
            if (start == 1) {
                emptyUnifyOrderList.show("暂无预约哦");
                mAppoints.clear();
                mAppointAdapter.notifyDataSetChanged();
            } else {
                srlUnifyList.setLoadmoreFinished(true);
            }
        }
    }

    /**
     * 绑定数据 订单集合
     */
    private void bindOrderList(BaseDataRequestInfo<ManagerTodoTask> data) {
        // Uses the same paging and empty rules as bindConsultList, applied to orders, which also
        // back the delete flow.
        if (data.getData() != null && data.getData().getOrders() != null && data.getData().getOrders().size() > 0) {
            emptyUnifyOrderList.hide();
            if (start == 1) {
                mOrders.clear();
            }
            mOrders.addAll(data.getData().getOrders());
            mOrderAdapter.notifyDataSetChanged();
            start++;
        } else {
            if (start == 1) {
                emptyUnifyOrderList.show("暂无订单哦");
                mOrders.clear();
                mOrderAdapter.notifyDataSetChanged();
            } else {
                srlUnifyList.setLoadmoreFinished(true);
            }
        }
    }

    /**
     * 删除按钮点击
     */
    private void onDeleteClick(int position) {
        // A null entry at the tapped position ends the flow with a toast before any of its fields
        // are read.
        if (mOrders.get(position) == null) {
            showToast("订单出错");
            return;
        }
        // Number and type are copied before the dialog opens, so confirming deletes the tapped
        // order even if the list reloads while the dialog is showing.
        String unifyNo = mOrders.get(position).getUnifyNo();
        int unifyType = mOrders.get(position).getUnifyType();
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

    /**
     * 删除订单
     */
    private void deleteUnifyOrder(String unifyNo, int unifyType) {
        // The parameters are built from the type and number captured in onDeleteClick.
        JSONObject object = RequestParameter.deleteManagerOrder(unifyType, unifyNo);
        App.getInstance().getKuaiGeApi().deleteManagerOrder(object)
                .compose(App.getInstance().<BaseResutInfo>applySchedulers())
                .subscribe(new BaseSubscriber<BaseResutInfo>() {
                    @Override
                    public void onSuccess(BaseResutInfo data) {

                        // The wait dialog stays up until the following list request succeeds or
                        // fails, and the event lets other listeners react to the change before
                        // paging restarts at 1.
                        showWaitDialog();
                        EventBus.getDefault().post(new OrderStateChangeEvent());
                        refresh();
                    }

                    @Override
                    public void onFailed(BaseResutInfo baseResutInfo) {
                        // Shows the server's message when there is one, otherwise a generic
                        // failure toast; transport errors go to the base subscriber's onError.
                        if (TextUtils.isEmpty(baseResutInfo.msg)) {
                            showToast("删除失败");
                        } else {
                            showToast(baseResutInfo.msg);
                        }
                    }
                });
    }
}
