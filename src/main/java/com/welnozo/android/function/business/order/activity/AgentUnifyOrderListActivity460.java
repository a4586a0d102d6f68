/*
 * Tabbed list of the user's unified orders. There is one AgentUnifyOrderListFrg460 page per title
 * in the order_unify_type string array, shown in a ViewPager linked to a TabLayout. The launching
 * intent chooses the tab selected first. The toolbar action opens the search screen, the back
 * button closes this one, and a double tap on the toolbar scrolls the current page to the top.
 * initVar must run before initView, because initView reads the titles, fragments and adapter that
 * initVar builds.
 */
package com.welnozo.android.function.business.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.hyphenate.easeui.R;
import com.welnozo.android.function.business.order.fragment.AgentUnifyOrderListFrg460;
import com.welnozo.android.function.otherbase.FragmentTabPagerAdapter;
import com.welnozo.android.utils.CollectionsUtil;
import com.welnozo.android.utils.GestureUtil;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

public class AgentUnifyOrderListActivity460 extends SwipeBackActivity {

    public static final String KEY_UNIFY_ORDER_TYPE = "key_unify_order_type";

    @Bind(com.welnozo.android.R.id.toolbar_btn_back)
    RelativeLayout toolBarBtnBack;
    @Bind(R.id.v_divider)
    View vDiver;
    @Bind(com.welnozo.android.R.id.title)
    TextView title;
    @Bind(R.id.ab_action)
    TextView abAction;
    @Bind(com.welnozo.android.R.id.tab_order_unify)
    TabLayout tabOrderUnify;
    @Bind(com.welnozo.android.R.id.pager_order_unify)
    ViewPager pagerOrderUnify;
    @Bind(com.welnozo.android.R.id.toolbar)
    Toolbar toolbar;


    private FragmentTabPagerAdapter mAdapter;
    private List<String> mTitles;
    private List<Fragment> mFragments;
    /**
     * Index of the tab selected on entry, read from the intent. It is 0 when the extra is absent.
     */
    private int mIndex =0;

    /**
     * @param activity       发起页面
     * @param unifyOrderType 初始选中的标签页下标
     */
    public static void startAct(Activity activity, int unifyOrderType) {
        Intent intent = new Intent(activity, AgentUnifyOrderListActivity460.class);
        intent.putExtra(KEY_UNIFY_ORDER_TYPE, unifyOrderType);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return com.welnozo.android.R.layout.activity_unify_order_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVar();
        initView();
        registerEvent();
    }

    protected void initVar() {
        mIndex = getIntent().getIntExtra(KEY_UNIFY_ORDER_TYPE, 0);
        mTitles = new ArrayList<String>();
        mFragments = new ArrayList<>();

        mTitles = CollectionsUtil.array2List(getResources().getStringArray(com.welnozo.android.R.array.order_unify_type));
        int requestType = 0;
        // requestType counts 1, 2, 3 and so on, and % 5 turns it into the fragment's type. With
        // five titles the pages get types 1, 2, 3, 4 and 0, so the last page gets 0; a sixth title
        // would wrap back to 1.
        for(int t = 0; t < mTitles.size(); ++t){
            ++requestType;
            AgentUnifyOrderListFrg460 frg = AgentUnifyOrderListFrg460.createFrg((requestType % 5) );
            mFragments.add(frg);
        }

        mAdapter = new FragmentTabPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
    }


    protected void initView() {
        title.setText(getString(com.welnozo.android.R.string.title_my_unify_order));
        Drawable drawable = ContextCompat.getDrawable(this, com.welnozo.android.R.mipmap.icon_common_search_black);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        abAction.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        abAction.setVisibility(View.VISIBLE);
        vDiver.setVisibility(View.GONE);
        // The limit equals the page count, so every page stays in memory once it has been created,
        // even while the user switches tabs.
        pagerOrderUnify.setOffscreenPageLimit(mFragments.size());
        pagerOrderUnify.setAdapter(mAdapter);

        for (String title : mTitles) {
            tabOrderUnify.addTab(tabOrderUnify.newTab().setText(title));
        }
        // setupWithViewPager replaces the tabs added above with new ones built from the adapter's
        // page titles.
        tabOrderUnify.setupWithViewPager(pagerOrderUnify);
        // This is set after setup, so the tab strip follows the pager to the initial index.
        // ViewPager clamps an index that is past the last page.
        pagerOrderUnify.setCurrentItem(mIndex);
    }

    protected void registerEvent() {
        abAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgentUnifyOrderSearchActivity.startAct(AgentUnifyOrderListActivity460.this);
            }
        });
        toolBarBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The cast holds because initVar fills mFragments only with AgentUnifyOrderListFrg460
        // instances, so any current page can be scrolled to the top.
        GestureUtil.doubleClick(toolbar, new GestureUtil.OnDoubleClickListener() {
            @Override
            public void onDoubleClick(View v) {
                ((AgentUnifyOrderListFrg460) mAdapter.getItem(pagerOrderUnify.getCurrentItem())).scrollToTop();
            }
        });
    }
}
