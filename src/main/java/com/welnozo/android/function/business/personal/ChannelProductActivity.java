/*
 * Shows a paged list of the user's channel products, with pull-to-refresh and load-more. start is
 * the next page number, counting from 1, and each request asks for pageSize items from page start.
 * A non-empty reply either replaces the list (page 1) or extends it, then advances start. Refresh
 * resets start to 1 and re-enables load-more, while load-more requests the current start. An empty
 * first page shows the empty view, an empty later page ends load-more with a toast, and an error
 * shows a status view whose button retries.
 */
package com.welnozo.android.function.business.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.function.business.product.adapter.FavouriteProductAdapter;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.LoanProduct;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.utils.DensityUtils;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.indexBar.decoration.SimpleDividerDecoration;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ChannelProductActivity extends SwipeBackActivity implements OnRefreshListener, OnLoadmoreListener {
    @Bind(R.id.tool_bar_btn_back)
    RelativeLayout toolBarBtnBack;
    @Bind(R.id.tv_header_title)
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
     * The adapter is first built around mProducts; when page 1 replaces that list, setNewData
     * passes the new one to it.
     */
    private FavouriteProductAdapter mAdapter;
    private List<LoanProduct> mProducts;
    /**
     * Advances only when a page returns items. For example, after pages 1 and 2 load, start is 3;
     * a refresh sets it back to 1.
     */
    private int start = 1;
    private int pageSize = 10;

    public static void startAct(Activity activity) {
        Intent intent = new Intent(activity, ChannelProductActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must run before initView, because initView attaches the adapter that initData
        // creates.
        initData();
        initView();
        initEvent();
        requestProduct();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_channel_product;
    }

    protected void initData() {
        mProducts = new ArrayList<>();
        mAdapter = new FavouriteProductAdapter(this, mProducts);
    }

    protected void initView() {
        title.setText("我的产品");
        rvChannelProduct.setLayoutManager(new LinearLayoutManager(this));
        rvChannelProduct.setAdapter(mAdapter);
        SimpleDividerDecoration simpleDividerDecoration = new SimpleDividerDecoration();
        // Gives an 8dp gap between items.
        simpleDividerDecoration.setHeight(DensityUtils.dp2px(8));
        simpleDividerDecoration.setColor(ContextCompat.getColor(this, R.color.color_eeeff0));
        rvChannelProduct.addItemDecoration(simpleDividerDecoration);
        srlChannelProduct.setEnableLoadmore(true);
    }

    protected void initEvent() {
        toolBarBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        srlChannelProduct.setOnRefreshListener(this);
        srlChannelProduct.setOnLoadmoreListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Clears the no-more-data flag that an earlier empty page set, so load-more works again
        // after a refresh.
        srlChannelProduct.setLoadmoreFinished(false);
        start = 1;
        requestProduct();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Leaves start alone, so this fetches the page after the last one that returned items.
        requestProduct();
    }


    private void requestProduct() {
        App.getInstance().getKuaiGeApi().getMyChannelProduct(RequestParameter.getMyChannelProduct(start, pageSize))
                .compose(App.getInstance().<BaseDataRequestInfo<List<LoanProduct>>>applySchedulers())
                .filter(new isFunc1Success(this))
                .subscribe(new MySubscriber<BaseDataRequestInfo<List<LoanProduct>>>() {
                    @Override
                    protected void onMyNext(BaseDataRequestInfo<List<LoanProduct>> baseDataRequestInfo) {
                        // Both overlays are hidden and both indicators stopped first, so a
                        // successful retry also removes an earlier error or empty view.
                        devEmpty.hide();
                        statusView.hide();
                        srlChannelProduct.finishRefresh();
                        srlChannelProduct.finishLoadmore();
                        if (baseDataRequestInfo == null) {
                            showEmptyView();
                            return;
                        }
                        if (baseDataRequestInfo.getData() != null && baseDataRequestInfo.getData().size() > 0) {
                            // Items with a loanAgencyName get it copied into agencyName; null
                            // items and null names are left unchanged.
                            for (int i = 0; i < baseDataRequestInfo.getData().size(); i++) {
                                if (baseDataRequestInfo.getData().get(i) != null) {
                                    if (baseDataRequestInfo.getData().get(i).getLoanAgencyName() != null) {
                                        baseDataRequestInfo.getData().get(i).setAgencyName(baseDataRequestInfo.getData().get(i).getLoanAgencyName());
                                    }
                                }
                            }
                            // A fresh list on page 1 drops the old items, so a refresh replaces
                            // rather than appends: 10 items shown followed by a 4-item page 1
                            // leaves 4.
                            if (start == 1) {
                                mProducts = new ArrayList<>();
                            }
                            mProducts.addAll(baseDataRequestInfo.getData());
                            mAdapter.setNewData(mProducts);
                            mAdapter.notifyDataSetChanged();
                            start++;
                        } else {
                            // An empty reply means there are no products when it is page 1, and
                            // the end of the list when it is a later page.
                            if (start == 1) {
                                showEmptyView();
                            } else {
                                srlChannelProduct.setLoadmoreFinished(true);
                                showToast("没有更多了");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // start is unchanged on error, so a retry asks for the same page again.
                        srlChannelProduct.finishRefresh();
                        srlChannelProduct.finishLoadmore();
                        showErrorView();
                        super.onError(e);
                    }

                    @Override
                    public void onCompleted() {
                        // A reply that isFunc1Success refuses reaches neither onMyNext nor onError.
                        srlChannelProduct.finishRefresh();
                        srlChannelProduct.finishLoadmore();
                    }
                });
    }

    private void showEmptyView() {
        devEmpty.show("暂无产品哦~");
    }

    private void showErrorView() {
        // The retry button reruns requestProduct with the current start.
        statusView.showError(new StatusView.Button("点击刷新", new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                requestProduct();
            }
        }));
    }
}
