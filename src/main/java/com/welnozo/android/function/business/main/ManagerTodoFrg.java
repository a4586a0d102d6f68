package com.welnozo.android.function.business.main;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.eventbus.BottomTabOrderCountEvent;
import com.welnozo.android.eventbus.NeedRefreshOrderCountEvent;
import com.welnozo.android.function.business.base.BaseLazyFragment;
import com.welnozo.android.function.business.main.fragment.TodoChildFrg;
import com.welnozo.android.function.otherbase.FragmentViewPagerAdapter;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.TodoCount;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.widget.TabEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description：管理者 首页-待办中心
 */

public class ManagerTodoFrg extends BaseLazyFragment {

    @Bind(R.id.tab_agent_order)
    CommonTabLayout tabAgentOrder;
    @Bind(R.id.pager_unify_order)
    ViewPager pagerUnifyOrder;
    /**
     * titles, entities and iconIds are parallel by tab index, so iconIds' length of three caps the
     * number of titles that can be turned into entities.
     */
    private List<String> titles;
    private ArrayList<CustomTabEntity> entities;
    private int[] iconIds = {R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher};
    private List<Fragment> fragments;
    private FragmentViewPagerAdapter pagerAdapter;
    /**
     * Shared by both listeners and by resetTabTitle, so the bold styling can be reapplied after
     * the titles are rebuilt.
     */
    private int currentSelectIndex = 0;

    public static ManagerTodoFrg createFrg() {
        return new ManagerTodoFrg();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.home_frg_manager_todo;
    }

    @Override
    protected void initVar() {
        // titles must be filled before initTabEntities reads them, and fragments before the
        // adapter is built over them.
        titles = new ArrayList<>();
        entities = new ArrayList<>();
        fragments = new ArrayList<>();
        initTabTitle();
        initTabEntities();
        initFragments();
        // The adapter uses the child fragment manager, so this fragment owns the three pages.
        pagerAdapter = new FragmentViewPagerAdapter(getChildFragmentManager(), fragments);
    }

    @Override
    protected void initView() {
        tabAgentOrder.setTabData(entities);
        pagerUnifyOrder.setAdapter(pagerAdapter);
        // With three pages, a limit of three keeps every page alive, so switching tabs never
        // recreates a page.
        pagerUnifyOrder.setOffscreenPageLimit(fragments.size());
        tabAgentOrder.setCurrentTab(currentSelectIndex);
        pagerUnifyOrder.setCurrentItem(currentSelectIndex);
        // Styles the title views that setTabData has just created; before that call, the tab
        // layout has no title views to style.
        selectTab(currentSelectIndex);
        requestOrderCount();
    }

    @Override
    protected void initEvent() {
        tabAgentOrder.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                currentSelectIndex = position;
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
                currentSelectIndex = position;
                selectTab(position);
                tabAgentOrder.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Counts are fetched here as well as in initView, so returning to the fragment can refresh
        // them.
        setIsAlwaysLoad(true);
        requestOrderCount();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registration lasts from attach to detach, so onNeedRefreshCount receives events only
        // while the fragment is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    private void initTabTitle() {
        // Title order must match the page order in initFragments: consult is 0, appoint is 1,
        // order is 2.
        titles.add(getString(R.string.manager_todo_consult_));
        titles.add(getString(R.string.manager_todo_appoint_));
        titles.add(getString(R.string.manager_todo_order_));
    }

    private void initTabEntities() {
        for (int i = 0; i < titles.size(); i++) {
            entities.add(new TabEntity(titles.get(i), iconIds[i], iconIds[i]));
        }
    }

    private void initFragments() {
        fragments.add(TodoChildFrg.create(0));
        fragments.add(TodoChildFrg.create(1));
        fragments.add(TodoChildFrg.create(2));
    }

