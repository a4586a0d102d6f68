/*
 * Shows the agent's orders in four pages behind a tab bar: three status tabs and an all tab,
 * optionally narrowed by a keyword from the launching intent. onCreate builds the titles, the tab
 * entities and one list fragment per tab before wiring the views, so the adapter and tab data
 * exist when the pager and tab bar are set up. The shown position is kept in currentOrderType,
 * which both tab taps and page swipes update and which is also the type handed to the search
 * screen. Tab titles are rebuilt with per-status counts from the server at start and whenever an
 * order delete event arrives.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.eventbus.AgentOrderDeleteEvent;
import com.welnozo.android.function.business.order.fragment.AgentOrderListFragment;
import com.welnozo.android.function.otherbase.FragmentTabPagerAdapter;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.AgentOrderCount;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.widget.TabEntity;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：代办工单列表
 */
public class AgentOrderListAct extends SwipeBackActivity {


    public static final String KEY_KEYWORD = "keyword";
    /**
     * orderType becomes the tab opened first, and keyword goes to every page's fragment and to the
     * count request. The literal extra name equals KEY_ORDER_TYPE, which is the key initVar reads.
     */
    public static void startAct(Context context,int orderType,String keyword){
        Intent intent = new Intent(context,AgentOrderListAct.class);
        intent.putExtra("order_type",orderType);
        intent.putExtra(KEY_KEYWORD,keyword);
        context.startActivity(intent);
    }


    public static final String KEY_ORDER_TYPE = "order_type";


    @Bind(R.id.ab_action)
    TextView abAction;
    @Bind(R.id.v_divider)
    View vDivider;
    @Bind(R.id.pager_unify_order)
    ViewPager pagerUnifyOrder;
    @Bind(R.id.tab_agent_order)
    CommonTabLayout tabAgentOrder;
    @Bind(R.id.title)
    TextView title;


