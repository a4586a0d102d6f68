/*
 * Shows a page-by-page list of channel orders for the type given at creation, appending each page
 * from the server to a list shared with the adapter. refresh restarts at page 1 and loadMore steps
 * to the next page; both go through requestData, whose reply reaches updateUI only if its page is
 * still the current one. search, sort, valid and autoRefresh change the request and start again
 * from page 1. A tap opens a detail screen chosen by the record's kind, and a long press offers to
 * delete that record. When the host is ChannelSearchOrderAct460, scrolling and loading make it
 * slide up or down.
 */
package com.welnozo.android.function.business.order.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.addition.AppConstant;
import com.welnozo.android.function.business.base.BaseLazyFragment;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.function.business.base.OnItemLongClickListener;
import com.welnozo.android.function.business.order.activity.ChannelSearchOrderAct460;
import com.welnozo.android.function.business.order.activity.OrderDetailAct;
import com.welnozo.android.function.business.order.adapter.ChannelUnifyOrderAdapter;
import com.welnozo.android.function.business.pretrial.activity.PretrialDetailCMActivity;
import com.welnozo.android.net.ResultCode;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.ChannelOrderUnify;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.utils.ResourceUtils;
import com.welnozo.android.widget.AlertUtils;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class ChannelOrderListFrg460 extends BaseLazyFragment {

    /**订单类型range:[0,6]**/
    public static final int TYPE_WAIT_REPLY = 0;
    public static final int TYPE_WAIT_BOOK = 1;
    public static final int TYPE_WAIT_SIGN = 2;
    public static final int TYPE_WAIT_LEND = 3;
    public static final int TYPE_ALREADY_FINISHED = 4;
    public static final int TYPE_SEARCH = 5;
    public static final int TYPE_LENDED = 6;

    /**
     * Argument key for the list type; initVar reads it back with -1 when the key is absent.
     */
    private static final String BUNDLE_TYPE = "bundle_type";
    @Bind(R.id.rv_of_channel_order_list)
    RecyclerView rvOfChannelOrder;
    @Bind(2131296906)
    DataEmptyView mDataEmptyView;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.status_view)
    StatusView mStatusView;
    /**
     * List type taken from the arguments; it goes into every request and decides whether initView
     * loads at once. It stays 0 if no arguments were set.
     */
    private int mType;
    /**
     * 排序方式，在 0 和 1 之间切换
     **/
    private int sort = 0;
    /**
     * 有效订单筛选，在 0 和 1 之间切换
     **/
    private int valid = 0;
    /**
     * 查询关键字
     **/
    private String mKeyword;
    /**
     * request page params
     **/
    private int pageNo = 1;

    /**
     * Set by updateUI once a page comes back null or short; while it is true loadMore sends
     * nothing, and only refresh clears it.
     */
    private boolean isLastPage = false;
    /**
     * Rows on screen; the adapter is built on this same list, so each change here is followed by a
     * notify call.
     */
    private List<ChannelOrderUnify> mData;
    private ChannelUnifyOrderAdapter mAdapter;

    /**
     * Stores the type in the arguments so initVar can read it back; type is expected to be one of
     * the TYPE_ constants.
     */
    public static ChannelOrderListFrg460 createFrg(int type) {
        ChannelOrderListFrg460 frg = new ChannelOrderListFrg460();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_TYPE, type);
        frg.setArguments(bundle);
        return frg;
    }

    @Override
    protected void initVar() {
        // Without arguments mType keeps 0; with arguments but no type it becomes -1.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getInt(BUNDLE_TYPE, -1);
        }
        // The list must exist before the adapter, which is handed this same instance.
        mData = new ArrayList<>();
        mAdapter = new ChannelUnifyOrderAdapter(getContext(), mData);
    }

    @Override
    protected void initView() {
        rvOfChannelOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        rvOfChannelOrder.setNestedScrollingEnabled(false);
        rvOfChannelOrder.setAdapter(mAdapter);
        // The search type sends its first request here; the other types send theirs through
        // lazyLoad.
        if (mType == TYPE_SEARCH) {
            mStatusView.showLoading();
            refresh();
        }
    }

    @Override
    protected void initEvent() {
        // Both gestures first ask the host to slide down, then either start over at page 1 or
        // fetch the next page.
        mSmartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                slideDown();
                loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                slideDown();
                refresh();
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // position indexes mData, the list the adapter draws.
                ChannelOrderUnify data = mData.get(position);
                // Records of the order kind open the order detail screen; any other kind opens the
                // pretrial detail screen with the same number.
                if (data.getUnifyType() == AppConstant.UnifyOrder.UNIFY_TYPE_ORDER) {
                    OrderDetailAct.startAct(getContext(), data.getUnifyNo(), data.getOrderType(), true);
                } else {
                    PretrialDetailCMActivity.startAct(getContext(), data.getUnifyNo());
                }
                // The read flag changes only locally, and just that row is redrawn.
                if (!data.isRead()) {
                    data.setRead(true);
                    mAdapter.notifyItemChanged(position);
                }
            }
        });
        mAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void OnLongClick(int position, View v) {
                showOrderDeleteDialog(position);
            }
        });
        rvOfChannelOrder.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The host slides up once scrolling stops and down while the list is moving.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    slideUp();
                } else {
                    slideDown();
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        firstLoad();
    }

    /**
     * Shared by lazyLoad and the error view's retry button: shows the loading view, then requests
     * page 1.
     */
    private void firstLoad() {
        mStatusView.showLoading();
        refresh();
    }

    private void refresh() {
        // Resetting the page and the last-page flag and enabling load more again lets a list that
        // reached its end earlier page further.
        pageNo = 1;
        isLastPage = false;
        mSmartRefreshLayout.setLoadmoreFinished(false);
        requestData(pageNo, mKeyword);
    }

    private void loadMore() {
        // Once isLastPage is set, load more sends no request.
        if (!isLastPage) {
            pageNo++;
            requestData(pageNo, mKeyword);
        }
    }

    /**
     * The pageNo parameter is the page asked for; the field of the same name may change before the
     * reply arrives, and the callbacks compare the two.
     */
    private void requestData(final int pageNo, String keyword) {
        // Every request carries the current type, keyword, page, sort and valid values, so a
        // change to any of them takes effect only on the next request.
        JSONObject jsonObject = RequestParameter.getChannelUnifyOrderList(mType, keyword, pageNo, sort, valid);
        Observable<BaseDataRequestInfo<List<ChannelOrderUnify>>> observable = App
                .getInstance()
                .getKuaiGeApi()
                .getChannelUnifyOrderList(jsonObject);
        observable.compose(App.getInstance().<BaseDataRequestInfo<List<ChannelOrderUnify>>>applySchedulers())
                .filter(new isFunc1Success(mAct))
                .subscribe(new MySubscriber<BaseDataRequestInfo<List<ChannelOrderUnify>>>() {
                    @Override
                    protected void onMyNext(BaseDataRequestInfo<List<ChannelOrderUnify>> listBaseDataRequestInfo) {
                        // A response for a page other than the current one is out of date.
                        if (pageNo != ChannelOrderListFrg460.this.pageNo) {
                            // For example, page 2 is requested and a pull to refresh then sets the
                            // field to 1; the page 2 reply compares 2 with 1 and is dropped.
                            return;
                        }
                        dismissWaitDialog();
                        // Both are finished because this one callback serves refresh and load-more
                        // requests alike.
                        mSmartRefreshLayout.finishRefresh(0);
                        mSmartRefreshLayout.finishLoadmore(0);
                        mStatusView.hide();
                        // A null reply goes to updateUI like an empty page and so ends paging.
                        if (listBaseDataRequestInfo == null) {
                            updateUI(null);
                        } else {
                            updateUI(listBaseDataRequestInfo.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a failed load more that is still current steps the page back, so
                        // the next load more asks for that page again: page 3 failing leaves the
                        // field at 2 and the retry requests 3. A failed page 1 stays at 1.
                        if (pageNo > 1 && pageNo == ChannelOrderListFrg460.this.pageNo) {
                            ChannelOrderListFrg460.this.pageNo--;
                        }
                        dismissWaitDialog();
                        slideDown();
                        super.onError(e);
                        mSmartRefreshLayout.finishRefresh(0);
                        mSmartRefreshLayout.finishLoadmore(0);
                        // The error view's refresh button starts over through firstLoad.
                        mStatusView.showError(new StatusView.Button(ResourceUtils.getString(R.string.base_status_btn_refresh), new StatusView.Button.OnClickListener() {
                            @Override
                            public void onClick() {
                                firstLoad();
                            }
                        }));
                    }

                    @Override
                    public void onCompleted() {
                        // A reply that isFunc1Success refuses reaches neither onMyNext nor onError.
                        mSmartRefreshLayout.finishRefresh(0);
                        mSmartRefreshLayout.finishLoadmore(0);
                    }
                });
    }

    /**
     * The position is fixed when the dialog opens. The order found there is removed after the
     * response arrives, if it is still in the list.
     */
    private void requestDeleteOrder(final int position) {
        // Holding the record itself, not its index, keeps a shift of rows in the meantime from
        // removing a different record.
        final ChannelOrderUnify order = mData.get(position);
        showWaitDialog();
        // The server gets the record's kind and number, both taken from the chosen row.
        JSONObject jsonObject = RequestParameter.deleteChannelOrder(order.getUnifyType(), order.getUnifyNo());
        Observable<BaseResutInfo> observable = App
                .getInstance()
                .getKuaiGeApi()
                .deleteChannelUnifyOrder(jsonObject);
        observable.compose(App.getInstance().<BaseResutInfo>applySchedulers())
                .filter(new isFunc1Success(ChannelOrderListFrg460.this))
                .subscribe(new MySubscriber<BaseResutInfo>() {
                    @Override
                    protected void onMyNext(BaseResutInfo baseResutInfo) {
                        dismissWaitDialog();
                        // The row is dropped only when the reply has a success code; otherwise the
                        // list is left as it is.
                        if (baseResutInfo != null && ResultCode.isSuccess(baseResutInfo.code)) {
                            mData.remove(order);
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitDialog();
                    }
                });
    }

    /**
     * Page 1 replaces the rows and later pages append. A null or short page marks the end: with 10
     * rows per page, a reply of 7 sets isLastPage and stops load more, while a reply of exactly 10
     * leaves load more open, so the next request may come back empty.
     */
    private void updateUI(List<ChannelOrderUnify> data) {
        if (pageNo == 1) {
            mData.clear();
        }
        if (data == null) {
            isLastPage = true;
        } else {
            // fewer than a full page of 10 means there is nothing more to load
            if (data.size() < 10) {
                isLastPage = true;
            }
            mData.addAll(data);
        }
        // The empty view follows the whole list, not the latest page, so an empty page 3 after 20
        // rows keeps those rows shown.
        if (mData.size() > 0) {
            mDataEmptyView.hide();
            slideUp();
        } else {
            mDataEmptyView.show(getString(R.string.base_status_empty_order), R.mipmap.icon_common_status_empty_data);
            slideDown();
        }
        if (isLastPage) {
            mSmartRefreshLayout.setLoadmoreFinished(true);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The menu has a single entry, so any pick deletes the long-pressed row; the index picked in
     * the menu is not used.
     */
    private void showOrderDeleteDialog(final int position) {
        ArrayList<String> menu = new ArrayList<>();
        menu.add("删除记录");
        AlertUtils.showMenuListDialog(getContext(), menu, new AlertUtils.OnMenuItemClickListener() {
            @Override
            public void onItemClick(int position2) {
                requestDeleteOrder(position);
            }
        });
    }

    /**
     * The keyword is kept for every later refresh and load more until search is called again.
     */
    public void search(String keyword) {
        mKeyword = keyword;
        refresh();
    }

    /**
     * Flips sort between 0 and 1, shows the wait dialog that the reply callbacks dismiss, jumps to
     * the top and reloads from page 1.
     */
    public void sort() {
        // 排序
        if (sort == 0) {
            sort = 1;
        } else {
            sort = 0;
        }
        showWaitDialog();
        rvOfChannelOrder.scrollToPosition(0);
        refresh();
    }

    /**
     * Same steps as sort, applied to the valid filter.
     */
    public void valid() {
        // 有效订单
        if (valid == 0) {
            valid = 1;
        } else {
            valid = 0;
        }
        showWaitDialog();
        rvOfChannelOrder.scrollToPosition(0);
        refresh();
    }

    /**
     * Jumps to the top only when there are rows, then lets the refresh layout run its own refresh,
     * which reaches onRefresh and so refresh.
     */
    public void autoRefresh() {
        if (mAdapter.getItemCount() > 0) {
            rvOfChannelOrder.scrollToPosition(0);
        }
        mSmartRefreshLayout.autoRefresh();
    }

    /**
     * Does nothing unless the host activity is ChannelSearchOrderAct460; slideDown works the same
     * way.
     */
    private void slideUp() {
        if (getActivity() instanceof ChannelSearchOrderAct460) {
            ((ChannelSearchOrderAct460) getActivity()).slideUp();
        }
    }

    private void slideDown() {
        if (getActivity() instanceof ChannelSearchOrderAct460) {
            ((ChannelSearchOrderAct460) getActivity()).slideDown();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.frg_channel_order_list_460;
    }
}
