/*
 * Shows a paged, searchable list of unified orders and pretrial records in a RecyclerView inside a
 * pull-to-refresh layout, and handles the actions the adapter raises for each row.
 * requestUnifyOrderList is the single loader: it sends type, city code, keyWord, start and
 * pageSize, then replaces or appends to mOrderUnifies depending on whether start is 1, and moves
 * start on by one for each non-empty page. Refresh, search, retry and successful row actions set
 * start back to 1 and reload, while load-more reuses the current start. Row actions open a confirm
 * dialog, call the server, and then reload the list or open a chat that uses the cached customer
 * account.
 */
package com.welnozo.android.function.business.order.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.eventbus.PretrialConfirmEvent;
import com.welnozo.android.function.addition.AppConstant;
import com.welnozo.android.function.addition.SpManager;
import com.welnozo.android.function.business.base.BaseLazyFragment;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.function.business.main.adapter.AgentUnifyOrderAdapter;
import com.welnozo.android.function.business.order.activity.AgentOrderRateActivity;
import com.welnozo.android.function.business.order.activity.OrderDetailAct;
import com.welnozo.android.function.business.order.listener.OnUnifyOrderEventListener;
import com.welnozo.android.function.business.pretrial.activity.PretrialApplyAct;
import com.welnozo.android.function.business.pretrial.activity.PretrialDetailActivity;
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
import com.welnozo.android.request.bean.ProcessingOrder;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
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
 * 订单列表fragment
 */
