/*
 * Shows three tabs, each backed by a ManagerAppointListFrg page in a ViewPager, and keeps the tab
 * strip and the pager in step. onCreate builds the titles, tab entities and fragments in initVar,
 * hands them to the views in initView, and then adds the listeners in initEvent. A tap on a tab
 * moves the pager and a swipe moves the tab; both paths call selectTab to restyle the titles. The
 * title, entity and fragment lists line up by index, so position i in each refers to the same tab.
 */
package com.welnozo.android.function.business.appoint.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.welnozo.android.R;
import com.welnozo.android.function.business.appoint.fragment.ManagerAppointListFrg;
import com.welnozo.android.function.otherbase.FragmentTabPagerAdapter;
import com.welnozo.android.widget.TabEntity;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理员预约列表Act(CommonTabLayout+ViewPager)
 */
public class ManagerAppointListAct extends SwipeBackActivity {
    /*
     * View
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tab_agent_order)
    CommonTabLayout tabAgentOrder;
    @Bind(R.id.pager_unify_order)
    ViewPager pagerUnifyOrder;// 当前页面内容
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.v_divider)
    View vDivider;
    @Bind(R.id.ab_action)
    TextView abAction;

    /*
    * Adapter
    * */
    private FragmentTabPagerAdapter mPagerAdapter;

    /*
     * Var
     */
    private int[] mIconIds = {R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher};
    /**
     * Holds the pages in tab order; both the adapter and the offscreen page limit depend on its
     * size.
     */
    private List<Fragment> mFragments;// Fragment集合
    private List<String> mTitles;// title集合
    /**
     * Holds one entry per title, built from mTitles and mIconIds.
     */
    private ArrayList<CustomTabEntity> mEntities;

    /**
     * Starts this screen from any Context and passes no extras.
     */
    public static void startAct(Context context) {
        context.startActivity(new Intent(context, ManagerAppointListAct.class));
    }

    @OnClick({R.id.ab_back,R.id.ab_action})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // A click on ab_action lands here and leaves the screen unchanged.
            case R.id.ab_action:
                break;
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.order_activity_manager_unify_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initVar must run before initView, which reads mEntities, mPagerAdapter and mFragments;
        // the listeners are added afterwards, so the initial setCurrentItem and setCurrentTab
        // calls fire none of them.
        initVar();
        initView();
        initEvent();
        // Needed because tab 0 was selected before the listeners existed, so nothing has styled it
        // yet.
        selectTab(0);
    }

    /**
     * 初始化变量(常量)
     */
    protected void initVar() {
        mTitles = new ArrayList<>();
        mEntities = new ArrayList<>();
        mFragments = new ArrayList<>();
        // Titles must be filled first: initTabEntities loops over mTitles.size(), so with an empty
        // list it would build no tabs.
        initTabTitle();
        initTabEntities();
        initFragment();
        // The adapter gets the same fragment and title lists, so each page's position matches its
        // tab position.
        mPagerAdapter = new FragmentTabPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
    }

    /**
     * 初始化控件
     */
    protected void initView() {
        vDivider.setVisibility(View.GONE);
        title.setText("预约订单");
        tabAgentOrder.setTabData(mEntities);
        pagerUnifyOrder.setAdapter(mPagerAdapter);
        // With an offscreen limit equal to the page count (3 here), every page stays alive instead
        // of being rebuilt as the user moves between tabs.
        pagerUnifyOrder.setOffscreenPageLimit(mFragments.size());
        pagerUnifyOrder.setCurrentItem(0);
        tabAgentOrder.setCurrentTab(0);
    }

    /**
     * 初始化事件
     */
    protected void initEvent() {
        tabAgentOrder.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Changing the page also fires onPageSelected below, so setCurrentTab and
                // selectTab can run twice for one position; repeating them gives the same result.
                pagerUnifyOrder.setCurrentItem(position);
                selectTab(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        pagerUnifyOrder.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the user swipes between pages.
                tabAgentOrder.setCurrentTab(position);
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
    }

    /**
     * 初始化tab的数据
     */
    private void initTabTitle() {
        mTitles.add(getString(R.string.manager_appoint_type_un_apply));
        mTitles.add(getString(R.string.manager_appoint_type_applied));
        mTitles.add(getString(R.string.manager_appoint_type_all));
    }

    /**
     * 初始化TabEntity
     */
    private void initTabEntities() {
        for (int i = 0; i < mTitles.size(); i++) {
            // mIconIds has three entries, so this index stays in range only while there are at
            // most three titles.
            mEntities.add(new TabEntity(mTitles.get(i), mIconIds[i], mIconIds[i]));
        }
    }

    /**
     * 初始化Fragment
     */
    private void initFragment() {
        // Each fragment gets its index, 0 to 2, as its first argument, in the same order as the
        // three titles.
        mFragments.add(ManagerAppointListFrg.createFrg(0, ""));
        mFragments.add(ManagerAppointListFrg.createFrg(1, ""));
        mFragments.add(ManagerAppointListFrg.createFrg(2, ""));
    }

    /**
     * 选择Tab
     *
     * @param selected 选择tab
     */
    private void selectTab(int selected) {
        // Restyles every tab so that only the selected one is size 16 and bold and the rest are
        // size 14 and regular; for example, selectTab(1) bolds index 1 and resets indexes 0 and 2.
        for (int i = 0; i < tabAgentOrder.getTabCount(); i++) {
            if (selected == i) {
                tabAgentOrder.getTitleView(i).setTextSize(16);
                tabAgentOrder.getTitleView(i).setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                tabAgentOrder.getTitleView(i).setTextSize(14);
                tabAgentOrder.getTitleView(i).setTypeface(Typeface.DEFAULT);
            }
        }
    }
}
