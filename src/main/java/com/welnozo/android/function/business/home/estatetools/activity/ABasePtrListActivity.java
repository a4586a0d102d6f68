/*
 * Base screen for lists that combine a ListView with pull-to-refresh and paged loading. onCreate
 * runs afterView after the superclass setup, and the subclass calls one initListView overload from
 * there. That overload makes this class the scroll listener and the pull handler, adds the loading
 * footer and sets the adapter. Pulling down calls onRefresh. Stopping a scroll within two rows of
 * the end calls onLoadMore, and isLoading blocks further calls until onLoadComplete or
 * refreshComplete clears it. checkIsEnd uses the row count to decide whether another page can
 * exist; if not, the footer shows the "no more" text or is removed.
 */
package com.welnozo.android.function.business.home.estatetools.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.welnozo.android.R;
import com.welnozo.android.function.business.home.bank.adapter.CAdapter;
import com.welnozo.android.widget.CustomPtrHeader;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public abstract class ABasePtrListActivity<T> extends
        SwipeBackActivity implements PtrHandler,
        AbsListView.OnScrollListener {
    /**
     * checkIsEnd and refreshComplete compare against this constant; the instance field pageSize is
     * not read by this class.
     */
    public static final int PAGE_SIZE = 10;
    protected CAdapter<T> mAdapter;
    protected SimpleAdapter mSimAdapter;
    protected ListView mListView;
    protected FrameLayout footerView;
    private TextView footerText;
    private View progressWheel;
    private PtrClassicFrameLayout mPtrFrameLayout;
    /**
     * Set when a load-more request starts and cleared by onLoadComplete, so one request is in
     * flight at a time.
     */
    private boolean isLoading;
    public int currPage = 0;
    public int pageSize = 10;
    /**
     * True while the footer shows a spinner tip, false once it shows a final text.
     */
    public boolean isDataNull = true;
    /**
     * When a subclass sets this, reaching the end removes the footer instead of showing the "no
     * more" text.
     */
    protected boolean isRemoveFooterWhenEnd;
    /***
     * 底部是否正在显示
     */
    private boolean mLastItemVisible;
    /***
     * 是否处于加刷下拉顶部
     */
    private boolean mFirstItemVisible;

    CustomPtrHeader header;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the subclass can look up its views and call initListView.
        afterView();
    }

    /***
     * 设置底部ListView
     */
    public void initFooterView() {
        // The footer starts hidden and appears only when one of the update methods sets a text.
        footerView = (FrameLayout) View.inflate(mAct,
                R.layout.footer_loading_view, null);
        footerView.setVisibility(View.GONE);
        footerText = (TextView) footerView.findViewById(R.id.footer_text);
        progressWheel = footerView
                .findViewById(R.id.pull_to_refresh_progress);
        if (mListView != null) {
            // isSelectable false keeps taps on the footer from firing item clicks.
            mListView.addFooterView(footerView, null, false);
        }
    }

    public void initListView(PtrClassicFrameLayout ptr_refresh, ListView lv,
                             CAdapter<T> adapter) {
        this.mListView = lv;
        this.mAdapter = adapter;
        mListView.setOnScrollListener(this);
        // The footer is added before setAdapter, so the count of the adapter the list reports
        // includes the footer row, and checkIsEnd subtracts one for it.
        initFooterView();
        mListView.setAdapter(mAdapter);

        if (ptr_refresh != null) {
            View header = (LinearLayout) View.inflate(mAct, R.layout.header_loading_view, null);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height of the content.
            header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
            ptr_refresh.setHeaderView(header);
            ptr_refresh.setPtrHandler(this);
            // This overload keeps the layout, so refreshComplete can stop its pull spinner.
            mPtrFrameLayout = ptr_refresh;
        }
    }

    public void initListView(PtrClassicFrameLayout ptr_refresh, ListView lv,
                             CAdapter<T> adapter, boolean isFoot) {
        this.mListView = lv;
        this.mAdapter = adapter;
        mListView.setOnScrollListener(this);
        // With isFoot false footerView stays null, and onScrollStateChanged then never triggers
        // paging.
        if (isFoot)
            initFooterView();
        mListView.setAdapter(mAdapter);

        if (ptr_refresh != null) {
            ptr_refresh.setHeaderView((LinearLayout) View.inflate(mAct,
                    R.layout.header_loading_view, null));
            ptr_refresh.setPtrHandler(this);
        }
    }

    public void initListView(PtrClassicFrameLayout ptr_refresh, ListView lv,
                             SimpleAdapter adapter) {
        this.mListView = lv;
        mListView.setOnScrollListener(this);
        initFooterView();
        mListView.setAdapter(adapter);

        if (ptr_refresh != null) {
            ptr_refresh.setHeaderView((LinearLayout) View.inflate(mAct,
                    R.layout.header_loading_view, null));
            ptr_refresh.setPtrHandler(this);
        }
    }

    public abstract void afterView();

    public abstract void onRefresh(PtrFrameLayout frame);

    public abstract void onLoadMore();

    public void refreshComplete() {
        if (null != mPtrFrameLayout) {
            mPtrFrameLayout.refreshComplete();
        }
        onLoadComplete();
        // The "no more" text appears here only when the adapter holds at most PAGE_SIZE rows and
        // currPage, which subclasses maintain, equals PAGE_SIZE.
        if (mAdapter.getCount() <= PAGE_SIZE && currPage == PAGE_SIZE) {
            updateFooterTextAndhideLoad("没有更多了");
        }
    }

    public void onLoadComplete() {
        isLoading = false;
    }

    public boolean isHasFooterView() {
        return mListView != null && mListView.getFooterViewsCount() > 0;
    }

    public void updateFooterTipText(String text) {
        // Shows the footer with a text and the spinner, for use while a page is loading.
        if (footerView.getVisibility() != View.VISIBLE)
            footerView.setVisibility(View.VISIBLE);
        if (footerText != null && text != null) {
            footerText.setText(text);
            isDataNull = true;
            progressWheel.setVisibility(View.VISIBLE);
        }
    }

    public void updateFooterTextAndhideLoad(String text) {
        if (footerView.getVisibility() != View.VISIBLE)
            footerView.setVisibility(View.VISIBLE);
        if (footerText != null && text != null) {
            footerText.setText(text);
            isDataNull = false;
            progressWheel.setVisibility(View.GONE);
        }
    }

    /***
     * 返回true，加载完
     */
    public boolean checkIsEnd() {

        // Example: 10 rows plus the footer give 11 - 1 = 10, and 10 % 10 == 0, so not the end. 15
        // rows give 15 % 10 == 5, so the end. 9 rows are below PAGE_SIZE, so also the end.
        int items = mListView.getAdapter().getCount() - 1;
        if (items < PAGE_SIZE)
            return true;
        if (items % PAGE_SIZE == 0)
            return false;
        return true;
    }

    /***
     * 加载完成后，移除Footer
     */
    public void removeFooterViewWhenEnd() {
        if (isRemoveFooterWhenEnd && isHasFooterView()) {
            mListView.removeFooterView(footerView);
        } else if (mListView.getAdapter().getCount() >= PAGE_SIZE) {
            footerView.setVisibility(View.VISIBLE);
            updateFooterTextAndhideLoad("没有更多了");
        }
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        onRefresh(frame);
    }

    public boolean getIsRefresh(final PtrFrameLayout frame, View content,
                                View header) {
        // Allows pulling only when the content is scrolled to its top. Subclasses can override
        // this to change when pulling is allowed.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content,
                header);
    }

    @Override
    public boolean checkCanDoRefresh(final PtrFrameLayout frame, View content,
                                     View header) {
        return getIsRefresh(frame, content, header);
    }

    /**
     * 停止滚动
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (footerView != null) {
            // Paging starts only once scrolling has stopped, the end is near and no load is
            // pending.
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                    && mLastItemVisible && !isLoading) {
                if (!checkIsEnd()) {
                    updateFooterTipText(getString(R.string.view_loading));
                    isLoading = true;
                    onLoadMore();
                } else {
                    removeFooterViewWhenEnd();
                }
            } else if (scrollState == 0 && mFirstItemVisible) {

            }
        }

    }

    /**
     * 滚动过程中
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Example: 12 rows, first visible 5, 5 visible: 5 + 5 = 10 >= 12 - 2, so the end counts as
        // visible.
        mLastItemVisible = (totalItemCount > 0)
                && ((firstVisibleItem + visibleItemCount) >= (totalItemCount - 2));
        mFirstItemVisible = (totalItemCount > 0) && (firstVisibleItem <= 1);
    }
}
