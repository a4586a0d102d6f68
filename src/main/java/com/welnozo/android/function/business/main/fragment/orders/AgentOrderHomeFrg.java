/*
 * Shows an agent's order home: four count badges, a recent-order list, liked products and browsed
 * products, all drawn from one summary sent by the server. requestOrderUnifyCase fetches that
 * summary on the first lazy load, on resume while visible, on pull-to-refresh, from the error
 * view's retry button and after a repeal, delete or sign request answers. A non-null summary is
 * stored in mOrderUnifyCase, and refreshView redraws every section from it. Row buttons from the
 * order adapter either open other screens or show a confirm dialog. The dialog's ensure button
 * sends a request through the same App API chain, with a wait dialog up until the reply comes.
 */
package com.welnozo.android.function.business.main.fragment.orders;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.eventbus.PretrialConfirmEvent;
import com.welnozo.android.function.addition.SpManager;
import com.welnozo.android.function.addition.UserAccountManager;
import com.welnozo.android.function.business.base.BaseLazyFragment;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.function.business.main.adapter.AgentUnifyOrderAdapter;
import com.welnozo.android.function.business.order.activity.AgentOrderRateActivity;
import com.welnozo.android.function.business.order.activity.AgentUnifyOrderListActivity460;
import com.welnozo.android.function.business.order.activity.OrderDetailAct;
import com.welnozo.android.function.business.order.listener.OnUnifyOrderEventListener;
import com.welnozo.android.function.business.pretrial.activity.PretrialApplyAct;
import com.welnozo.android.function.business.pretrial.activity.PretrialDetailActivity;
import com.welnozo.android.function.business.product.activity.BrowserProductActivity;
import com.welnozo.android.function.business.product.activity.FavoriteProductActivity;
import com.welnozo.android.function.business.product.activity.ProductDetailAct500;
import com.welnozo.android.function.business.product.adapter.NormalProductAdapter;
import com.welnozo.android.function.external.easemob.activity.ChatActivity;
import com.welnozo.android.function.external.easemob.activity.CustomerChatActivity;
import com.welnozo.android.function.external.easemob.manager.EaseManager;
import com.welnozo.android.net.ResultCode;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.AffirmLoanInfo;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.EaseMobAccount;
import com.welnozo.android.request.bean.EaseMobAccountInfo;
import com.welnozo.android.request.bean.LoanOrderUnify;
import com.welnozo.android.request.bean.LoanOrderUnifyCase;
import com.welnozo.android.request.bean.LoanProduct;
import com.welnozo.android.request.bean.ProcessingOrder;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.dialog.AskDialog;
import com.welnozo.android.widget.supertextview.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements OnUnifyOrderEventListener so the recent-order adapter can pass row button presses
 * back here by position. Each handler indexes mOrderUnifies with that position, so the adapter's
 * data and this field must stay the same list.
 */
public class AgentOrderHomeFrg extends BaseLazyFragment implements OnUnifyOrderEventListener {


    @Bind(R.id.nsc_agent_order_home)
    NestedScrollView nscAgentOrderHome;

    /**
     * Takes no arguments and sets none, so all state comes from the later lifecycle calls and the
     * network.
     */
    public static AgentOrderHomeFrg createFrg() {
        AgentOrderHomeFrg frg = new AgentOrderHomeFrg();


        return frg;
    }


    @Bind(R.id.stv_reply)
    SuperTextView stvReply;
    @Bind(R.id.fl_reply)
    FrameLayout flReply;
    @Bind(R.id.stv_appoint)
    SuperTextView stvAppoint;
    @Bind(R.id.fl_appoint)
    FrameLayout flAppoint;
    @Bind(R.id.stv_loan)
    SuperTextView stvLoan;
    @Bind(R.id.fl_loan)
    FrameLayout flLoan;
    @Bind(R.id.stv_evaluate)
    SuperTextView stvEvaluate;
    @Bind(R.id.fl_evaluate)
    FrameLayout flEvaluate;
    @Bind(R.id.fl_all)
    FrameLayout flAll;

