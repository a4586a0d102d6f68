/*
 * Shows the user's favourite products in three tabs (credit, house pledge, car pledge). Each tab
 * is backed by a FavoriteProductFrg in a ViewPager that is kept in step with a CommonTabLayout.
 * onCreate runs initVar (mode, titles, fragments, tab entries, adapter), then initView (title bar,
 * tabs, pager, first selection), then initEvent (listeners), and only then marks the page ready.
 * onEventFavourite records which product type changed, and the next onResume reloads that tab's
 * fragment once. The action icon opens a search for the type now shown, and the starter's mode is
 * exposed through getMode.
 */
package com.welnozo.android.function.business.product.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.welnozo.android.R;
import com.welnozo.android.eventbus.ProductFavouriteEvent;
import com.welnozo.android.function.business.product.fragment.FavoriteProductFrg;
import com.welnozo.android.function.otherbase.FragmentViewPagerAdapter;
import com.welnozo.android.widget.TabEntity;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 产品收藏
 *
 */

public class FavoriteProductActivity extends SwipeBackActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ab_action)
    TextView tvAction;
    @Bind(R.id.v_divider)
    View vDividerOfTitleBar;
    @Bind(R.id.tab_favorite_product)
    CommonTabLayout tabFavoriteProduct;
    @Bind(R.id.view_pager)
    ViewPager mPager;

    /**
     * Mode values passed by the two starters; initVar falls back to MODE_BROWSE when the extra is
     * absent.
     */
    public static final int MODE_BROWSE = 1;
    public static final int MODE_SHARE = 2;
    private int mode;
    private static final String KEY_MODE = "mode";

    private FragmentViewPagerAdapter mPagerAdapter;

    private String[] mTabTitles;
    private List<Fragment> mFragments;
    private FavoriteProductFrg fmCredit;
    private FavoriteProductFrg fmPledgeHouse;
    private FavoriteProductFrg fmPledgeCar;
    private ArrayList<CustomTabEntity> mEntities;
    /**
     * Set at the end of onCreate, so onResume acts only once the views and fragments exist.
     */
    private boolean hasPageInitialized;
    // 0 -> 信用  1 -> 抵押房 2 -> 抵押车
    private int curProductType = 0;
    private boolean needToRefresh; // 是否需要刷新
    private int needToRefreshType; // 需要刷新页面类型
    /**
     * Has four entries for three fragments; initTabEntities indexes it by tab title, so the title
     * array must not be longer than this.
     */
    private int[] iconIds = {R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher};

    public static void startAct(Context context) {
        Intent intent = new Intent(context, FavoriteProductActivity.class);
        intent.putExtra(KEY_MODE, MODE_BROWSE);
        context.startActivity(intent);
    }

    public static void startToShareProduct(Context context) {
        Intent intent = new Intent(context, FavoriteProductActivity.class);
        intent.putExtra(KEY_MODE, MODE_SHARE);
        context.startActivity(intent);
    }

    @Override
    @OnClick({R.id.ll_left, R.id.ab_action})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_left:
                finish();
                break;

            case R.id.ab_action:
                // Passes curProductType, the type of the page now shown.
                SearchFavoriteProductActivity.startAct(this, curProductType);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVar();
        initView();
        initEvent();
        hasPageInitialized = true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Example: an event with type 1 sets needToRefresh and type 1; on the next resume the flag
        // is cleared first, then fmPledgeHouse.firstLoad runs, and a further resume does nothing.
        // A type outside 0 to 2 only clears the flag.
        if (hasPageInitialized) {
            if (needToRefresh) {
                needToRefresh = false;

                switch (needToRefreshType) {
                    case 0:
                        if (fmCredit != null) {
                            fmCredit.firstLoad();
                        }
                        break;

                    case 1:
                        if (fmPledgeHouse != null) {
                            fmPledgeHouse.firstLoad();
                        }
                        break;

                    case 2:
                        if (fmPledgeCar != null) {
                            fmPledgeCar.firstLoad();
                        }
                        break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_favorite_product;
    }

    protected void initVar() {
        // Runs before initView, which needs the adapter and tab entries built here.
        mode = getIntent().getIntExtra(KEY_MODE, MODE_BROWSE);

        mTabTitles = getResources().getStringArray(R.array.favorite_product_tab_title);
        mFragments = new ArrayList<>();
        mEntities = new ArrayList<>();

        initFragments();
        initTabEntities();

        // The adapter gets the fragments in the order they were added (credit, house pledge, car
        // pledge), which matches pager positions 0 to 2.
        mPagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), mFragments);
    }

    protected void initView() {
        tvTitle.setText(getString(R.string.title_activity_favorite_product));

        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_common_search_black_small);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvAction.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        tvAction.setVisibility(View.VISIBLE);
        vDividerOfTitleBar.setVisibility(View.GONE);

        tabFavoriteProduct.setTabData(mEntities);

        mPager.setAdapter(mPagerAdapter);
        // With three pages, a limit of two keeps every fragment created, whichever page is shown.
        mPager.setOffscreenPageLimit(2);
        mPager.setCurrentItem(curProductType);

        // The tab and its styling are set by hand here because setCurrentItem runs before
        // initEvent adds the page listener.
        tabFavoriteProduct.setCurrentTab(curProductType);

        selectTab(curProductType);
    }

    protected void initEvent() {
        tabFavoriteProduct.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The pager's onPageSelected then also sets the tab and calls selectTab.
                mPager.setCurrentItem(position);
                selectTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps the pager position one-to-one to the product type; positions beyond 2 leave
                // curProductType unchanged.
                switch (position) {
                    case 0:
                        curProductType = 0;
                        break;

                    case 1:
                        curProductType = 1;
                        break;

                    case 2:
                        curProductType = 2;
                        break;
                }

                tabFavoriteProduct.setCurrentTab(position);
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initFragments() {
        FavoriteProductFrg newFragment;
        newFragment = FavoriteProductFrg.createCreditFrg();
        mFragments.add(newFragment);
        fmCredit = newFragment;
        newFragment = FavoriteProductFrg.createPledgeHouseFrg();
        mFragments.add(newFragment);
        fmPledgeHouse = newFragment;
        newFragment = FavoriteProductFrg.createPledgeCarFrg();
        mFragments.add(newFragment);
        fmPledgeCar = newFragment;
    }

    private void initTabEntities() {
        for (int i = 0; i < mTabTitles.length; i++) {
            // The selected and unselected icons are the same resource, so tabs differ only by the
            // text styling applied in selectTab.
            mEntities.add(new TabEntity(mTabTitles[i], iconIds[i], iconIds[i]));
        }
    }

    private void selectTab(int position) {
        // Example: position 1 gives tab 1 16sp bold text and tabs 0 and 2 14sp normal text;
        // setTextSize without a unit uses sp.
        for (int i = 0; i < tabFavoriteProduct.getTabCount(); i++) {
            if (position == i) {
                tabFavoriteProduct.getTitleView(i).setTextSize(16);
                tabFavoriteProduct.getTitleView(i).setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                tabFavoriteProduct.getTitleView(i).setTextSize(14);
                tabFavoriteProduct.getTitleView(i).setTypeface(Typeface.DEFAULT);
            }
        }
    }

    public int getMode() {
        return mode;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFavourite(ProductFavouriteEvent event) {
        needToRefresh = true;
        needToRefreshType = event.getProductType();
    }
}
