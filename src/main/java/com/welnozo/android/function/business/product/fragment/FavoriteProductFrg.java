/*
 * Shows a paged list of the user's favorite loan products for one product type fixed at creation,
 * with pull-to-refresh, load-more, keyword search and an error view with retry. onViewCreated
 * builds the list and calls firstLoad. refresh resets the page to 1 and bumps a generation number,
 * loadMore moves to the next page, and both go through requestData. A reply is dropped unless its
 * generation still matches; otherwise refreshUI clears the list on page 1, appends the rows and
 * marks the last page when fewer than PAGE_SIZE rows come back. Tapping a row either posts the
 * product for chat sharing and closes the host, or opens the product detail screen.
 */
package com.welnozo.android.function.business.product.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.eventbus.ChatShareProductEvent;
import com.welnozo.android.function.business.base.BasePskFragment;
import com.welnozo.android.function.business.base.OnItemClickListener;
import com.welnozo.android.function.business.product.activity.FavoriteProductActivity;
import com.welnozo.android.function.business.product.activity.ProductDetailAct500;
import com.welnozo.android.function.business.product.adapter.FavouriteProductAdapter;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.FavoriteProductInfo;
import com.welnozo.android.request.bean.LoanProduct;
import com.welnozo.android.request.rxandroid.MySubscriber;
import com.welnozo.android.request.rxandroid.isFunc1Success;
import com.welnozo.android.utils.ResourceUtils;
import com.welnozo.android.widget.AlertUtils;
import com.welnozo.android.widget.DataEmptyView;
import com.welnozo.android.widget.StatusView;
import com.welnozo.android.widget.indexBar.decoration.SimpleDividerDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述： 收藏
 */
public class FavoriteProductFrg extends BasePskFragment {

    /**
     * Argument key for the product type (0, 1 or 2 from the factories below), which initVar reads
     * back.
     */
    private static final String BUNDLE_PRODUCT_TYPE = "bundle_product_type";

