/*
 * Shows orders in six tabs, one UnifyOrderListFragment per type index from 0 to 5, in a ViewPager
 * driven by a SlidingTabLayout. The starting tab comes from the launch intent. After that,
 * currentType follows the selected page, so the search action opens ExpertUnifyOrderSearchActivity
 * for the type on screen. initVar builds the titles, fragments and adapter before initView
 * attaches them. selectTab enlarges and bolds the selected tab title and resets all the others.
 */
package com.welnozo.android.function.business.order.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.flyco.tablayout.SlidingTabLayout;
import com.hyphenate.easeui.R;
import com.welnozo.android.function.business.order.fragment.UnifyOrderListFragment;
import com.welnozo.android.function.otherbase.FragmentTabPagerAdapter;
import com.welnozo.android.utils.CollectionsUtil;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表（按类型分页）
 */
public class ExpertUnifyOrderListActivity extends SwipeBackActivity {

    /**
     * This extra holds the index of the tab to open first; a missing extra reads as 0.
     */
    public static final String KEY_UNIFY_ORDER_TYPE = "key_unify_order_type";

    @Bind(com.welnozo.android.R.id.tool_bar_btn_back)
    RelativeLayout toolBarBtnBack;
    @Bind(com.welnozo.android.R.id.title)
    TextView title;
    @Bind(R.id.v_divider)
    View vDivider;
    @Bind(com.welnozo.android.R.id.tab_unify_order)
    SlidingTabLayout tabUnifyOrder;
    @Bind(com.welnozo.android.R.id.pager_unify_order)
    ViewPager pagerUnifyOrder;
    @Bind(R.id.ab_action)
    TextView abAction;


    /**
     * The index of the page currently shown, also passed on to the search screen.
     */
    private int currentType = 0;
    private FragmentTabPagerAdapter pagerAdapter;
    private List<Fragment> fragments;
    private List<String> tabTitles;

    public static void startAct(Context context, int type) {
        Intent intent = new Intent(context, ExpertUnifyOrderListActivity.class);
        intent.putExtra(KEY_UNIFY_ORDER_TYPE, type);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVar();
        initView();
        initEvent();
    }


    @Override
    protected int getLayoutResID() {
        return com.welnozo.android.R.layout.order_activity_expert_unify_order;
    }


    protected void initVar() {
        // The value is used as a tab index and is expected to lie from 0 to 5, matching the
        // fragments built in initFragment.
        currentType = getIntent().getIntExtra(KEY_UNIFY_ORDER_TYPE, 0);

        tabTitles = new ArrayList<>();
        fragments = new ArrayList<>();
        initTitle();
        initFragment();

        // The adapter pairs titles and fragments by list position, so title i labels the fragment
        // created for type i.
        pagerAdapter = new FragmentTabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
    }


    protected void initView() {
        title.setText(com.welnozo.android.R.string.label_unify_order_list);
        vDivider.setVisibility(View.GONE);
        Drawable drawable = ContextCompat.getDrawable(this, com.welnozo.android.R.mipmap.icon_common_search_black_small);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        abAction.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        abAction.setVisibility(View.VISIBLE);
        pagerUnifyOrder.setAdapter(pagerAdapter);
        // A limit equal to the fragment count keeps all six pages alive, so switching tabs does
        // not rebuild a page.
        pagerUnifyOrder.setOffscreenPageLimit(fragments.size());
        tabUnifyOrder.setViewPager(pagerUnifyOrder, getResources().getStringArray(com.welnozo.android.R.array.order_unify_type_500));
        // selectTab is called directly here because the page change listener is only added later
        // in initEvent, so it would miss this first selection.
        tabUnifyOrder.setCurrentTab(currentType);
        selectTab(currentType);
    }

    protected void initEvent() {
        toolBarBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pagerUnifyOrder.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // currentType is kept in step with the visible page so the search action uses the
                // type now shown.
                currentType = position;
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        abAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExpertUnifyOrderSearchActivity.startAct(mAct, currentType);
            }
        });
    }


    private void initTitle() {
        // The list is cleared first so the titles are never added twice.
        tabTitles.clear();
        tabTitles.addAll(CollectionsUtil.array2List(getResources().getStringArray(com.welnozo.android.R.array.order_unify_type_500)));
    }

    private void initFragment() {
        // Each fragment's type argument equals its page index, from 0 through 5.
        fragments.add(UnifyOrderListFragment.createFrg(0));
        fragments.add(UnifyOrderListFragment.createFrg(1));
        fragments.add(UnifyOrderListFragment.createFrg(2));
        fragments.add(UnifyOrderListFragment.createFrg(3));
        fragments.add(UnifyOrderListFragment.createFrg(4));
        fragments.add(UnifyOrderListFragment.createFrg(5));
    }

    private void selectTab(int position) {

        // For example, with position 2, tab 2 gets 16sp bold text and every other tab gets 14sp
        // regular text.
        for (int i = 0; i < tabUnifyOrder.getTabCount(); i++) {

            if (position == i) {
                tabUnifyOrder.getTitleView(i).setTextSize(16);
                tabUnifyOrder.getTitleView(i).setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                tabUnifyOrder.getTitleView(i).setTextSize(14);
                tabUnifyOrder.getTitleView(i).setTypeface(Typeface.DEFAULT);
            }
        }
    }


}
