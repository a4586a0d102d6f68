/*
 * Shows a paged list of loan products fetched through getBrowserProducts and rendered by
 * FavouriteProductAdapter in a RecyclerView wrapped in a SmartRefreshLayout. onCreate must run
 * initData before initView, because initView hands the adapter to the list and fires the first
 * request. initEvent then wires the back button, double-tap-to-top, pull-to-refresh, load-more and
 * item taps. The page counter start is shared state: refresh and the error retry reset it to 1,
 * each non-empty reply appends and advances it, and an empty later page marks load-more as
 * finished.
 */
package com.welnozo.android.function.business.product.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.function.business.product.adapter.FavouriteProductAdapter;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.LoanProduct;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.utils.GestureUtil;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 最近浏览
 */

public class BrowserProductActivity extends SwipeBackActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tool_bar_btn_back)
    RelativeLayout toolBarBtnBack;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.rv_channel_product)
    RecyclerView rvChannelProduct;
    @Bind(R.id.srl_channel_product)
    SmartRefreshLayout srlChannelProduct;
    @Bind(R.id.dev_empty)
    DataEmptyView devEmpty;
    @Bind(R.id.status)
    StatusView statusView;

    /**
     * Built on the same list object held in mBrowserProducts, so that list is changed in place and
     * never replaced.
     */
    private FavouriteProductAdapter mAdapter;
    private List<LoanProduct> mBrowserProducts;

    /**
     * 1-based number of the next page to request; it rises only after a non-empty reply, so a
     * failed or empty load asks for the same page again.
     */
    private int start = 1;
    private int pageSize = 10;

    /**
     * Needs no extras; everything the screen shows is fetched after launch.
     */
    public static void startAct(Context context) {
        Intent intent = new Intent(context, BrowserProductActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must come first, since initView passes mAdapter to the RecyclerView and starts
        // a request whose reply writes into mBrowserProducts.
        initData();
        initView();
        initEvent();
    }

    private void initData() {
        mBrowserProducts = new ArrayList<>();
        mAdapter = new FavouriteProductAdapter(this, mBrowserProducts);
    }

    private void initView() {
        title.setText("最近浏览");
        // Kept in the field declared further down so the double-tap handler can scroll with the
        // same manager.
        layoutManager = new LinearLayoutManager(this);
        rvChannelProduct.setLayoutManager(layoutManager);
        rvChannelProduct.setAdapter(mAdapter);

        // The loading overlay stays up until the first reply or error replaces it.
        statusView.showLoading();
        requestBrowsers();
    }

    private void initEvent() {
        toolBarBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        GestureUtil.doubleClick(toolbar, new GestureUtil.OnDoubleClickListener() {
            @Override
            public void onDoubleClick(View v) {
                // Skips the scroll on an empty list, where position 0 does not exist.
                if (mBrowserProducts != null && mBrowserProducts.size() > 0) {
                    layoutManager.smoothScrollToPosition(rvChannelProduct, new RecyclerView.State(), 0);
                }
            }
        });

        srlChannelProduct.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Load-more is switched back on first, because an earlier empty page may have
                // marked it finished.
                srlChannelProduct.setLoadmoreFinished(false);
                start = 1;
                requestBrowsers();
            }
        });

        srlChannelProduct.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Uses start as left by the last successful page, so it fetches the page after it.
                requestBrowsers();
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // position indexes mBrowserProducts directly, which matches the rows because the
                // adapter was built on this same list.
                ProductDetailAct500.startAct(BrowserProductActivity.this, mBrowserProducts.get(position).getProductId());
            }
        });
    }

    private void requestBrowsers() {
        // Sends the current start and pageSize; replies pass the isFunc1Success filter before the
        // subscriber below sees them.
        App.getInstance().getKuaiGeApi()
                .getBrowserProducts(RequestParameter.getBrowseProducts(start, pageSize))
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(BrowserProductActivity.this))
                .subscribe(new MySubscriber<BaseDataRequestInfo<List<LoanProduct>>>() {
                    @Override
                    protected void onMyNext(BaseDataRequestInfo<List<LoanProduct>> listBaseDataRequestInfo) {
                        // Both indicators are stopped whichever gesture started the request.
                        srlChannelProduct.finishRefresh();
                        srlChannelProduct.finishLoadmore();
                        statusView.hide();
                        if (listBaseDataRequestInfo.getData() != null && listBaseDataRequestInfo.getData().size() > 0) {
                            // The first page replaces the list and later pages append: with start
                            // 1 the list is cleared, filled and start becomes 2; the next
                            // load-more fetches page 2, appends and makes it 3.
                            if (1 == start) {
                                mBrowserProducts.clear();
                            }
                            mBrowserProducts.addAll(listBaseDataRequestInfo.getData());
                            mAdapter.setNewData(mBrowserProducts);
                            mAdapter.notifyDataSetChanged();
                            start++;
                        } else {
                            // An empty first page empties the list and shows the empty view; an
                            // empty later page keeps the rows and only stops load-more, e.g. an
                            // empty page 3 leaves start at 3.
                            if (1 == start) {
                                mBrowserProducts.clear();
                                mAdapter.notifyDataSetChanged();
                                devEmpty.show();
                            } else {
                                srlChannelProduct.setLoadmoreFinished(true);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        srlChannelProduct.finishRefresh();
                        srlChannelProduct.finishLoadmore();
                        // The empty view is hidden so the error overlay is the only state shown.
                        devEmpty.hide();
                        statusView.showError("网络错误", new StatusView.Button("点击刷新", new StatusView.Button.OnClickListener() {
                            @Override
                            public void onClick() {
                                // Retry behaves like a pull-to-refresh: load-more re-enabled and
                                // paging restarted from page 1.
                                srlChannelProduct.setLoadmoreFinished(false);
                                start = 1;
                                requestBrowsers();
                            }
                        }));
                    }

                    @Override
                    public void onCompleted() {
                        // A reply that isFunc1Success refuses reaches neither onMyNext nor onError.
                        srlChannelProduct.finishRefresh();
                        srlChannelProduct.finishLoadmore();
                    }
                });
    }

    /**
     * Assigned in initView and read by the double-tap handler.
     */
    private LinearLayoutManager layoutManager;

    /**
     * The layout returned here must contain every id the binder looks up.
     */
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_channel_product;
    }
}
