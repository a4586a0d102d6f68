/*
 * Shows the manager's loan orders in three swipeable tabs, each backed by a ManagerOrderListFrg
 * created with index 0, 1 or 2. onCreate builds titles, tab entities and fragments in initVar,
 * installs them in initView and links the tabs to the pager in initEvent. It then styles the first
 * tab as selected. A tab tap or a page swipe moves the other control and calls selectTab, which
 * enlarges and bolds the selected title.
 */
package com.welnozo.android.function.business.order.activity;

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
import com.welnozo.android.function.business.order.fragment.ManagerOrderListFrg;
import com.welnozo.android.function.otherbase.FragmentTabPagerAdapter;
import com.welnozo.android.widget.TabEntity;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 贷款列表
 */

public class ManagerOrderListAct extends SwipeBackActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.pager_unify_order)
    ViewPager pagerUnifyOrder;
    @Bind(R.id.tab_agent_order)
    CommonTabLayout tabAgentOrder;
    @Bind(R.id.tv_title)
    TextView title;
    @Bind(com.hyphenate.easeui.R.id.ab_action)
    TextView abAction;
    @Bind(com.hyphenate.easeui.R.id.v_divider)
    View vDivider;



    private List<String> mTitles;
    private ArrayList<CustomTabEntity> mEntities;
    private List<Fragment> mFragments;
    private FragmentTabPagerAdapter mPagerAdapter;

    /**
     * initTabEntities indexes this array by title position, so it needs at least as many entries
     * as mTitles has, which is three.
     */
    private int[] mIconIds = {R.mipmap.ic_launcher,R.mipmap.ic_launcher,R.mipmap.ic_launcher};

    public static void startAct(Context context){
        Intent intent = new Intent(context, ManagerOrderListAct.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.ab_back,com.hyphenate.easeui.R.id.ab_action})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case com.hyphenate.easeui.R.id.ab_action:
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
        initVar();
        initView();
        initEvent();
        // This runs after initView has given the tab layout its data, because selectTab styles the
        // titles of tabs that already exist.
        selectTab(0);
    }

    protected void initVar() {
        mTitles = new ArrayList<>();
        mEntities = new ArrayList<>();
        mFragments = new ArrayList<>();

        initTabTitle();
        initTabEntities();
        initFragment();
        // The adapter is built only after the lists are filled. Fragments, titles and tab entities
        // share the same index order.
        mPagerAdapter = new FragmentTabPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
    }

    protected void initView() {
        vDivider.setVisibility(View.GONE);
        title.setText("贷款订单");
        tabAgentOrder.setTabData(mEntities);
        pagerUnifyOrder.setAdapter(mPagerAdapter);
        // A limit equal to the fragment count keeps all three pages' fragments alive while
        // swiping, instead of tearing down the ones offscreen.
        pagerUnifyOrder.setOffscreenPageLimit(mFragments.size());
        pagerUnifyOrder.setCurrentItem(0);
        tabAgentOrder.setCurrentTab(0);
    }

    protected void initEvent() {
        tabAgentOrder.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tap here moves the pager, which can also fire onPageSelected and style the
                // tabs a second time. selectTab sets the same sizes each time, so the repeat
                // leaves the same result.
                pagerUnifyOrder.setCurrentItem(position);
                selectTab(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        pagerUnifyOrder.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                tabAgentOrder.setCurrentTab(position);
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * 初始化tab的title
     */
    private void initTabTitle() {
        mTitles.add(getString(R.string.manager_order_type_loan));
        mTitles.add(getString(R.string.manager_order_type_pay));
        mTitles.add(getString(R.string.manager_order_type_all));
    }

    /**
     * 初始化tab的数据
     */
    private void initTabEntities() {
        // The tab count follows mTitles, so initTabTitle must run first, as it does in initVar.
        for (int i = 0; i < mTitles.size(); i++) {
            mEntities.add(new TabEntity(mTitles.get(i), mIconIds[i], mIconIds[i]));
        }
    }

    /**
     * 初始化fragment
     */
    private void initFragment() {
        // The index passed equals the tab position, so fragment i sits under title i.
        mFragments.add(ManagerOrderListFrg.createFrg(0,""));

        mFragments.add(ManagerOrderListFrg.createFrg(1,""));

        mFragments.add(ManagerOrderListFrg.createFrg(2,""));

    }

    /**
     * 选中的tab字体加大加粗，其余恢复默认
     */
    private void selectTab(int position) {
        // For position 1, tab 1 becomes 16sp bold, and tabs 0 and 2 become 14sp with the default
        // typeface.
        for (int i = 0; i < tabAgentOrder.getTabCount(); i++) {
            if (position == i) {
                tabAgentOrder.getTitleView(i).setTextSize(16);
                tabAgentOrder.getTitleView(i).setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                tabAgentOrder.getTitleView(i).setTextSize(14);
                tabAgentOrder.getTitleView(i).setTypeface(Typeface.DEFAULT);
            }

        }
    }
}