public class AgentUnifyOrderListFrg460 extends BaseLazyFragment implements OnRefreshListener, OnLoadmoreListener,
        OnUnifyOrderEventListener {

    /**
     * Argument key under which createFrg stores the list type; initVar and initView read it back.
     */
    public static final String UNIFY_ORDER_TYPE = "unify_type";

    @Bind(R.id.rv_unify_order)
    RecyclerView rvUnifyOrder;
    @Bind(R.id.srl_unify_list)
    SmartRefreshLayout srlUnifyList;
    @Bind(R.id.empty_unify_order_list)
    DataEmptyView emptyUnifyOrderList;
    @Bind(R.id.status_unify_order_list)
    StatusView statusUnifyOrderList;

    /**
     * Created in initVar, so initVar must run before initView attaches the adapter to the
     * RecyclerView and before initEvent registers listeners on it.
     */
    private AgentUnifyOrderAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Holds the rows now shown. Every first-page load, error or empty first page replaces it with
     * a new list, which is then handed to the adapter, so positions reported by the adapter index
     * this field's current list.
     */
    private List<LoanOrderUnify> mOrderUnifies;

    /**
     * List type sent with each request. It comes from the arguments, defaults to 0, and is forced
     * to 0 for type 5 in initView.
     */
    private int type = 0;
    /**
     * Next page to request, counted from 1. It grows by one per non-empty reply, so it counts
     * pages rather than items.
     */
    private int start = 1;
    /**
     * Rows per page. Load-more ends only when a reply has no rows, not when a reply is shorter
     * than this.
     */
    private int pageSize = 10;

    /**
     * Search text sent with every list request until search replaces it.
     */
    private String keyWord = "";

    /**
     * Support chat account, null until getEaseMobAccount succeeds; nothing here clears it
     * afterwards.
     */
    private EaseMobAccount customer = null;


    /**
     * Builds the fragment with the list type in its arguments. initView reads those arguments
     * without a null check, so the fragment is expected to be created through this method.
     */
    public static AgentUnifyOrderListFrg460 createFrg(int unifyType) {
        AgentUnifyOrderListFrg460 frg = new AgentUnifyOrderListFrg460();
        Bundle bundle = new Bundle();
        bundle.putInt(UNIFY_ORDER_TYPE, unifyType);
        frg.setArguments(bundle);
        return frg;
    }

    @Override
    protected void initVar() {
        mOrderUnifies = new ArrayList<>();
        mAdapter = new AgentUnifyOrderAdapter(getContext(), mOrderUnifies, R.layout.item_commom_order_unify);

        Bundle bundle = getArguments();
        // Without arguments, type stays 0.
        if (bundle != null) {
            type = bundle.getInt(UNIFY_ORDER_TYPE, 0);
        }

    }

    @Override
    protected void initView() {
        layoutManager = new LinearLayoutManager(getContext());
        rvUnifyOrder.setLayoutManager(layoutManager);
        // Turns off nested scrolling so the list does not pass its scrolling to an enclosing
        // scrolling parent.
        rvUnifyOrder.setNestedScrollingEnabled(false);
        rvUnifyOrder.setAdapter(mAdapter);
        srlUnifyList.setEnableLoadmore(true);

        // For type 5, the request is sent with type 0 and pull-to-refresh is switched off, which
        // leaves load-more as the only gesture. This overwrites the type that initVar set, so it
        // relies on initVar running first.
        if (getArguments().getInt(UNIFY_ORDER_TYPE) == 5) {
            type = 0;
            srlUnifyList.setEnableRefresh(false);
        }
    }

    @Override
    protected void initEvent() {
        srlUnifyList.setOnRefreshListener(this);
        srlUnifyList.setOnLoadmoreListener(this);

        mAdapter.addOnUnifyOrderEventListener(this);
        // Opens the detail screen that matches the row's unify type. Tapping a row of any other
        // type does nothing.
        mAdapter.addOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                if (mOrderUnifies.get(position).getUnifyType() == AppConstant.UnifyOrder.UNIFY_TYPE_PRETRIAL) {
                    PretrialDetailActivity.startAct(getActivity(), mOrderUnifies.get(position).getUnifyNo());
                } else if (AppConstant.UnifyOrder.UNIFY_TYPE_ORDER == mOrderUnifies.get(position).getUnifyType()) {
                    OrderDetailAct.startAct(AgentUnifyOrderListFrg460.this.getActivity(), mOrderUnifies.get(position).getUnifyNo(), mOrderUnifies.get(position).getOrderType(), false);
                }
            }
        });
    }

    /**
     * The first load shows the loading view; the reply handlers later hide it or replace it with
     * an error.
     */
    @Override
    protected void lazyLoad() {
        statusUnifyOrderList.showLoading();
        requestUnifyOrderList();
    }

    /**
     * Clears the load-more-finished flag, which is set when a later page comes back empty, then
     * reloads from page 1.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        srlUnifyList.setLoadmoreFinished(false);
        start = 1;
        requestUnifyOrderList();
    }

    /**
     * Requests page start, which the last successful reply has already advanced.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        requestUnifyOrderList();
    }

    /**
     * Same steps as onRefresh, for reloads not triggered by the pull gesture: retry, search,
     * scroll-to-top and the cancel and sign actions.
     */
    private void refresh() {
        srlUnifyList.setLoadmoreFinished(false);
        start = 1;
        requestUnifyOrderList();
    }

    /**
     * Every handler below stops both the refresh and load-more indicators, since either gesture
     * could have started this request.
     */
    public void requestUnifyOrderList() {
        JSONObject param = RequestParameter.getUnifyOrderSummarizes(type, SpManager.getInstance().getLocationCityCode(), keyWord, start, pageSize);
        App.getInstance().getKuaiGeApi().getUnifyOrderList(param)
                .compose(App.getInstance().<BaseDataRequestInfo<List<LoanOrderUnify>>>applySchedulers())
                .filter(new isFunc1Success<>(this))
                .subscribe(new MySubscriber<BaseDataRequestInfo<List<LoanOrderUnify>>>() {
                    // Example with pageSize 10: start 1 returns 10 rows, the list is replaced and
                    // start becomes 2. Load-more with start 2 returns 4 rows, which are appended
                    // to make 14, and start becomes 3. A further load-more that returns no rows
                    // marks load-more finished and leaves start at 3.
                    @Override
                    protected void onMyNext(BaseDataRequestInfo<List<LoanOrderUnify>> unifyOrders) {
                        srlUnifyList.finishRefresh();
                        srlUnifyList.finishLoadmore();
                        statusUnifyOrderList.hide();
                        if (unifyOrders != null && unifyOrders.getData() != null && unifyOrders.getData().size() > 0) {
                            // Page 1 starts a fresh list, so a refresh or a new keyword does not
                            // keep old rows.
                            if (start == 1)
                                mOrderUnifies = new ArrayList<>();
                            mOrderUnifies.addAll(unifyOrders.getData());
                            emptyUnifyOrderList.hide();
                            mAdapter.setNewData(mOrderUnifies);
                            mAdapter.notifyDataSetChanged();
                            start++;
                        } else {
                            // An empty first page clears the list and shows the empty view. An
                            // empty later page only stops further load-more and keeps the rows
                            // already shown.
                            if (start == 1) {
                                mOrderUnifies = new ArrayList<>();
                                mAdapter.setNewData(mOrderUnifies);
                                mAdapter.notifyDataSetChanged();
                                emptyUnifyOrderList.show("暂时没有订单哦~", R.mipmap.icon_common_status_empty_data);
                            } else {
                                srlUnifyList.setLoadmoreFinished(true);
                            }
                        }
                    }

                    // Any failure drops all loaded rows, not only the page being fetched. The list
                    // is replaced by an error view whose button shows loading and reloads from
                    // page 1.
                    @Override
                    public void onError(Throwable e) {
                        srlUnifyList.finishRefresh();
                        srlUnifyList.finishLoadmore();
                        emptyUnifyOrderList.hide();
                        mOrderUnifies = new ArrayList<>();
                        mAdapter.setNewData(mOrderUnifies);
                        mAdapter.notifyDataSetChanged();
                        statusUnifyOrderList.showError("网络异常",
                                new StatusView.Button("点击刷新", new StatusView.Button.OnClickListener() {
                                    @Override
                                    public void onClick() {
                                        statusUnifyOrderList.showLoading();
                                        refresh();
                                    }
                                }));
                        super.onError(e);
                    }

                    @Override
                    public void onCompleted() {
                        // A reply that isFunc1Success refuses reaches neither onMyNext nor onError.
                        srlUnifyList.finishRefresh();
                        srlUnifyList.finishLoadmore();
                    }
                });
    }

    @Override
    public void onUnifyOrderCancel(final int position) {
        // Reads the row's number now and captures it in the dialog, so a later reload does not
        // change which order is cancelled.
        showRepealConfirmDialog(mOrderUnifies.get(position).getUnifyNo());
    }

    @Override
    public void onUnifyOrderDelete(int position) {
        // Unlike cancel, only the position is passed on; deleteUnifyOrder reads the row from
        // mOrderUnifies when the user confirms.
        showDeleteConfirmDialog(position);
    }

    @Override
    public void onUnifyOrderUrge(int position) {
        // Urge type 0 is the only value this list passes.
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
        // Rating opens only for rows whose unify type is 1; all other rows are ignored.
        if (1 != mOrderUnifies.get(position).getUnifyType())
            return;
        AgentOrderRateActivity.startAct(getContext(), mOrderUnifies.get(position).getUnifyNo(), mOrderUnifies.get(position).getOrderType());
    }

    @Override
    public void onUnifyOrderHelp(int position) {
        showServiceHelpDialog();
    }

    private void showRepealConfirmDialog(final String pretrialNo) {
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
     * Shows a wait dialog that onMyNext and onError both dismiss. On success it reloads from page
     * 1 through refresh, so the list reflects the cancellation.
     */
    private void requestPretrialRepeal(String pretrialNo) {
        showWaitDialog("正在撤销…");
        JSONObject param = RequestParameter.repealMinPretrial(pretrialNo);
        App.getInstance().getKuaiGeApi().repealMinPretrial(param)
                .compose(App.getInstance().<BaseResutInfo>applySchedulers())
                .filter(new isFunc1Success<>(this))
                .subscribe(new MySubscriber<BaseResutInfo>() {
                    @Override
                    protected void onMyNext(BaseResutInfo baseResutInfo) {
                        dismissWaitDialog();
                        showToast("撤销成功");
                        refresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissWaitDialog();
                        super.onError(e);
                    }
                });
    }

    private void showDeleteConfirmDialog(final int position) {
        new AskDialog.Builder(getContext())
                .title("是否删除订单?")
                .ensureText("删除")
                .addEnsureListener(new AskDialog.OnEnsureListener() {
                    @Override
                    public void onEnsure() {
                        deleteUnifyOrder(position);
                    }
                })
                .show();
    }

    private void deleteUnifyOrder(int position) {
        showWaitDialog("正在删除…");
        // Sends both the unify type and the number, read from the row at the position when the
        // user confirms.
        JSONObject param = RequestParameter.deleteOrderUnify(mOrderUnifies.get(position).getUnifyType(), mOrderUnifies.get(position).getUnifyNo());
        App.getInstance().getKuaiGeApi().deleteOrderUnify(param)
                .compose(App.getInstance().<BaseResutInfo>applySchedulers())
                .filter(new isFunc1Success<>(this))
                .subscribe(new MySubscriber<BaseResutInfo>() {
                    @Override
                    protected void onMyNext(BaseResutInfo baseResutInfo) {
                        dismissWaitDialog();
                        showToast("删除成功");
                        // Reloads from page 1 by setting start directly rather than through
                        // refresh, so the load-more-finished flag keeps its current value.
                        start = 1;
                        requestUnifyOrderList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissWaitDialog();
                        super.onError(e);
                    }
                });
    }

    /**
     * 通知客服催促客户经理处理预审
     */
    private void requestPretrialUrge(String pretrialNo, int urgeType) {
        // After the server accepts the urge, a dialog offers to switch to live support chat.
        showWaitDialog("请稍候…");
        JSONObject param = RequestParameter.urgeMinePretrialNotify(pretrialNo, urgeType);
        App.getInstance().getKuaiGeApi().urgeMinePretrialNotify(param)
                .compose(App.getInstance().<BaseResutInfo>applySchedulers())
                .filter(new isFunc1Success<>(this))
                .subscribe(new MySubscriber() {
                    @Override
                    protected void onMyNext(BaseResutInfo o) {
                        dismissWaitDialog();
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
     * The ensure button leads to support chat; the cancel button only closes the dialog.
     */
    private void showPretrialUrgeDialog() {
        new AskDialog.Builder(getContext())
                .title("已通知客服催促客户经理尽快回复，请耐心等候！")
                .ensureText("转人工客服")
                .cancelText("确定")
                .ensureColor(ContextCompat.getColor(getContext(), R.color.color_4e8cee))
                .cancelColor(ContextCompat.getColor(getContext(), R.color.color_4e8cee))
                .addEnsureListener(new AskDialog.OnEnsureListener() {
                    @Override
                    public void onEnsure() {
                        jumpToContactService();
                    }
                })
                .show();
    }


    private void jumpToContactService() {
        // Without a cached account the chat cannot open yet: this starts the fetch and returns,
        // and the user must trigger the action again once customer has been set.
        if (customer == null) {
            showToast("正在获取客服信息...");
            getEaseMobAccount();
        } else {
            // Chat opens only if the chat client has logged in before; otherwise the user is asked
            // to log in.
            if (ChatClient.getInstance().isLoggedInBefore()) {
                startActivity(new IntentBuilder(getContext())
                        .setTargetClass(CustomerChatActivity.class)
                        .setServiceIMNumber(customer.getEaseMobUserName())
                        .setTitleName("融小蜜")
                        .setShowUserNick(true)
                        .build());
            } else {
                showToast("当前尚未登录环信账号，\n请先登录~");
            }
        }
    }

    /**
     * 重新提交预审
     */
    private void jumpToPretrialApply(int position) {
        // Reopens the pretrial form, prefilled with the row's product, number, ID card, product
        // name, amount and period.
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
     * Only stores the support account in customer and does not open the chat. A reply without data
     * leaves customer null.
     */
    private void getEaseMobAccount() {
        App.getInstance().getKuaiGeApi().getIMEaseMobAccounts(RequestParameter.getIMEaseMobAccounts())
                .compose(App.getInstance().<EaseMobAccountInfo>applySchedulers())
                .filter(new isFunc1Success<>(this))
                .subscribe(new MySubscriber<EaseMobAccountInfo>() {
                    @Override
                    protected void onMyNext(EaseMobAccountInfo easeMobAccountInfo) {
                        if (easeMobAccountInfo != null && easeMobAccountInfo.getData() != null) {
                            customer = easeMobAccountInfo.getData().getServicer();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Leads to the same chat flow as the urge dialog, with different text and colours.
     */
    private void showServiceHelpDialog() {
        new AskDialog.Builder(getContext())
                .title(getString(R.string.pretrial_detail_prompt_service_help))
                .cancelText("暂不需要")
                .ensureText("联系小融")
                .ensureColor(ContextCompat.getColor(getContext(), R.color.color_ff643a))
                .cancelColor(ContextCompat.getColor(getContext(), R.color.color_999999))
                .addEnsureListener(new AskDialog.OnEnsureListener() {
                    @Override
                    public void onEnsure() {
                        jumpToContactService();
                    }
                })
                .show();
    }

    /**
     * 确认预约面签
     */
    private void showPretrialAffirmDialog(final String pretrialNo) {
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
     * Shows a wait dialog that both handlers dismiss. The reply's code is checked again with
     * ResultCode.isSuccess before the success toast, the event and the chat steps run.
     */
    private void requestPretrialAffirm(String pretrialNo) {
        showWaitDialog("请稍候…");
        JSONObject object = RequestParameter.affirmLoanPretrial(pretrialNo);
        App.getInstance().getKuaiGeApi().affirmLoanPretrial(object)
                .compose(App.getInstance().<AffirmLoanInfo>applySchedulers())
                .filter(new isFunc1Success<>(this))
                .subscribe(new MySubscriber<AffirmLoanInfo>() {
                    @Override
                    protected void onMyNext(AffirmLoanInfo affirmLoanInfo) {
                        dismissWaitDialog();
                        if (affirmLoanInfo != null && ResultCode.isSuccess(affirmLoanInfo.code)) {
                            showToast("预约成功");
                            // Posts PretrialConfirmEvent on the default EventBus so that its
                            // subscribers can react to the booking.
                            EventBus.getDefault().post(new PretrialConfirmEvent());

                            ProcessingOrder order = affirmLoanInfo.getData();
                            // When the reply carries an order, a republish message is sent to the
                            // channel's chat account and that chat is opened.
                            if (order != null) {
                                String accounts = order.getChannleEaseMobAccount();
                                EaseManager.sendOrderRepublishMessage(accounts, order);
                                ChatActivity.startAct(getContext(), accounts);
                            }
                        }
                        // The list reloads whenever onMyNext runs, whether or not the code check
                        // above passed.
                        refresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissWaitDialog();
                        super.onError(e);
                    }
                });
    }

    /**
     * 搜索数据
     *
     * @param keyword
     */
    public void search(String keyword) {
        // Stores the keyword for all later requests and reloads from page 1.
        keyWord = keyword;
        refresh();
    }

    /**
     * 滚动置顶
     */
    public void scrollToTop() {
        // Does nothing until the view, its layout manager and the list exist.
        if(rvUnifyOrder!=null && rvUnifyOrder.getLayoutManager()!=null &&mOrderUnifies!=null) {
            // With 30 rows or fewer, it scrolls smoothly to the top. With more, it reloads from
            // page 1 instead, which replaces the list with only the first page.
            if (mOrderUnifies.size() <=30) {
                layoutManager.smoothScrollToPosition(rvUnifyOrder,new RecyclerView.State(), 0);
            } else {
                refresh();
            }
        }
    }

    @Override
    protected int getLayoutRes() {
        // This layout must contain the four ids that the view binder looks up, or binding fails.
        return R.layout.fragment_unify_order;
    }

}