    @Bind(R.id.ll_data_container)
    LinearLayout llDataContainer;
    @Bind(R.id.tv_more_order)
    TextView tvMoreOrder;

    @Bind(R.id.rv_order_recent)
    RecyclerView rvOrderRecent;
    @Bind(R.id.ll_order_recent)
    LinearLayout llOrderRecent;


    @Bind(R.id.rv_my_like)
    RecyclerView rvMyLike;
    @Bind(R.id.tv_more_my_like)
    TextView tvMoreMyLike;
    @Bind(R.id.ll_my_like)
    LinearLayout llMyLike;


    @Bind(R.id.rv_my_browser)
    RecyclerView rvMyBrowser;
    @Bind(R.id.tv_more_my_browser)
    TextView tvMoreMyBrowser;
    @Bind(R.id.ll_my_browser)
    LinearLayout llMyBrowser;
    @Bind(R.id.srl_order_unify)
    SmartRefreshLayout srlOrderUnify;

    @Bind(R.id.empty_order)
    DataEmptyView emptyView;
    @Bind(R.id.status_order)
    StatusView statusView;

    /**
     * Backs the recent-order list. initRecentOrder replaces it with the server's list and hands
     * that same object to the adapter. Positions from adapter callbacks therefore index this
     * field.
     */
    private List<LoanOrderUnify> mOrderUnifies;
    /**
     * Liked and browsed product lists read by the item click handlers. The init methods replace
     * them with the server's lists before the adapters receive them.
     */
    private List<LoanProduct> mLikeProducts;
    private List<LoanProduct> mBrowserProducts;
    private AgentUnifyOrderAdapter mAgentUnifyOrderAdapter;
    private NormalProductAdapter mLikeProductAdapter;
    private NormalProductAdapter mBrowserAdapter;
    /**
     * Last non-null summary from the server, null until the first successful request. refreshView
     * and the init methods read it without a null check, so they must run only after it is set.
     */
    private LoanOrderUnifyCase mOrderUnifyCase;
    /**
     * Customer-service account, kept across calls. When UserAccountManager has no data, a value
     * fetched earlier lets a later help request skip the fetch.
     */
    private EaseMobAccount mServiceAccount = null;

    /**
     * The adapters must exist before initView sets them on the RecyclerViews and initEvent
     * registers listeners on them.
     */
    @Override
    protected void initVar() {

        mLikeProducts = new ArrayList<>();
        mBrowserProducts = new ArrayList<>();
        mOrderUnifies = new ArrayList<>();
        mAgentUnifyOrderAdapter = new AgentUnifyOrderAdapter(getContext(), mOrderUnifies,R.layout.item_recent_order_unify);
        mLikeProductAdapter = new NormalProductAdapter(getContext(), mLikeProducts);
        mBrowserAdapter = new NormalProductAdapter(getContext(), mBrowserProducts);

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.frg_agent_order_home;
    }

    @Override
    protected void initView() {
        // Each RecyclerView gets its own LinearLayoutManager, because one layout manager cannot be
        // attached to two RecyclerViews.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        LinearLayoutManager manager1 = new LinearLayoutManager(getActivity());
        LinearLayoutManager manager2 = new LinearLayoutManager(getActivity());

        rvOrderRecent.setLayoutManager(manager);
        rvMyLike.setLayoutManager(manager1);
        rvMyBrowser.setLayoutManager(manager2);

        rvOrderRecent.setAdapter(mAgentUnifyOrderAdapter);
        rvMyLike.setAdapter(mLikeProductAdapter);
        rvMyBrowser.setAdapter(mBrowserAdapter);


        // Load-more is turned off, so the refresh listener set in initEvent is the only gesture on
        // this layout that requests data.
        srlOrderUnify.setEnableLoadmore(false);


        emptyView.setBgColor(R.color.white);
        statusView.setErrorBgColor(R.color.white);
    }