    private List<String> titles;
    private ArrayList<CustomTabEntity> entities;
    /**
     * There is one icon per tab, used as both the selected and the unselected icon. The
     * tab-building loops index this array by title position, so there can be at most four titles.
     */
    private int[] iconIds = new int[]{
            R.mipmap.ic_launcher,
            R.mipmap.ic_launcher,
            R.mipmap.ic_launcher,
            R.mipmap.ic_launcher};
    private List<Fragment> fragments;
    private FragmentTabPagerAdapter pagerAdapter;
    // defaults to the last tab ("all")
    private int currentOrderType = 3;
    private String keyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVar();
        initView();
        initEvent();
    }


    /**
     * Titles must come first because entities are made from them, and fragments must exist before
     * the adapter that takes them. If the intent has no keyword extra, getStringExtra returns null
     * and that replaces the empty default.
     */
    protected void initVar() {
        if (getIntent() != null) {
            currentOrderType = getIntent().getIntExtra(KEY_ORDER_TYPE, 3);
            keyword = getIntent().getStringExtra(KEY_KEYWORD);
        }
        titles = new ArrayList<>();
        entities = new ArrayList<>();
        fragments = new ArrayList<>();
        initTabTitle();
        initTabEntities();
        initFragment();
        pagerAdapter = new FragmentTabPagerAdapter(getSupportFragmentManager(), fragments, titles);
    }

    /**
     * The pager and the tab bar are both moved to the start tab. The count request goes out last,
     * after the plain titles are already showing.
     */
    protected void initView() {
        title.setText("贷款订单");
        vDivider.setVisibility(View.GONE);
        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_common_search_black_small);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        abAction.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        abAction.setVisibility(View.VISIBLE);
        tabAgentOrder.setTabData(entities);
        pagerUnifyOrder.setAdapter(pagerAdapter);
        // A limit equal to the page count (4) keeps every other page alive from any position, so
        // switching tabs does not recreate fragments.
        pagerUnifyOrder.setOffscreenPageLimit(fragments.size());
        pagerUnifyOrder.setCurrentItem(currentOrderType);
        tabAgentOrder.setCurrentTab(currentOrderType);
        // Records the start tab in currentOrderType and gives it the larger bold title.
        selectTab(currentOrderType);
        requestOrderCount();
    }


    /**
     * A tab tap moves the pager and a swipe moves the tab bar. Both paths go through selectTab, so
     * currentOrderType and the title styling follow either gesture. Reselecting the current tab
     * does nothing.
     */
    protected void initEvent() {
        tabAgentOrder.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selectTab(position);
                pagerUnifyOrder.setCurrentItem(position);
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
                selectTab(position);
                tabAgentOrder.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
    }


    /**
     * Both bound buttons arrive here. Search opens for the tab currently shown; for example,
     * position 1 passes type 1.
     */
    @Override
    @OnClick({R.id.back_btn, R.id.ab_action})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();break;

            case R.id.ab_action:
                AgentSearchOrderAct.startAct(mAct,currentOrderType);
                break;

            default:
                break;
        }
    }


    /**
     * Plain titles without counts, in tab order. Positions 0–3 must match the fragment types built
     * in initFragment.
     */
    private void initTabTitle() {
        titles.add(getString(R.string.order_agent_order_list_tab_lending_));
        titles.add(getString(R.string.order_agent_order_list_tab_paying_));
        titles.add(getString(R.string.order_agent_order_list_tab_evaluation_));
        titles.add(getString(R.string.order_agent_order_list_tab_all));
    }

    private void initTabEntities() {
        for (int i = 0; i < titles.size(); i++) {
            entities.add(new TabEntity(titles.get(i), iconIds[i], iconIds[i]));
        }
    }

    /**
     * Each fragment's type equals its pager position, so tab index and order type are the same
     * number throughout.
     */
    private void initFragment() {
        fragments.add(AgentOrderListFragment.createFrg(0,keyword));
        fragments.add(AgentOrderListFragment.createFrg(1,keyword));
        fragments.add(AgentOrderListFragment.createFrg(2,keyword));
        fragments.add(AgentOrderListFragment.createFrg(3,keyword));
    }

    /**
     * A null count (request failed or returned no data) restores the plain titles. Otherwise each
     * status title shows its count: loans of 150 gives "99+", pays of 7 gives "7", and evaluates
     * of 0 or less falls back to the plain title. The all tab never shows a count. The entities
     * are rebuilt from the new titles, and selectTab reapplies the selected styling.
     */
    private void resetTabTitle(AgentOrderCount agentOrderCount) {
        if(agentOrderCount == null){
            titles.clear();
            entities.clear();
            initTabTitle();
            initTabEntities();
            tabAgentOrder.setTabData(entities);
            tabAgentOrder.notifyDataSetChanged();
            pagerAdapter.notifyDataSetChanged();
            selectTab(currentOrderType);
            return;
        }
        titles.clear();
        if(agentOrderCount.getLoans() > 99){
            titles.add(String.format(getString(R.string.order_agent_order_list_tab_lending),"99+"));
        }else if(agentOrderCount.getLoans() > 0){
            titles.add(String.format(getString(R.string.order_agent_order_list_tab_lending),String.valueOf(agentOrderCount.getLoans())));
        }else{
            titles.add(getString(R.string.order_agent_order_list_tab_lending_));
        }

        if(agentOrderCount.getPays() > 99){
            titles.add(String.format(getString(R.string.order_agent_order_list_tab_paying),"99+"));
        }else if(agentOrderCount.getPays() > 0){
            titles.add(String.format(getString(R.string.order_agent_order_list_tab_paying),String.valueOf(agentOrderCount.getPays())));
        }else{
            titles.add(getString(R.string.order_agent_order_list_tab_paying_));
        }

        if(agentOrderCount.getEvaluates() > 99){
            titles.add(String.format(getString(R.string.order_agent_order_list_tab_evaluation),"99+"));
        }else if(agentOrderCount.getEvaluates() > 0){
            titles.add(String.format(getString(R.string.order_agent_order_list_tab_evaluation),String.valueOf(agentOrderCount.getEvaluates())));
        }else{
            titles.add(getString(R.string.order_agent_order_list_tab_evaluation_));
        }
        titles.add(getString(R.string.order_agent_order_list_tab_all));
        entities.clear();
        for (int i = 0; i < titles.size(); i++) {
            entities.add(new TabEntity(titles.get(i), iconIds[i], iconIds[i]));
        }

        tabAgentOrder.setTabData(entities);
        tabAgentOrder.notifyDataSetChanged();
        pagerAdapter.notifyDataSetChanged();
        selectTab(currentOrderType);
    }


    /**
     * Stores the position and styles every tab: the chosen one at size 16 bold and the rest at 14
     * normal (TextView sizes are in sp). A position outside the tab range leaves all tabs normal.
     */
    private void selectTab(int position) {
        currentOrderType = position;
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

    @Override
    protected int getLayoutResID() {
        return R.layout.order_activity_agent_order;
    }

    /**
     * getData() may be null, and resetTabTitle treats that like a failure.
     */
    private void onRequestCountSuccess(BaseDataRequestInfo<AgentOrderCount> data) {
        resetTabTitle(data.getData());
    }

    private void onRequestCountFailed() {
        resetTabTitle(null);
    }

    /**
     * Fetches per-status counts for the current keyword and rebuilds the titles on the schedulers
     * App applies. A business failure and a thrown error both reset to plain titles; onError first
     * lets BaseSubscriber handle the throwable.
     */
    public void requestOrderCount(){
        App.getInstance().getKuaiGeApi()
                .getAgentOrderCount(RequestParameter.getAgentOrderCount(keyword))
                .compose(App.getInstance().<BaseDataRequestInfo<AgentOrderCount>>applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<AgentOrderCount>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<AgentOrderCount> data) {
                        onRequestCountSuccess(data);
                    }

                    @Override
                    public void onFailed(BaseResutInfo info) {
                        onRequestCountFailed();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        onRequestCountFailed();
                    }
                });
    }


    /**
     * Runs on the main thread whenever an order delete event is posted, so the counts on the tabs
     * go down after a delete.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventOrderEvaluate(AgentOrderDeleteEvent event){
        requestOrderCount();
    }

}
