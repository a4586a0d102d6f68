/*
 * Shows a two-tab screen with a transfer price lookup page and a tax calculation page, keeping a
 * tab strip and a view pager in step. onCreate calls initView, which sets up the toolbar, then
 * builds the tab titles, the tab entities and the fragments in that order and hands them to the
 * tab strip and pager. initEvents then wires the toolbar buttons and links the two widgets:
 * selecting a tab moves the pager, and swiping the pager moves the tab. selectTab restyles the
 * titles each time.
 */
package com.welnozo.android.function.business.home.estatetools.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.welnozo.android.R;
import com.welnozo.android.function.business.MainActivity;
import com.welnozo.android.function.business.home.estatetools.fragment.TransferPriceCalculateFragment;
import com.welnozo.android.function.business.home.estatetools.fragment.TransferPriceFragment;
import com.welnozo.android.function.otherbase.FragmentTabPagerAdapter;
import com.welnozo.android.widget.TabEntity;
import com.welnozo.android.widget.supertextview.SuperTextView;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 过户税费
 */
public class TransferPriceActivity extends SwipeBackActivity {
    @Bind(R.id.tab_transfer_Price)
    CommonTabLayout tabTransferPrice;

    @Bind(R.id.pager_transferPrice)
    ViewPager pagerTransferPrice;

    private List<Fragment> fragments;
    private List<String> tabTitles;
    private FragmentTabPagerAdapter pagerAdapter;

    private ArrayList<CustomTabEntity> entities;
    /**
     * Four identical icon ids; initTabEntities reads one per tab title, so more than four titles
     * would run past the array.
     */
    private int[] iconIds = new int[]{R.mipmap.ic_launcher, R.mipmap.ic_launcher
            , R.mipmap.ic_launcher, R.mipmap.ic_launcher};

    @Bind(R.id.tool_bar_btn_back)
    RelativeLayout toolBarBtnBack;
    @Bind(R.id.tool_bar_btn_close)
    RelativeLayout toolBarBtnClose;
    @Bind(R.id.ab_action)
    TextView abAction;
    @Bind(R.id.title)
    TextView title;

    //小红点
    @Bind(R.id.red_point)
    SuperTextView redPoint;

    @Bind(R.id.v_divider)
    View vDivider;


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_transferprice;
    }

    /**
     * Convenience launcher that needs only a context.
     */
    public static void startAct(Context context) {
        context.startActivity(new Intent(context, TransferPriceActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initEvents();
    }

    private void initView() {
        title.setText("过户税费");
        toolBarBtnClose.setVisibility(View.VISIBLE);
        abAction.setText("记录");
        abAction.setVisibility(View.VISIBLE);

        vDivider.setVisibility(View.GONE);

        // Order matters: initTabEntities and initPager both read tabTitles, which only initTabs
        // creates.
        initTabs();
        initTabEntities();
        initPager();

        tabTransferPrice.setTabData(entities);

        pagerTransferPrice.setAdapter(pagerAdapter);
        // The limit equals the fragment count (2), so both pages stay alive while switching.
        pagerTransferPrice.setOffscreenPageLimit(fragments.size());
        pagerTransferPrice.setCurrentItem(0);

        tabTransferPrice.setCurrentTab(0);
        // Styling is applied directly because the tab and page listeners are not attached until
        // initEvents.
        selectTab(0);
    }

    private void initTabs() {
        if (tabTitles == null) {
            tabTitles = new ArrayList<>();
            tabTitles.add("查过户价");
            tabTitles.add("计算税费");
        }
    }

    /**
     * Each call appends one entity per title without clearing, so a second call would duplicate
     * the tabs.
     */
    private void initTabEntities() {
        if (entities == null) {
            entities = new ArrayList<>();
        }
        for (int i = 0; i < tabTitles.size(); i++) {
            entities.add(new TabEntity(tabTitles.get(i), iconIds[i], iconIds[i]));
        }
    }

    /**
     * Enlarges and bolds only the chosen title; for position 1 of 2, tab 1 becomes 16 bold and tab
     * 0 becomes 14 normal.
     */
    private void selectTab(int position) {
        for (int i = 0; i < tabTransferPrice.getTabCount(); i++) {
            if (position == i) {
                tabTransferPrice.getTitleView(i).setTextSize(16);
                tabTransferPrice.getTitleView(i).setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                tabTransferPrice.getTitleView(i).setTextSize(14);
                tabTransferPrice.getTitleView(i).setTypeface(Typeface.DEFAULT);
            }
        }
    }

    private void initPager() {
        // Fragments are created only once per activity instance; the adapter is rebuilt on each
        // call.
        if (fragments == null) {
            fragments = new ArrayList<>();
            fragments.add(new TransferPriceFragment());
            fragments.add(new TransferPriceCalculateFragment());
        }
        pagerAdapter = new FragmentTabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
    }

    private void initEvents() {
        toolBarBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolBarBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mAct comes from the base activity and is passed to MainActivity's helper to
                // return to the home screen.
                MainActivity.goToHomeCurrentPage(mAct);
            }
        });

        abAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "记录" action opens the history screen on top of this one.
                TransferPriceActivity.this.startActivity(new Intent(TransferPriceActivity.this,TransferPriceHisActivity.class));
            }
        });

        tabTransferPrice.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selectTab(position);
                // Moving the pager then fires onPageSelected, which sets the same tab and restyles
                // again; this repeat leaves the state unchanged.
                pagerTransferPrice.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        pagerTransferPrice.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Swiping keeps the tab strip and title styling in step with the visible page.
                tabTransferPrice.setCurrentTab(position);
                selectTab(position);
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

        });
    }
}
