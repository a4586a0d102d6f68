/*
 * Hosts five order-list pages in a ViewPager driven by a TabLayout, with the search action opening
 * the order search screen. onViewCreated registers on the EventBus and then builds the page list
 * and adapter before attaching them, and onDestroy unregisters. An incoming
 * ChannelOrderHomeTabEvent switches to the requested page, and autoRefresh asks the currently
 * shown page to reload. The tab titles are set by index, so their order must match the order in
 * which pages are added.
 */
package com.welnozo.android.function.business.main.fragment.orders;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.hyphenate.easeui.R;
import com.welnozo.android.eventbus.ChannelOrderHomeTabEvent;
import com.welnozo.android.function.business.base.BasePskFragment;
import com.welnozo.android.function.business.order.activity.ChannelSearchOrderAct460;
import com.welnozo.android.function.business.order.fragment.ChannelOrderListFrg460;
import com.welnozo.android.function.otherbase.FragmentViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单列表显示
 */
public class ManagerOrderHomeFrg extends BasePskFragment {

    @Bind(R.id.v_divider)
    View dividerBelowTitleBar;

    @Bind(com.welnozo.android.R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(com.welnozo.android.R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Index i labels page i; the array needs no more entries than there are pages, as getTabAt
     * returns null past the last tab.
     */
    private final String[] tabTitles = {"待回复", "待预约", "待面签", "待放款", "已放款"};
    private List<Fragment> mFragments;
    private FragmentViewPagerAdapter mPagerAdapter;

    @Override
    @OnClick(R.id.ab_action)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ab_action:
                ChannelSearchOrderAct460.startAct(getContext());
                break;
        }
    }

    public static ManagerOrderHomeFrg createFrg() {
        return new ManagerOrderHomeFrg();
    }

    @Override
    protected View initRootView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(com.welnozo.android.R.layout.frg_manager_order_home, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The guard avoids a second registration when the view is recreated while this fragment
        // instance survives, since onDestroy is the only place it unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initVar();
        initView();
        registerListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initVar() {
        mFragments = new ArrayList<>();
        mPagerAdapter = new FragmentViewPagerAdapter(getChildFragmentManager(), mFragments);
    }

    private void initView() {
        dividerBelowTitleBar.setVisibility(View.GONE);

        mFragments.add(ChannelOrderListFrg460.createFrg(0));
        mFragments.add(ChannelOrderListFrg460.createFrg(1));
        mFragments.add(ChannelOrderListFrg460.createFrg(2));
        mFragments.add(ChannelOrderListFrg460.createFrg(3));
        mFragments.add(ChannelOrderListFrg460.createFrg(6));
        mViewPager.setAdapter(mPagerAdapter);
        // With five pages a limit of 4 keeps every page within reach of the current one, so all
        // five stay created while switching.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setCurrentItem(0);

        // setupWithViewPager builds the tabs from the adapter, so the titles set below overwrite
        // the tab text it produced.
        mTabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < tabTitles.length; ++i) {
            mTabLayout.getTabAt(i).setText(tabTitles[i]);
        }
    }

    private void registerListener() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTabSelected(ChannelOrderHomeTabEvent event) {
        // mFragments is null until onViewCreated, so events arriving earlier are dropped;
        // out-of-range positions, such as 5 with five pages, are ignored too.
        if (mFragments != null) {
            int position = event.getPosition();
            if (position < 0 || position >= mFragments.size()) {
                return;
            }
            mViewPager.setCurrentItem(position);
        }
    }

    /**
     * 自动刷新数据
     */
    public void autoRefresh() {
        //刷新当前选中tab的内容
        int position = mViewPager.getCurrentItem();
        // Needs onViewCreated to have run, since mViewPager and mFragments are used without null
        // checks.
        if (position < 0 || position >= mFragments.size()) {
            return;
        }
        Fragment fragment = mFragments.get(position);
        // Only list pages can refresh; any other fragment type is skipped.
        if (fragment != null && fragment instanceof ChannelOrderListFrg460) {
            ChannelOrderListFrg460 orderListFrg = (ChannelOrderListFrg460) fragment;
            orderListFrg.autoRefresh();
        }
    }
}
