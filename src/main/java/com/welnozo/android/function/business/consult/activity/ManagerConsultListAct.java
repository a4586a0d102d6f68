/*
 * Shows consult orders in three tabs, each a ManagerConsultListFrg created with type index 0, 1 or
 * 2, in a ViewPager kept in step with a CommonTabLayout. initVar builds the titles, tab entities
 * and fragments as parallel lists in that order, then creates the pager adapter from the fragments
 * and titles. Tapping a tab moves the pager and swiping a page moves the tab strip; both paths
 * call selectTab to enlarge and bold the selected title.
 */
package com.welnozo.android.function.business.consult.activity;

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
import com.welnozo.android.function.business.consult.fragment.ManagerConsultListFrg;
import com.welnozo.android.function.otherbase.FragmentTabPagerAdapter;
import com.welnozo.android.widget.TabEntity;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

public class ManagerConsultListAct extends SwipeBackActivity {

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.v_divider)
    View vDivider;
    @Bind(R.id.ab_action)
    TextView abAction;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.pager_unify_order)
    ViewPager pagerUnifyOrder;
    @Bind(R.id.tab_agent_order)
    CommonTabLayout tabAgentOrder;
    private List<String> mTitles;
    private ArrayList<CustomTabEntity> mEntities;
    private List<Fragment> mFragments;
    /**
     * initTabEntities indexes this array by title position, so it needs at least as many entries
     * as mTitles, three here.
     */
    private int[] mIconIds = {R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher};
    private FragmentTabPagerAdapter mPagerAdapter;

    public static void startAct(Context context) {
        Intent intent = new Intent(context, ManagerConsultListAct.class);
        context.startActivity(intent);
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
        // Runs after initView because the tab data is set there; before that getTabCount would
        // return zero and no title would be styled.
        selectTab(0);
    }

    protected void initVar() {
        mTitles = new ArrayList<>();
        mEntities = new ArrayList<>();
        mFragments = new ArrayList<>();
        // Titles must be filled before the entities, which read them, and the adapter is built
        // only after the fragments exist.
        initTabTitle();
        initTabEntities();
        initFragment();
        mPagerAdapter = new FragmentTabPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);

    }

    protected void initView() {
        vDivider.setVisibility(View.GONE);
        title.setText("咨询订单");
        tabAgentOrder.setTabData(mEntities);
        pagerUnifyOrder.setAdapter(mPagerAdapter);
        // A limit equal to the page count keeps all three fragments alive, so switching tabs does
        // not recreate them.
        pagerUnifyOrder.setOffscreenPageLimit(mFragments.size());
        pagerUnifyOrder.setCurrentItem(0);
        tabAgentOrder.setCurrentTab(0);
    }

    protected void initEvent() {
        tabAgentOrder.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Changing the page also fires onPageSelected, which sets the same tab and styles
                // again; the repeat leaves the same result.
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

    private void initTabTitle() {
        mTitles.add(getString(R.string.manager_consult_type_un_reply));
        mTitles.add(getString(R.string.manager_consult_type_un_appoint));
        mTitles.add(getString(R.string.manager_consult_type_all));
    }

    private void initTabEntities() {
        for (int i = 0; i < mTitles.size(); i++) {
            mEntities.add(new TabEntity(mTitles.get(i), mIconIds[i], mIconIds[i]));
        }
    }

    private void initFragment() {
        mFragments.add(ManagerConsultListFrg.createFrg(0, ""));//待回复
        mFragments.add(ManagerConsultListFrg.createFrg(1, ""));//待约见
        mFragments.add(ManagerConsultListFrg.createFrg(2, ""));//全部
    }

    private void selectTab(int lastSelectPosition) {
        // For position 1 of three tabs, tab 1 becomes 16sp bold and tabs 0 and 2 become 14sp
        // regular; every tab is reset, so the previous selection needs no tracking.
        for (int i = 0; i < tabAgentOrder.getTabCount(); i++) {
            if (lastSelectPosition == i) {
                tabAgentOrder.getTitleView(i).setTextSize(16);
                tabAgentOrder.getTitleView(i).setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                tabAgentOrder.getTitleView(i).setTextSize(14);
                tabAgentOrder.getTitleView(i).setTypeface(Typeface.DEFAULT);
            }
        }
    }

    @OnClick({R.id.tool_bar_btn_back, R.id.ab_action})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back button closes the screen.
            case R.id.tool_bar_btn_back:
                finish();
                break;
            case R.id.ab_action:
                break;
        }
    }

}