    @Override
    protected void initEvent() {
        // Pull-to-refresh refetches the summary. Every callback of that request calls
        // finishRefresh to end the animation.
        srlOrderUnify.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestOrderUnifyCase();
            }
        });
        // The five tiles open the same list screen: indexes 0 to 3 for the tiles with badges and 4
        // for flAll. tvMoreOrder below passes 4 as well.
        flReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgentUnifyOrderListActivity460.startAct(getActivity(), 0);
            }
        });

        flAppoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgentUnifyOrderListActivity460.startAct(getActivity(), 1);
            }
        });

        flLoan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgentUnifyOrderListActivity460.startAct(getActivity(), 2);
            }
        });

        flEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgentUnifyOrderListActivity460.startAct(getActivity(), 3);
            }
        });
        flAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgentUnifyOrderListActivity460.startAct(getActivity(), 4);
            }
        });


        mAgentUnifyOrderAdapter.addOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The row is read from mOrderUnifies at click time. unifyType 0 opens the pretrial
                // detail, and 1 opens the order detail with the row's order type. Any other value
                // does nothing.
                if (0 == mOrderUnifies.get(position).getUnifyType()) {
                    //跳转到预审详情
                    PretrialDetailActivity.startAct(getActivity(), mOrderUnifies.get(position).getUnifyNo());
                } else if (1 == mOrderUnifies.get(position).getUnifyType()) {
                    //跳转到正式订单
                    OrderDetailAct.startAct(getActivity(), mOrderUnifies.get(position).getUnifyNo(), mOrderUnifies.get(position).getOrderType(), false);

                }
            }
        });

        // Routes the row buttons to the onUnifyOrder methods below, each of which receives only
        // the row position.
        mAgentUnifyOrderAdapter.addOnUnifyOrderEventListener(this);


        // Both product lists open the product detail by id, reading the current mLikeProducts or
        // mBrowserProducts at click time.
        mLikeProductAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                ProductDetailAct500.startAct(getContext(), mLikeProducts.get(position).getProductId());
            }
        });


        mBrowserAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                ProductDetailAct500.startAct(getContext(), mBrowserProducts.get(position).getProductId());
            }
        });

        tvMoreOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgentUnifyOrderListActivity460.startAct(getActivity(), 4);
            }
        });

        tvMoreMyLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FavoriteProductActivity.startAct(getContext());
            }
        });

        tvMoreMyBrowser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrowserProductActivity.startAct(getActivity());
            }
        });
    }

    /**
     * Shows the loading state before the first request. onMyNext hides it again, or onError
     * replaces it with the error view.
     */
    @Override
    protected void lazyLoad() {
        setIsAlwaysLoad(true);
        statusView.showLoading();
        requestOrderUnifyCase();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches each time the fragment resumes while visible, so counts and lists are current
        // after coming back from another screen.
        if (getUserVisibleHint()) {
            requestOrderUnifyCase();
        }

    }

    /**
     * Precondition: mOrderUnifyCase is non-null, and only onMyNext calls this after checking.
     * Example: 0 browses, 0 likes and 0 orders sum to 0, so the container hides and the empty view
     * shows. The badges above and the three section methods below still run in that case.
     */
    private void refreshView() {
        //init  status
        setRedPoint(stvReply, mOrderUnifyCase.getNoReplies());
        setRedPoint(stvAppoint, mOrderUnifyCase.getNoAppoints());
        setRedPoint(stvLoan, mOrderUnifyCase.getNoLoans());
        setRedPoint(stvEvaluate, mOrderUnifyCase.getNoEvaluates());

        if (mOrderUnifyCase.getMineBrowses() + mOrderUnifyCase.getMineLikes() + mOrderUnifyCase.getMineOrders() == 0) {
            llDataContainer.setVisibility(View.GONE);
            showEmptyView();
        } else {
            llDataContainer.setVisibility(View.VISIBLE);
            emptyView.hide();
        }

        initRecentOrder();
        initLikeProduct();
        initBrowserProduct();


    }


    /**
     * Example: count 0 or below clears and hides the badge. 7 shows "7", and any count of 99 or
     * more shows an ellipsis instead of digits.
     */
    private void setRedPoint(TextView view, int count) {
        if (count <= 0) {
            view.setText("");
            view.setVisibility(View.GONE);
            return;
        } else {
            String countText = count + "";
            if (count >= 99) countText = "…";
            view.setVisibility(View.VISIBLE);
            view.setText(countText);
        }

    }

    /**
     * A null list hides the section and returns before mOrderUnifies changes. Row callbacks then
     * keep indexing the previous list.
     */
    private void initRecentOrder() {
        if (mOrderUnifyCase.getUnifyOrders()== null) {
            llOrderRecent.setVisibility(View.GONE);
            return;
        } else {
            llOrderRecent.setVisibility(View.VISIBLE);
        }
        mOrderUnifies = mOrderUnifyCase.getUnifyOrders();
        // The more link follows the total order count, not the list length. getMineOrders() of 4
        // shows it, and 3 hides it.
        if (mOrderUnifyCase.getMineOrders() <= 3) {
            tvMoreOrder.setVisibility(View.GONE);
        } else {
            tvMoreOrder.setVisibility(View.VISIBLE);
        }
        // Giving the adapter the same list object keeps adapter positions and mOrderUnifies in
        // step for the callbacks.
        mAgentUnifyOrderAdapter.setNewData(mOrderUnifies);
        mAgentUnifyOrderAdapter.notifyDataSetChanged();


    }


    /**
     * Same null and more-link rules as initRecentOrder, using getMineLikes(). Here the list
     * reaches the adapter through addAll rather than setNewData.
     */
    private void initLikeProduct() {
        if (mOrderUnifyCase.getLikeProducts() == null) {
            llMyLike.setVisibility(View.GONE);
            return;
        } else {
            mLikeProducts = mOrderUnifyCase.getLikeProducts();
            llMyLike.setVisibility(View.VISIBLE);
        }
        if (mOrderUnifyCase.getMineLikes() <= 3) {
            tvMoreMyLike.setVisibility(View.GONE);
        } else {
            tvMoreMyLike.setVisibility(View.VISIBLE);
        }

        mLikeProductAdapter.addAll(mLikeProducts);
        mLikeProductAdapter.notifyDataSetChanged();

    }

    /**
     * Mirrors initLikeProduct for browsed products, with the more link decided by
     * getMineBrowses().
     */
    private void initBrowserProduct() {
        if (mOrderUnifyCase.getBrowseProducts() == null) {
            llMyBrowser.setVisibility(View.GONE);
            return;
        } else {
            llMyBrowser.setVisibility(View.VISIBLE);
            mBrowserProducts = mOrderUnifyCase.getBrowseProducts();
        }

        if (mOrderUnifyCase.getMineBrowses() <= 3) {
            tvMoreMyBrowser.setVisibility(View.GONE);
        } else {
            tvMoreMyBrowser.setVisibility(View.VISIBLE);
        }
        mBrowserAdapter.addAll(mBrowserProducts);
        mBrowserAdapter.notifyDataSetChanged();


    }


    /**
     * Cancel, urge and sign read the order number at press time and pass only that string on.
     */
    @Override
    public void onUnifyOrderCancel(int position) {
        showRepealConfirmDialog(mOrderUnifies.get(position).getUnifyNo());
    }

    @Override
    public void onUnifyOrderDelete(int position) {
        // Only the position is passed here. showDeleteConfirmDialog looks up the order in
        // mOrderUnifies when the dialog opens.
        showDeleteConfirmDialog(position);
    }

    @Override
    public void onUnifyOrderUrge(int position) {
        // The urge request is always sent with type 0 from this screen.
        requestPretrialUrge(mOrderUnifies.get(position).getUnifyNo(), 0);
    }

    @Override
    public void onUnifyOrderPretrialAgain(int position) {
        jumpToPretrialApply(position);
    }

    @Override
    public void onUnifyOrderSign(int position) {
        showPretrialAffirmDialog(mOrderUnifies.get(position).getUnifyNo());
    }

    @Override
    public void onUnifyOrderEvaluation(int position) {
        // Evaluation applies only to rows of unifyType 1, the same type that opens the order
        // detail. Other rows return without action.
        if (1 != mOrderUnifies.get(position).getUnifyType()) return;
        AgentOrderRateActivity.startAct(getContext(), mOrderUnifies.get(position).getUnifyNo(), mOrderUnifies.get(position).getOrderType());
    }

    @Override
    public void onUnifyOrderHelp(int position) {
        showServiceHelpDialog();
    }

    private void showEmptyView() {
        emptyView.show("您还没有订单哦~", R.mipmap.icon_common_status_empty_data);
    }

    /**
     * The retry button calls requestOrderUnifyCase directly. The next onMyNext hides statusView
     * again.
     */
    private void showErrorView() {
        statusView.showError(new StatusView.Button("点击刷新", new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                requestOrderUnifyCase();
            }
        }));
    }

    /**
     * Sends the saved location city code and runs on the schedulers supplied by App. Replies that
     * isFunc1Success refuses are dropped. A request may have been started by pull-to-refresh, so
     * each callback ends that animation.
     */
    private void requestOrderUnifyCase() {
        App.getInstance()
                .getKuaiGeApi()
                .getLoanOrderUnifyCase(RequestParameter.getLoanOrderUnifyCase(SpManager.getInstance().getLocationCityCode()))
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BaseDataRequestInfo<LoanOrderUnifyCase>>() {
                    @Override
                    protected void onMyNext(BaseDataRequestInfo<LoanOrderUnifyCase> loanOrderUnifyBaseDataRequestInfo) {

                        srlOrderUnify.finishRefresh();
                        statusView.hide();
                        // A null payload is treated like having no orders: the container hides and
                        // the empty view shows, while mOrderUnifyCase keeps its earlier value.
                        if (loanOrderUnifyBaseDataRequestInfo.getData() == null) {
                            llDataContainer.setVisibility(View.GONE);
                            showEmptyView();
                        } else {
                            emptyView.hide();
                            llDataContainer.setVisibility(View.VISIBLE);
                            mOrderUnifyCase = loanOrderUnifyBaseDataRequestInfo.getData();
                            refreshView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, the error view with its retry button takes the place of both
                        // the data container and the empty view.
                        srlOrderUnify.finishRefresh();
                        emptyView.hide();
                        showErrorView();
                        llDataContainer.setVisibility(View.GONE);
                        super.onError(e);
                    }

                    @Override
                    public void onCompleted() {
                        // A reply that isFunc1Success refuses reaches neither onMyNext nor onError.
                        srlOrderUnify.finishRefresh();
                    }
                });

    }

    /**
     * 弹窗 是否撤销并删除该订单
     */
    private void showRepealConfirmDialog(String pretrialNo) {
        // The repeal request is sent only after the user confirms, using the number captured when
        // the dialog opened.
        new AskDialog.Builder(getContext())
                .title("是否撤销并删除该订单?")
                .ensureText("撤销并删除")
                .addEnsureListener(new AskDialog.OnEnsureListener() {
                    @Override
                    public void onEnsure() {
                        requestPretrialRepeal(pretrialNo);
                    }
                })
                .show();
    }

    /**
     * 请求：撤销预约申请
     */
    private void requestPretrialRepeal(String pretrialNo) {
        // On success the whole summary is fetched again instead of editing the list, so badges and
        // sections match the server.
        showWaitDialog("正在撤销…");
        JSONObject requestInfo = RequestParameter.repealMinPretrial(pretrialNo);
        App.getInstance()
                .getKuaiGeApi()
                .repealMinPretrial(requestInfo)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BaseResutInfo>() {
                    @Override
                    protected void onMyNext(BaseResutInfo baseResutInfo) {
                        dismissWaitDialog();
                        showToast("撤销成功");
                        requestOrderUnifyCase();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The wait dialog is closed here too, so a failed request does not leave
                        // it showing.
                        dismissWaitDialog();
                        super.onError(e);
                    }
                });
    }

    /**
     * 弹窗 是否删除订单
     */
    private void showDeleteConfirmDialog(final int position) {
        // The order is captured before the dialog shows. deleteUnifyOrder then gets this order
        // even if a refresh replaces mOrderUnifies while the dialog is open.
        final LoanOrderUnify order = mOrderUnifies.get(position);
        new AskDialog.Builder(getContext())
                .title("是否删除订单?")
                .ensureText("删除")
                .addEnsureListener(new AskDialog.OnEnsureListener() {
                    @Override
                    public void onEnsure() {
                        deleteUnifyOrder(order);
                    }
                })
                .show();
    }

    /**
     * 请求：删除统一订单
     */
    private void deleteUnifyOrder(LoanOrderUnify order) {
        showWaitDialog("正在删除…");
        // The delete request carries both unify type and number, because the same list holds rows
        // of type 0 and type 1.
        JSONObject requestInfo = RequestParameter.deleteOrderUnify(order.getUnifyType(),
                order.getUnifyNo());
        App.getInstance()
                .getKuaiGeApi()
                .deleteOrderUnify(requestInfo)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BaseResutInfo>() {
                    @Override
                    protected void onMyNext(BaseResutInfo baseResutInfo) {
                        dismissWaitDialog();
                        showToast("删除成功");
                        requestOrderUnifyCase();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissWaitDialog();
                        super.onError(e);
                    }
                });
    }

    /**
     * 请求：催促预约审核进度
     */
    private void requestPretrialUrge(String pretrialNo, int type) {
        showWaitDialog("正在提交…");
        JSONObject requestInfo = RequestParameter.urgeMinePretrialNotify(pretrialNo, type);
        App.getInstance()
                .getKuaiGeApi()
                .urgeMinePretrialNotify(requestInfo)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BaseResutInfo>() {
                    @Override
                    protected void onMyNext(BaseResutInfo baseResutInfo) {
                        dismissWaitDialog();
                        // A successful urge shows a follow-up dialog instead of refreshing. Its
                        // ensure button leads to customer service.
                        showPretrialUrgeDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissWaitDialog();
                        super.onError(e);
                    }
                });
    }


    /**
     * 弹窗 已催促回复
     */
    private void showPretrialUrgeDialog() {
        // Both buttons use the same color. Only the ensure button triggers an action.
        new AskDialog.Builder(getContext())
                .title("已通知客服催促客户经理尽快回复，请耐心等候！")
                .ensureText("转人工客服")
                .cancelText("确定")
                .ensureColor(ContextCompat.getColor(getContext(), R.color.color_4e8cee))
                .cancelColor(ContextCompat.getColor(getContext(), R.color.color_4e8cee))
                .addEnsureListener(new AskDialog.OnEnsureListener() {
                    @Override
                    public void onEnsure() {
                        getServiceAccount();
                    }
                })
                .show();
    }
    /*
    * 获取客服账号
    * */
    private void getServiceAccount() {
        // Prefers the account stored in UserAccountManager when that manager has data. Otherwise
        // the field keeps the value from an earlier call. Only when both give null are the
        // accounts fetched from the server; the servicer is then saved and the chat opened.
        if (UserAccountManager.getInstance().getData() != null) {
            mServiceAccount = UserAccountManager.getInstance().getServiceAccount();
        }
        if (mServiceAccount == null) {
            showWaitDialog();
            App.getInstance().getKuaiGeApi().getIMEaseMobAccounts(RequestParameter.getIMEaseMobAccounts()).compose(App.getInstance().applySchedulers()).filter(new isFunc1Success(this))
                    .subscribe(new MySubscriber<EaseMobAccountInfo>() {
                        @Override
                        protected void onMyNext(EaseMobAccountInfo accountInfo) {
                            dismissWaitDialog();
                            if (accountInfo != null && accountInfo.getData() != null) {
                                mServiceAccount = accountInfo.getData().getServicer();
                                UserAccountManager.getInstance().saveServiceAccount(mServiceAccount);
                                jumpToCustomService();

                            } else {
                                showToast("获取客服信息失败，请稍候重试~");

                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Here super.onError runs before the wait dialog is closed, the
                            // reverse of the order used by the other requests.
                            super.onError(e);
                            dismissWaitDialog();
                            showToast("获取客服信息失败，请稍候重试~");
                        }
                    });
        } else {
            jumpToCustomService();
        }


    }

    /*
    * 跳转到客服界面
    * */
    private void jumpToCustomService() {
        // Needs an earlier ChatClient login, and reads mServiceAccount, which getServiceAccount
        // sets before calling here. Without a login, only a toast appears.
        if (ChatClient.getInstance().isLoggedInBefore()) {
            startActivity(new IntentBuilder(mAct)
                    .setTargetClass(CustomerChatActivity.class)
                    .setServiceIMNumber(mServiceAccount.getEaseMobUserName())
                    .setTitleName("融小蜜")
                    .setShowUserNick(true)
                    .build());
        } else {
            showToast("当前尚未登录环形账号，\n请先登录~");
        }
    }

    private void jumpToPretrialApply(int position) {

        // Prefills the apply screen from the row at position. The last three arguments are passed
        // as null and two empty strings.
        PretrialApplyAct.startAct(getContext(),
                mOrderUnifies.get(position).getProductId(),
                mOrderUnifies.get(position).getUnifyNo(),
                mOrderUnifies.get(position).getIdCardNo(),
                mOrderUnifies.get(position).getProductName(),
                mOrderUnifies.get(position).getLoanAmount(),
                mOrderUnifies.get(position).getLoanPeriod(),
                null, "", "");
    }

    /**
     * 弹窗 客服帮助
     */
    private void showServiceHelpDialog() {
        // Offers customer service. Only the ensure button proceeds, through getServiceAccount.
        new AskDialog.Builder(getContext())
                .title(getString(R.string.pretrial_detail_prompt_service_help))
                .cancelText("暂不需要")
                .ensureText("联系小融")
                .ensureColor(ContextCompat.getColor(getContext(), R.color.color_ff643a))
                .cancelColor(ContextCompat.getColor(getContext(), R.color.color_999999))
                .addEnsureListener(new AskDialog.OnEnsureListener() {
                    @Override
                    public void onEnsure() {
                        getServiceAccount();
                    }
                })
                .show();
    }

    /**
     * 弹窗 预约面签
     */
    private void showPretrialAffirmDialog(final String pretrialNo) {
        // Sign-up confirmation. The ensure button sends requestPretrialAffirm with the number
        // captured when the dialog opened.
        new AskDialog.Builder(getContext())
                .title("确认预约面签？")
                .addEnsureListener(new AskDialog.OnEnsureListener() {
                    @Override
                    public void onEnsure() {
                        requestPretrialAffirm(pretrialNo);
                    }
                })
                .show();
    }

    /**
     * 请求：确认我的预中审面签
     */
    private void requestPretrialAffirm(final String pretrialNo) {
        showWaitDialog("请稍候…");
        JSONObject requestInfo = RequestParameter.affirmLoanPretrial(pretrialNo);
        App.getInstance()
                .getKuaiGeApi()
                .affirmLoanPretrial(requestInfo)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<AffirmLoanInfo>() {
                    @Override
                    protected void onMyNext(AffirmLoanInfo baseReultInfo) {
                        dismissWaitDialog();
                        // Checks the reply's own code with ResultCode on top of the filter. On
                        // success it posts PretrialConfirmEvent on the default EventBus. When data
                        // is present, it also sends an order message to the channel account and
                        // then opens the chat with that account.
                        if (baseReultInfo != null && ResultCode.isSuccess(baseReultInfo.code)) {
                            showToast("预约成功");
                            EventBus.getDefault().post(new PretrialConfirmEvent());

                            ProcessingOrder order = baseReultInfo.getData();
                            if (order != null) {
                                String leadAccount = order.getChannleEaseMobAccount();
                                EaseManager.sendOrderRepublishMessage(leadAccount, order);
                                ChatActivity.startAct(getContext(), leadAccount);
                            }
                        }
                        // The summary is refetched whether or not the code was a success.
                        requestOrderUnifyCase();

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissWaitDialog();
                        super.onError(e);
                    }
                });
    }

    /**
     * Scrolls the NestedScrollView to the top, then starts a refresh with no delay. That refresh
     * fires the listener from initEvent and so calls requestOrderUnifyCase. The views must already
     * be bound when this is called.
     */
    public void autoRefresh() {
        nscAgentOrderHome.scrollTo(0, 0);

        srlOrderUnify.autoRefresh(0);



    }


}
