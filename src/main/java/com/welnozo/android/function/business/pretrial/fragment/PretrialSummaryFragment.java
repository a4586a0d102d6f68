/*
 * Shows a paged list of pretrial records for one id card number, split into valid and expired
 * lists, and offers affirm, repeal and delete actions on them. The factory methods store a status
 * type and the id card number in the arguments. onViewCreated reads them, builds both adapters,
 * wires the click and refresh listeners, then asks for the first page. Each reply from requestData
 * goes through updateData and sortData into the two lists, and reports three counts to an optional
 * CountBack. Successful repeal, delete and affirm requests, and both EventBus events, end in
 * refresh, which restarts from page 1.
 */
package com.welnozo.android.function.business.pretrial.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.eventbus.PretrialConfirmEvent;
import com.welnozo.android.eventbus.PretrialRepealEvent;
import com.welnozo.android.function.business.base.BasePskFragment;
import com.welnozo.android.function.business.base.OnItemLongClickListener;
import com.welnozo.android.function.business.pretrial.activity.PretrialDetailActivity;
import com.welnozo.android.function.business.pretrial.adapter.PretrialSummaryAdapter;
import com.welnozo.android.function.external.easemob.activity.ChatActivity;
import com.welnozo.android.function.external.easemob.manager.EaseManager;
import com.welnozo.android.net.ResultCode;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.AffirmLoanInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.PretrialSummary;
import com.welnozo.android.request.bean.PretrialSummaryInfo;
import com.welnozo.android.request.bean.ProcessingOrder;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.widget.AlertUtils;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.dialog.AskDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PretrialSummaryFragment extends BasePskFragment {

    /**
     * Status filter codes sent to the server as the type argument of the summary request.
     */
    public static final int TYPE_PENDING = 0;
    public static final int TYPE_HANDING = 1;
    public static final int TYPE_EXPIRE = 2;
    public static final int TYPE_ALL = 3;

    private static final String BUNDLE_TYPE = "extra_type";
    private static final String BUNDLE_ID_CARD_NO = "bundle_id_card_no";

    /**
     * The six bound fields are assigned by the matching view binder and set back to null when it
     * unbinds.
     */
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.rv_valid)
    RecyclerView rvValid;
    @Bind(R.id.rv_expired)
    RecyclerView rvExpired;
    @Bind(R.id.dev_common)
    DataEmptyView mDataEmptyView;
    @Bind(R.id.sv_common)
    StatusView mStatusView;
    @Bind(R.id.layout_invalid_pretrial_list)
    LinearLayout layoutInvalidPretrialList;

    /**
     * Filled by sortData and cleared by updateData; the click listeners read them by adapter
     * position, and both adapters are notified after every change.
     */
    private List<PretrialSummary> mValidList;
    private List<PretrialSummary> mExpiredList;
    private PretrialSummaryAdapter mValidAdapter;
    private PretrialSummaryAdapter mExpiredAdapter;

    /**
     * The page most recently asked for, starting at 1; a reply for any other page is dropped in
     * requestData.
     */
    private int mPageNo = 1;
    /**
     * A reply with fewer items than this, such as 7 of 10, is taken as the last page; exactly 10
     * allows one more page to be requested.
     */
    private final int PAGE_SIZE = 10;
    private boolean isLastPage = false;
    private int mType;
    private String mIdCardNo;
    /**
     * Optional listener set through setCountBack; while it is null, counts are not reported.
     */
    private CountBack mCountBack;

    /**
     * The four factories differ only in the type they store; each also stores the id card number
     * so onViewCreated can read both.
     */
    public static PretrialSummaryFragment createAllStatusFragment(String idCardNo) {
        PretrialSummaryFragment fragment = new PretrialSummaryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_TYPE, TYPE_ALL);
        bundle.putString(BUNDLE_ID_CARD_NO, idCardNo);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static PretrialSummaryFragment createPendingFragment(String idCardNo) {
        PretrialSummaryFragment fragment = new PretrialSummaryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_TYPE, TYPE_PENDING);
        bundle.putString(BUNDLE_ID_CARD_NO, idCardNo);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static PretrialSummaryFragment createHandingFragment(String idCardNo) {
        PretrialSummaryFragment fragment = new PretrialSummaryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_TYPE, TYPE_HANDING);
        bundle.putString(BUNDLE_ID_CARD_NO, idCardNo);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static PretrialSummaryFragment createExpireFragment(String idCardNo) {
        PretrialSummaryFragment fragment = new PretrialSummaryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_TYPE, TYPE_EXPIRE);
        bundle.putString(BUNDLE_ID_CARD_NO, idCardNo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View initRootView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_pretrial_summary, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The guard prevents a second registration when the view is created again while the
        // fragment lives on, because EventBus rejects a subscriber that is already registered;
        // unregistering happens in onDestroy, not when the view goes away.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // With no arguments at all, mType keeps its default 0, which equals TYPE_PENDING, and
        // mIdCardNo stays null; with arguments but no type key, the type falls back to TYPE_ALL.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getInt(BUNDLE_TYPE, TYPE_ALL);
            mIdCardNo = bundle.getString(BUNDLE_ID_CARD_NO);
        }

        // Order matters: registerListener attaches to the adapters built in initView, and
        // firstLoad expects the lists and adapters to be in place when its reply arrives.
        initView();
        registerListener();
        firstLoad();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Lists and adapters are built anew each time, so a recreated view starts with empty lists.
     */
    private void initView() {
        mValidList = new ArrayList<>();
        mExpiredList = new ArrayList<>();
        mValidAdapter = new PretrialSummaryAdapter(getContext(), mValidList);
        mExpiredAdapter = new PretrialSummaryAdapter(getContext(), mExpiredList);
        rvValid.setLayoutManager(new LinearLayoutManager(getContext()));
        rvValid.setAdapter(mValidAdapter);
        rvExpired.setLayoutManager(new LinearLayoutManager(getContext()));
        rvExpired.setAdapter(mExpiredAdapter);
        // Nested scrolling is turned off on both lists so the two stacked lists inside the refresh
        // layout do not handle nested scroll gestures themselves.
        rvValid.setNestedScrollingEnabled(false);
        rvExpired.setNestedScrollingEnabled(false);
    }

    /**
     * Valid items open the detail screen on click and can be affirmed; expired items also open
     * details, but affirming one only shows a toast and sends no request.
     */
    private void registerListener() {
        mValidAdapter.setOnItemClickListener(new PretrialSummaryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                String orderId = mValidList.get(position).getPretrialNo();
                PretrialDetailActivity.startAct(getContext(), orderId);
            }

            @Override
            public void onAffirm(int position) {
                String pretrialNo = mValidList.get(position).getPretrialNo();
                requestAffirm(pretrialNo);
            }
        });

        mExpiredAdapter.setOnItemClickListener(new PretrialSummaryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                String orderId = mExpiredList.get(position).getPretrialNo();
                PretrialDetailActivity.startAct(getContext(), orderId);
            }

            @Override
            public void onAffirm(int position) {
                showToast("已过期~");
            }
        });

        mValidAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void OnLongClick(int position, View view) {
                // Status 0 offers repeal and any other status offers deletion of the record; the
                // expired list below follows the same rule.
                int processStatus = mValidList.get(position).getStatus();
                String pretrialNo = mValidList.get(position).getPretrialNo();
                if (processStatus == 0) {
                    showRepealDialog(pretrialNo);
                } else {
                    showDeleteDialog(pretrialNo);
                }
            }
        });

        mExpiredAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void OnLongClick(int position, View view) {
                int processStatus = mExpiredList.get(position).getStatus();
                String pretrialNo = mExpiredList.get(position).getPretrialNo();
                if (processStatus == 0) {
                    showRepealDialog(pretrialNo);
                } else {
                    showDeleteDialog(pretrialNo);
                }
            }
        });

        // Load-more starts enabled; updateData turns it off through setLoadmoreFinished when the
        // last page arrives, and refresh turns it back on.
        mSmartRefreshLayout.setEnableLoadmore(true);
        mSmartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });

    }

    /**
     * The retry button calls firstLoad, which shows the loading state and requests mPageNo as it
     * stands at that moment.
     */
    private void showNetworkErrorView() {
        mStatusView.showError(new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                firstLoad();
            }
        });
    }

    /**
     * The menu has a single entry, so any tap leads to the confirmation dialog; deletion below has
     * no second confirmation and sends its request straight from the menu.
     */
    private void showRepealDialog(String pretrialNo) {
        ArrayList<String> menuList = new ArrayList<>();
        menuList.add("撤销订单");
        AlertUtils.showMenuListDialog(getContext(), menuList, new AlertUtils.OnMenuItemClickListener() {
            @Override
            public void onItemClick(int position) {
                showRepealConfirmDialog(pretrialNo);
            }
        });
    }

    private void showRepealConfirmDialog(String pretrialNo) {
        new AskDialog.Builder(getContext()).title("是否撤销该订单?").ensureText("撤销")
                .addEnsureListener(new AskDialog.OnEnsureListener() {
                    @Override
                    public void onEnsure() {
                        requestPretrialRepeal(pretrialNo);
                    }
                }).show();
    }

    private void showDeleteDialog(String pretrialNo) {
        ArrayList<String> menuList = new ArrayList<>();
        menuList.add("删除记录");
        AlertUtils.showMenuListDialog(getContext(), menuList, new AlertUtils.OnMenuItemClickListener() {
            @Override
            public void onItemClick(int position) {
                requestDeletePretrialRecord(pretrialNo);
            }
        });
    }

    /**
     * Merges one page into the lists and updates every view that depends on them. Page 1 (or
     * lower) clears both lists first, so a refresh replaces the content; later pages append to it.
     * Example: page 2 returning 7 items sets isLastPage, sorts the 7 in and disables load-more. A
     * null page also ends paging but adds nothing, and the visibility checks then use whatever the
     * lists already hold.
     */
    private void updateData(List<PretrialSummary> list) {
        if (mPageNo <= 1) {
            mValidList.clear();
            mExpiredList.clear();
        }

        if (list == null) {
            isLastPage = true;
        } else {
            if (list.size() < PAGE_SIZE) {
                isLastPage = true;
            }
            sortData(list);
        }

        mValidAdapter.notifyDataSetChanged();
        mExpiredAdapter.notifyDataSetChanged();

        if (isLastPage) {
            mSmartRefreshLayout.setLoadmoreFinished(true);
        }

        // The empty view shows only when neither list has an item; the expired section is hidden
        // whenever there are no expired items, even if valid ones exist.
        if (mValidList.size() + mExpiredList.size() == 0) {
            mDataEmptyView.show();
        } else {
            mDataEmptyView.hide();
        }

        if (mExpiredList.size() == 0) {
            layoutInvalidPretrialList.setVisibility(View.GONE);
        } else {
            layoutInvalidPretrialList.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Splits a page by isExpire and appends to the end of each list, so server order is kept
     * within each part; a page of 4 items with 1 expired adds 3 to the valid list and 1 to the
     * expired list.
     */
    private void sortData(List<PretrialSummary> list) {
        if (list == null) {
            return;
        }
        for (PretrialSummary viewData : list) {
            if (viewData.isExpire()) {
                mExpiredList.add(viewData);
            } else {
                mValidList.add(viewData);
            }
        }
    }

    /**
     * Used for the first load and for retrying after an error; unlike refresh, it does not reset
     * the page number or the last-page flag.
     */
    private void firstLoad() {
        mStatusView.showLoading();
        requestData(mPageNo);
    }

    /**
     * Resets paging to page 1 and re-enables load-more before the request, so updateData clears
     * the lists when the reply arrives.
     */
    private void refresh() {
        mPageNo = 1;
        isLastPage = false;
        mSmartRefreshLayout.setLoadmoreFinished(false);
        requestData(mPageNo);
    }

    /**
     * mPageNo is advanced before the request so that the reply check in requestData matches the
     * new page; once the last page has been reached this does nothing.
     */
    private void loadMore() {
        if (!isLastPage) {
            requestData(++mPageNo);
        }
    }

    /**
     * Every list request goes through here; pageNo is captured per call so each reply can be
     * compared with mPageNo when it arrives.
     */
    private void requestData(final int pageNo) {
        JSONObject params = RequestParameter.getMinePretrialSummarizes(mIdCardNo, mType, pageNo, PAGE_SIZE);
        App.getInstance().getKuaiGeApi().getMinePretrialSummarizes(params)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<PretrialSummaryInfo>() {
                    @Override
                    protected void onMyNext(PretrialSummaryInfo response) {
                        // Drops replies that are no longer current: if loadMore asked for page 2
                        // and refresh then reset mPageNo to 1, the late page 2 reply is ignored
                        // and cannot append to the fresh list. onCompleted still stops the refresh
                        // indicators in that case.
                        if (pageNo != mPageNo) {
                            return;
                        }

                        dismissWaitDialog();
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadmore();
                        mStatusView.hide();

                        // A reply without a data part shows the error view instead of an empty
                        // list, and no counts are reported.
                        if (response.getData() != null) {
                            int pendings = response.getData().getPendings();
                            int processeds = response.getData().getProcesseds();
                            int expires = response.getData().getExpires();
                            updateData(response.getData().getDatas());

                            // Counts come from the same reply and are reported after updateData,
                            // for every page that is accepted.
                            if (mCountBack != null) {
                                mCountBack.count(pendings, processeds, expires);
                            }

                        } else {
                            showNetworkErrorView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stops both refresh indicators and swaps in the error view so the user
                        // can retry the load.
                        dismissWaitDialog();
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadmore();
                        showNetworkErrorView();
                        super.onError(e);
                    }

                    @Override
                    public void onCompleted() {
                        // A reply that isFunc1Success refuses reaches neither onMyNext nor onError.
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadmore();
                    }
                });
    }

    /**
     * 订单撤销
     */
    private void requestPretrialRepeal(String pretrialNo) {
        showWaitDialog("正在撤销…");
        JSONObject jsonObject = RequestParameter.repealMinPretrial(pretrialNo);
        App.getInstance().getKuaiGeApi().repealMinPretrial(jsonObject)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BaseResutInfo>() {
                    @Override
                    protected void onMyNext(BaseResutInfo response) {
                        dismissWaitDialog();
                        // A successful repeal reloads from page 1 so the changed record shows in
                        // its new state.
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

    /**
     * 删除记录
     */
    private void requestDeletePretrialRecord(String pretrialNo) {
        showWaitDialog("正在删除…");
        JSONObject params = RequestParameter.agetDeletePretrialRecord(pretrialNo);
        App.getInstance().getKuaiGeApi().agetDeletePretrialRecord(params)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BaseResutInfo>() {
                    @Override
                    protected void onMyNext(BaseResutInfo response) {
                        dismissWaitDialog();
                        // No toast is shown here; the reload from page 1 is the only visible
                        // result of a successful delete.
                        refresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * 确认进件
     */
    private void requestAffirm(String pretrialNo) {
        showWaitDialog("请稍候…");
        JSONObject objects = RequestParameter.affirmLoanPretrial(pretrialNo);
        App.getInstance().getKuaiGeApi().affirmLoanPretrial(objects)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<AffirmLoanInfo>() {
                    @Override
                    protected void onMyNext(AffirmLoanInfo loanAvailableAmountBean) {
                        dismissWaitDialog();
                        // A reply that passed isFunc1Success is checked again for a non-null body
                        // and a success code before the success path runs; refresh below runs
                        // either way.
                        if (loanAvailableAmountBean != null && ResultCode.isSuccess(loanAvailableAmountBean.code)) {
                            showToast("进件成功");
                            // This fragment also subscribes to PretrialConfirmEvent, so the post
                            // triggers refresh here on top of the direct call below, and in every
                            // other registered instance too.
                            EventBus.getDefault().post(new PretrialConfirmEvent());
                            ProcessingOrder orderTempBean = loanAvailableAmountBean.getData();
                            if (orderTempBean != null) {
                                String channleEaseMobAccount = orderTempBean.getChannleEaseMobAccount();
                                // The message is sent to the returned account, and the chat screen
                                // is opened for it, only when the reply carries order data.
                                EaseManager.sendOrderRepublishMessage(channleEaseMobAccount, orderTempBean);
                                ChatActivity.startAct(getContext(), channleEaseMobAccount);
                            }
                        }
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
     * Holds a single listener: a later call replaces the earlier one, and passing null stops
     * reporting.
     */
    public void setCountBack(CountBack countBack) {
        mCountBack = countBack;
    }

    /**
     * Both events reload from page 1 on the main thread, keeping this list in step with actions
     * taken elsewhere, including the post in requestAffirm.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPretrialConfirm(PretrialConfirmEvent event) {
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPretrialRepeal(PretrialRepealEvent event) {
        refresh();
    }

    /**
     * Receives the three totals from each accepted list reply, in the order pending, processed,
     * expired.
     */
    public interface CountBack {
        void count(int pendingCount, int processedCount, int expireCount);
    }
}