    /**
     * A null item restores the plain titles. Otherwise each count goes through three cases: above
     * 99 shows "99+", 1 to 99 shows the number, and zero or negative shows the plain title. For
     * example, inquiries 150, appoints 5 and orders 0 give "99+", "5" and the plain order title.
     */
    private void resetTabTitle(TodoCount item) {
        if (item == null) {
            titles.clear();
            entities.clear();
            initTabTitle();
            initTabEntities();
            tabAgentOrder.setTabData(entities);
            tabAgentOrder.notifyDataSetChanged();
            pagerAdapter.notifyDataSetChanged();
            selectTab(currentSelectIndex);
            return;
        }
        titles.clear();
        if (item.getInquiries() > 99) {
            titles.add(String.format(getString(R.string.manager_todo_consult), "99+"));
        } else if (item.getInquiries() > 0) {
            titles.add(String.format(getString(R.string.manager_todo_consult), String.valueOf(item.getInquiries())));
        } else {
            titles.add(getString(R.string.manager_todo_consult_));
        }
        if (item.getAppoints() > 99) {
            titles.add(String.format(getString(R.string.manager_todo_appoint), "99+"));
        } else if (item.getAppoints() > 0) {
            titles.add(String.format(getString(R.string.manager_todo_appoint), String.valueOf(item.getAppoints())));
        } else {
            titles.add(getString(R.string.manager_todo_appoint_));
        }
        if (item.getOrders() > 99) {
            titles.add(String.format(getString(R.string.manager_todo_order), "99+"));
        } else if (item.getOrders() > 0) {
            titles.add(String.format(getString(R.string.manager_todo_order), String.valueOf(item.getOrders())));
        } else {
            titles.add(getString(R.string.manager_todo_order_));
        }
        // Entities are rebuilt from the new titles; setTabData then replaces the tab views, so
        // selectTab has to restyle the current tab.
        entities.clear();
        for (int i = 0; i < titles.size(); i++) {
            entities.add(new TabEntity(titles.get(i), iconIds[i], iconIds[i]));
        }
        tabAgentOrder.setTabData(entities);
        tabAgentOrder.notifyDataSetChanged();
        pagerAdapter.notifyDataSetChanged();
        selectTab(currentSelectIndex);
    }

    /**
     * 选中标题选项卡
     */
    private void selectTab(int position) {
        // The selected title gets 16sp bold and every other title 14sp regular. setTextSize(float)
        // uses sp.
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

    private void onRequestCountSuccess(BaseDataRequestInfo<TodoCount> infos) {
        TodoCount count = infos.getData();
        resetTabTitle(count);
        // The total is not capped: 150 + 5 + 0 posts 155 even though the tab shows "99+". Nothing
        // is posted when the data is null.
        if (count != null) {
            EventBus.getDefault().post(new BottomTabOrderCountEvent(count.getInquiries() + count.getAppoints() + count.getOrders()));
        }
    }

    /**
     * Clears any counts left from an earlier success, so a failed request leaves only the plain
     * titles.
     */
    private void onRequestCountFailed() {
        resetTabTitle(null);
    }

    public void requestOrderCount() {
        // The request sends an empty parameter. onFailed and onError both end in
        // onRequestCountFailed, so every outcome rewrites the tab titles.
        App.getInstance().getKuaiGeApi()
                .getTodoCount(RequestParameter.getTodoCount(""))
                .compose(App.getInstance().<BaseDataRequestInfo<TodoCount>>applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<TodoCount>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<TodoCount> infos) {
                        onRequestCountSuccess(infos);
                    }

                    @Override
                    public void onFailed(BaseResutInfo resultInfo) {
                        onRequestCountFailed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs before the titles are reset.
                        super.onError(e);
                        onRequestCountFailed();
                    }
                });
    }


    /**
     * 刷新订单数量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNeedRefreshCount(NeedRefreshOrderCountEvent event) {
        // ThreadMode.MAIN delivers the event on the main thread, whichever thread posted it.
        requestOrderCount();
    }

}
