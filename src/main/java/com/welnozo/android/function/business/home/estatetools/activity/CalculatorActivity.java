/*
 * Hosts the mortgage calculator as three pages in a ViewPager under a tab strip: two
 * BusinessFragment pages, given "1" and "2", and one IntegrationFragment. onCreate builds the
 * fragments and adapter, then the titles and tab entities, then the listeners, and only after that
 * hands the entities to the tab strip and the adapter to the pager. Choosing a tab moves the
 * pager, and swiping the pager moves the tab, so the two stay in step. Both paths call selectTab,
 * which enlarges and bolds the chosen title. The close button finishes the activity.
 */
package com.welnozo.android.function.business.home.estatetools.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.welnozo.android.R;
import com.welnozo.android.function.business.home.estatetools.fragment.calculator.BusinessFragment;
import com.welnozo.android.function.business.home.estatetools.fragment.calculator.IntegrationFragment;
import com.welnozo.android.widget.TabEntity;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 房贷计算器
 */
public class CalculatorActivity extends SwipeBackActivity {
    @Bind(R.id.pager_calculator_pager)
    ViewPager mVpPager;
    @Bind(R.id.tool_bar_btn_close)
    RelativeLayout toolBarBtnClose;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.v_divider)
    View vDivider;
    @Bind(R.id.tab_calculator)
    CommonTabLayout tabCalculator;
    private List<String> mTitles;
    private List<Fragment> mFragments;
    private MyPagerAdapter mAdapter;
    private ArrayList<CustomTabEntity> entities;
    /**
     * Indexed by tab position in initTabEntities, so it needs at least as many entries as mTitles
     * has (three). Each tab uses the same icon for its selected and unselected states.
     */
    private int[] iconIds = {R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher};

    //启动本页面
    public static void startAct(Context context) {
        context.startActivity(new Intent(context, CalculatorActivity.class));
    }

    /**
     * 头部点击事件
     */
    @Override
    @OnClick({R.id.tool_bar_btn_close, R.id.ab_action})
    public void onClick(View v) {
        switch (v.getId()) {
            // Finishing closes the calculator and returns to the previous screen; an ab_action
            // click matches the next case and does nothing.
            case R.id.tool_bar_btn_close:
                this.finish();
                break;
            case R.id.ab_action:
                break;
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_calculator;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: initView fills mTitles and entities, which setTabData below reads,
        // and initEvent attaches the listeners that keep tab and page in step.
        initVar();
        initView();
        initEvent();
        tabCalculator.setTabData(entities);
        mVpPager.setAdapter(mAdapter);
        //预加载缓存
        mVpPager.setOffscreenPageLimit(mFragments.size());
        //设置初始页面
        mVpPager.setCurrentItem(0);
        // selectTab(0) styles the first title directly, so the starting look does not depend on a
        // listener firing for position 0.
        tabCalculator.setCurrentTab(0);
        selectTab(0);
    }

    /**
     * 变量
     */
    protected void initVar() {
        // The order of this list is the page order, and it must match the title order in initTabs,
        // because tab i drives page i.
        mFragments = new ArrayList<>();
        mFragments.add(new BusinessFragment(this, "1"));
        mFragments.add(new BusinessFragment(this, "2"));
        mFragments.add(new IntegrationFragment(this));
        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
    }

    /**
     * 控件
     */
    protected void initView() {
        title.setText("房贷计算器");
        toolBarBtnClose.setVisibility(View.VISIBLE);
        vDivider.setVisibility(View.GONE);
        initTabs();
        initTabEntities();
    }

    /**
     * 事件
     */
    protected void initEvent() {
        tabCalculator.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selectTab(position);
                mVpPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mVpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
                tabCalculator.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Serves pages straight from the list it was given, by position.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> list;
        private List<String> titles;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> list, List<String> titles) {
            super(fm);
            this.list = list;
            this.titles = titles;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public int getCount() {
            // A null list gives zero pages rather than failing.
            return (list == null) ? 0 : list.size();
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }
    }

    /**
     * The null check keeps a repeated call from adding the three titles a second time.
     */
    private void initTabs() {
        if (mTitles == null) {
            mTitles = new ArrayList<>();
            mTitles.add("商贷");
            mTitles.add("公积金");
            mTitles.add("综合贷");
        }
    }

    /**
     * Entity i takes title i and icon i. Unlike initTabs, a second call would append another full
     * set of entities.
     */
    private void initTabEntities() {
        if (entities == null) {
            entities = new ArrayList<>();
        }
        for (int i = 0; i < mTitles.size(); i++) {
            entities.add(new TabEntity(mTitles.get(i), iconIds[i], iconIds[i]));
        }
    }

    /**
     * For example, with position 1 and three tabs, title 1 becomes 16 sp bold, and titles 0 and 2
     * become 14 sp regular.
     */
    private void selectTab(int position) {
        for (int i = 0; i < tabCalculator.getTabCount(); i++) {
            if (position == i) {
                tabCalculator.getTitleView(i).setTextSize(16);
                tabCalculator.getTitleView(i).setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                tabCalculator.getTitleView(i).setTextSize(14);
                tabCalculator.getTitleView(i).setTypeface(Typeface.DEFAULT);
            }
        }
    }
}
