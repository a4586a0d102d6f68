/*
 * Hosts the three main pages (FakeHomeFrg, FakeConversationFrg, FakeMineFrg) in a pager with a
 * bottom tab bar. onCreate registers a listener through EaseListenerHelper, then builds the lists
 * and adapter, fills tabs and pages, and attaches a page-change listener. onDestroy removes the
 * helper listener again. Tab clicks only move the pager, and the page-change listener then
 * highlights the matching tab, so mTabs and mFragments must stay index-aligned.
 */
package com.welnozo.android.function.business.mainfake.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.welnozo.android.R;
import com.welnozo.android.function.addition.AppManager;
import com.welnozo.android.function.business.base.BasePskActivity;
import com.welnozo.android.function.business.mainfake.fragment.FakeConversationFrg;
import com.welnozo.android.function.business.mainfake.fragment.FakeHomeFrg;
import com.welnozo.android.function.business.mainfake.fragment.FakeMineFrg;
import com.welnozo.android.function.external.easemob.manager.EaseListenerHelper;
import com.welnozo.android.function.otherbase.FragmentViewPagerAdapter;
import com.welnozo.android.widget.CircleView;
import com.welnozo.android.widget.HandyTextView;
import com.welnozo.android.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * des:主页面
 */
public class FakeMainActivity extends BasePskActivity {
    @Bind(R.id.view_pager)
    NoScrollViewPager mViewPager;
    @Bind(R.id.bottom_tab1_tv)
    HandyTextView mBottomTab1Tv;
    @Bind(R.id.bottom_num_01)
    CircleView mBottomNum01;
    @Bind(R.id.bottom_num_01_small)
    CircleView mBottomNum01Small;
    @Bind(R.id.layout_tab_01)
    ConstraintLayout mLayoutTab01;
    @Bind(R.id.bottom_tab2_tv)
    HandyTextView mBottomTab2Tv;
    @Bind(R.id.bottom_num_02)
    CircleView mBottomNum02;
    @Bind(R.id.bottom_num_02_small)
    CircleView mBottomNum02Small;
    @Bind(R.id.layout_tab_02)
    ConstraintLayout mLayoutTab02;
    @Bind(R.id.bottom_tab3_tv)
    HandyTextView mBottomTab3Tv;
    @Bind(R.id.bottom_num_03)
    CircleView mBottomNum03;
    @Bind(R.id.bottom_num_03_small)
    CircleView mBottomNum03Small;
    @Bind(R.id.layout_tab_03)
    ConstraintLayout mLayoutTab03;
    /**
     * Time in ms of the last back press that showed the exit hint; it starts at 0, so the first
     * press always shows the hint.
     */
    private long exitTime;
    private List<Fragment> mFragments;
    /**
     * Tab labels in page order; index i here must correspond to fragment i in mFragments.
     */
    private List<HandyTextView> mTabs;
    private FragmentViewPagerAdapter mPagerAdapter;

    public static void startAct(Context context) {
        Intent intent = new Intent(context, FakeMainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fake_activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeListener in onDestroy.
        EaseListenerHelper.getInstance().addListener();
        // initVar must run first, because initView adds to the lists it creates.
        initVar();
        initView();
        initEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EaseListenerHelper.getInstance().removeListener();
    }

    @Override
    public void onBackPressed() {
        // Example: a first press at 10000 ms sees 10000 - 0 > 2000, shows the toast and stores
        // 10000. A second press at 11500 sees 1500, which is not above 2000, and exits.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            showToast("再按一次退出~");
            exitTime = System.currentTimeMillis();
        } else {
            AppManager.getAppManager().exit();
        }
    }

    @Override
    @OnClick({R.id.layout_tab_01, R.id.layout_tab_02, R.id.layout_tab_03})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_tab_01:
                // Only moves the pager; the tab highlight follows through the onPageSelected
                // listener added in initEvent.
                pageSelect(0);
                break;
            case R.id.layout_tab_02:
                pageSelect(1);
                break;
            case R.id.layout_tab_03:
                pageSelect(2);
                break;
        }
    }

    private void initVar() {
        mTabs = new ArrayList<>();
        mFragments = new ArrayList<>();
        // The adapter is constructed with the still-empty list; pageCreate fills it before
        // setAdapter runs in initView.
        mPagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), mFragments);
    }

    private void initView() {
        tabCreate();
        pageCreate();

        mViewPager.setAdapter(mPagerAdapter);
        // With three fragments the limit is 3, so once created, no page is destroyed when it goes
        // off screen.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        // The page listener is not attached until initEvent, so tabSelect(0) is called directly to
        // highlight the first tab.
        pageSelect(0);
        tabSelect(0);
    }

    private void initEvent() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tabSelect(position);
            }
        });

    }

    private void tabCreate() {
        mTabs.add(mBottomTab1Tv);
        mTabs.add(mBottomTab2Tv);
        mTabs.add(mBottomTab3Tv);
        // All six badge views, large and small, get the same background color.
        mBottomNum01.setBackgroundColor(Color.parseColor("#e60012"));
        mBottomNum02.setBackgroundColor(Color.parseColor("#e60012"));
        mBottomNum03.setBackgroundColor(Color.parseColor("#e60012"));
        mBottomNum01Small.setBackgroundColor(Color.parseColor("#e60012"));
        mBottomNum02Small.setBackgroundColor(Color.parseColor("#e60012"));
        mBottomNum03Small.setBackgroundColor(Color.parseColor("#e60012"));
    }

    private void pageCreate() {
        // The order of these adds fixes the page indices 0, 1 and 2 used by onClick and tabSelect.
        mFragments.add(FakeHomeFrg.create());
        mFragments.add(FakeConversationFrg.createFrg());
        mFragments.add(FakeMineFrg.create());
    }

    private void pageSelect(int position) {
        mViewPager.setCurrentItem(position);
    }

    private void tabSelect(int position) {
        // Every tab is cleared before one is selected, so exactly one stays highlighted; a
        // position outside 0..2 throws from List.get after the clearing.
        for (int i = 0; i < mTabs.size(); i++) {
            mTabs.get(i).setSelected(false);
        }
        mTabs.get(position).setSelected(true);
    }

    /**
     * 获得会话列表未读消息提示控件
     */
    public CircleView getUnreadView() {
        // Returns the large badge on tab two, which sits over the FakeConversationFrg page; the
        // small badge is not exposed.
        return mBottomNum02;
    }

}