    /**
     * Fragment for product type 0. The type travels in the arguments Bundle so it is kept when the
     * system re-creates the fragment.
     */
    public static FavoriteProductFrg createCreditFrg() {
        FavoriteProductFrg frg = new FavoriteProductFrg();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_PRODUCT_TYPE, 0);
        frg.setArguments(bundle);
        return frg;
    }

    /**
     * Same as createCreditFrg, but for product type 1.
     */
    public static FavoriteProductFrg createPledgeHouseFrg() {
        FavoriteProductFrg frg = new FavoriteProductFrg();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_PRODUCT_TYPE, 1);
        frg.setArguments(bundle);
        return frg;
    }

    /**
     * Same pattern, with product type 2.
     */
    public static FavoriteProductFrg createPledgeCarFrg() {
        FavoriteProductFrg frg = new FavoriteProductFrg();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_PRODUCT_TYPE, 2);
        frg.setArguments(bundle);
        return frg;
    }

    /**
     * These four fields are filled by FavoriteProductFrg$$ViewBinder and cleared again on unbind,
     * so any method that touches them needs the view to exist.
     */
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.rv_favorite)
    RecyclerView rvFavorite;
    @Bind(R.id.data_empty_view)
    DataEmptyView mDataEmptyView;
    @Bind(R.id.status_view)
    StatusView mStatusView;

    private int productType;//产品类型
    /**
     * Null when the host is any other activity, which makes item taps always take the normal
     * detail path.
     */
    private FavoriteProductActivity mParentActivity;//父Activity

    private List<LoanProduct> mDataList;
    private FavouriteProductAdapter mAdapter;

    /**
     * Search keyword sent with every page request, including later load-more pages. It is null
     * until search is called.
     */
    private String mkeyword;
    /**
     * Page number of the most recent request, counting from 1.
     */
    private int start = 1;
    private final int PAGE_SIZE = 10;//固定10
    /**
     * Reset by refresh. Once true, loadMore sends nothing.
     */
    private boolean isLastPage = false;//是否是最后一页
    /**
     * Advanced by every refresh(). A page response from an earlier generation is ignored.
     */
    private int mRequestGeneration = 0;

    @Override
    protected View initRootView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.frg_favorite_product, container, false);
    }

    /**
     * Order matters: initVar creates the list and adapter, initView attaches the adapter,
     * registerListener sets the adapter's click listener, and only then does firstLoad request
     * data.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initVar();
        initView();
        registerListener();
        firstLoad();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof FavoriteProductActivity) {
            mParentActivity = (FavoriteProductActivity) activity;
        }
    }

    /**
     * Without arguments productType stays 0. With arguments that lack the key it becomes -1.
     */
    private void initVar() {
        Bundle selfBundle = getArguments();
        if (selfBundle != null) {
            productType = selfBundle.getInt(BUNDLE_PRODUCT_TYPE, -1);
        }

        //列表
        mDataList = new ArrayList<>();
        // refreshUI changes mDataList in place and then only calls notifyDataSetChanged on this
        // adapter.
        mAdapter = new FavouriteProductAdapter(getContext(), mDataList);
    }

    private void initView() {
        rvFavorite.setLayoutManager(new LinearLayoutManager(getContext()));//列表样式设置
        SimpleDividerDecoration decoration = new SimpleDividerDecoration();//分割线设置
        decoration.setColor(ContextCompat.getColor(getContext(), R.color.color_eeeff0));
        decoration.setHeight(1);
        rvFavorite.addItemDecoration(decoration);
        rvFavorite.setAdapter(mAdapter);//设置适配器
    }

    private void registerListener() {
        // Pulling down calls refresh and pulling up calls loadMore.
        mSmartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override public void onLoadmore(RefreshLayout refreshLayout) {
                loadMore();
            }

            @Override public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override public void onItemClick(int pos, View v) {
                // pos is used directly as an index into mDataList, so adapter positions must line
                // up with this list.
                LoanProduct itemBean = mDataList.get(pos);
                // Mode 2 of the host means a product is being picked. The product goes out over
                // EventBus and the host finishes. Any other mode, or no FavoriteProductActivity
                // host, opens the detail screen.
                if (mParentActivity != null && mParentActivity.getMode() == 2) {
                    //聊天选择
                    EventBus.getDefault().post(new ChatShareProductEvent(itemBean));
                    mAct.finish();
                } else {
                    //正常模式
                    ProductDetailAct500.startAct(getContext(), itemBean.getProductId());
                }
            }
        });
    }

    /* 刷新UI*/
    private void refreshUI(List<LoanProduct> list) {
        //页面状态
        mStatusView.hide();

        //数据刷新
        //一页显示10条数据,如果小于10条,说明是最后一页
        if (start == 1) {
            // Page 1 replaces the list and later pages append to it.
            mDataList.clear();
        }
        // A null list counts as an empty last page.
        if (list == null) {
            isLastPage = true;
        } else {
            // Example: 7 rows against PAGE_SIZE 10 marks the last page. A full page of 10 leaves
            // the flag false, so one more load-more may come back empty.
            if (list.size() < PAGE_SIZE) {
                isLastPage = true;
            }
            mDataList.addAll(list);
        }

        // Only switches load-more off here; refresh switches it back on.
        if (isLastPage) {
            mSmartRefreshLayout.setLoadmoreFinished(true);
        }

        //判断是否有数据
        if (mDataList.size() == 0) {
            // Empty state is judged on the whole accumulated list, not on this page alone.
            mDataEmptyView.show(getString(R.string.base_status_empty_favorite_product));
        } else {
            mDataEmptyView.hide();
        }

        mAdapter.notifyDataSetChanged();
    }

    private void showMenu(final int pos) {
        // Ignores positions outside the current list. Choosing the only entry (index 0) cancels
        // that product's favorite.
        if (pos < 0 || pos >= mDataList.size()) {
            return;
        }
        ArrayList<String> menuList = new ArrayList<>();
        menuList.add("取消收藏");
        AlertUtils.showMenuListDialog(getContext(), menuList, new AlertUtils.OnMenuItemClickListener() {
            @Override public void onItemClick(int which) {
                if (which == 0) {
                    requestCancelFavorite(pos);
                }
            }
        });
    }

    private String getKeyword() {
        return mkeyword;
    }

    //刷新整页
    public void firstLoad() {
        // The full-page loading state appears only here, not on pull-to-refresh; onMyNext hides it
        // again.
        mStatusView.showLoading();
        refresh();
    }

    //刷新、加载更多共有部分
    private void refresh() {
        // Start, generation and the last-page flag are reset before the request goes out. This
        // lets any page still in flight for the old query be dropped, and re-enables load-more.
        start = 1;
        mRequestGeneration++;
        isLastPage = false;
        mSmartRefreshLayout.setLoadmoreFinished(false);
        requestData(start, getKeyword());
    }

    private void loadMore() {
        // No request once the last page is known.
        if (isLastPage) {
            return;
        }
        // Pre-increment asks for page 2 after page 1, and so on. The counter moves before any
        // reply arrives.
        requestData(++start, getKeyword());
    }

    // 获取我收藏的产品列表
    private void requestData(int start, String keyword) {
        // Captures the generation at send time. Example: loadMore sends page 3 under generation 4,
        // then search calls refresh, which makes it 5. The page-3 reply is then dropped instead of
        // being appended to the new list.
        final int generation = mRequestGeneration;
        JSONObject appJson = RequestParameter.getMineFavoriteProducts(productType, keyword, start, PAGE_SIZE);
        // Replies that isFunc1Success rejects are filtered out before onMyNext.
        App.getInstance().getKuaiGeApi().getMineFavoriteProducts(appJson)
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(FavoriteProductFrg.this))
                .subscribe(new MySubscriber<FavoriteProductInfo>() {
                    @Override
                    protected void onMyNext(FavoriteProductInfo info) {
                        if (generation != mRequestGeneration) {
                            return;
                        }
                        dismissWaitDialog();
                        mStatusView.hide();
                        // Both finish calls are made because this reply may answer either a
                        // refresh or a load-more.
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadmore();
                        if (info == null) {
                            refreshUI(null);
                        } else {
                            refreshUI(info.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error view covers the list for either kind of page, and its button
                        // restarts from page 1.
                        super.onError(e);
                        dismissWaitDialog();
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadmore();
                        showErrorView();
                    }

                    @Override
                    public void onCompleted() {
                        // A reply that isFunc1Success refuses reaches neither onMyNext nor onError.
                        if (generation == mRequestGeneration) {
                            // Stops both spinners for a filtered reply, but only for the current
                            // generation.
                            mSmartRefreshLayout.finishRefresh();
                            mSmartRefreshLayout.finishLoadmore();
                        }
                    }
                });
    }

    private void showErrorView() {
        String message = ResourceUtils.getString(R.string.base_status_error_default);
        String buttonText = ResourceUtils.getString(R.string.base_status_btn_refresh);
        // The retry button runs firstLoad, which shows loading again and requests page 1.
        mStatusView.showError(message, new StatusView.Button(buttonText, new StatusView.Button.OnClickListener() {
            @Override
            public void onClick() {
                firstLoad();
            }
        }));
    }

    //取消收藏
    private void requestCancelFavorite(final int pos) {
        // pos must be a valid index into mDataList; showMenu checks this before calling here.
        showWaitDialog("请稍候…");
        LoanProduct loanProduct = mDataList.get(pos);
        // Sends the product id to favoriteProduct. On success and on error alike the list is
        // reloaded from page 1.
        App.getInstance().getKuaiGeApi().favoriteProduct(RequestParameter.favoriteProduct(loanProduct.getProductId()))
                .compose(App.getInstance().applySchedulers())
                .filter(new isFunc1Success(FavoriteProductFrg.this))
                .subscribe(new MySubscriber<BaseResutInfo>() {
                    @Override
                    protected void onMyNext(BaseResutInfo info) {
                        dismissWaitDialog();
                        refresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissWaitDialog();
                        refresh();
                    }
                });
    }

    /*搜索*/
    public void search(String keyword) {
        // Keeps the keyword for later load-more requests, then reloads from page 1.
        this.mkeyword = keyword;
        refresh();
    }

}
