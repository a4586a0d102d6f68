/*
 * Shows three tabbed lists of pretrial records with a shared search box, plus an action button
 * that opens TeamPretrialHistoryAct. initView builds three TeamPretrialFrg pages in the order
 * fmPending, fmHading, fmAffirm and gives each the same OnCountBack, whose three methods rewrite
 * the text of tabs 0, 1 and 2. Every edit of the search box is forwarded to all three pages. The
 * order of mFragments, the tab title array and the callback indices must stay aligned.
 */
package com.welnozo.android.function.business.partner.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hyphenate.easeui.R;
import com.welnozo.android.function.business.partner.fragment.TeamPretrialFrg;
import com.welnozo.android.function.otherbase.FragmentViewPagerAdapter;
import com.welnozo.android.widget.ClearEditText;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

public class TeamPretrialAct extends SwipeBackActivity {

    @Bind(com.welnozo.android.R.id.text_title)
    TextView textTitle;
    @Bind(R.id.ab_action)
    TextView textAction;

    @Bind(R.id.v_divider)
    View dividerBelowTitleBar;
    @Bind(com.welnozo.android.R.id.et_search)
    ClearEditText etSearch;

    @Bind(com.welnozo.android.R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(com.welnozo.android.R.id.view_pager)
    ViewPager mPager;
    /**
     * Loaded from a string array resource and indexed by tab position, so it needs an entry for
     * every tab.
     */
    private String[] mTabTitles;
    private FragmentViewPagerAdapter mPagerAdapter;
    private List<Fragment> mFragments;

    private TeamPretrialFrg fmPending;//待审批
    private TeamPretrialFrg fmHading;//已审批
    private TeamPretrialFrg fmAffirm;//待确认


    /**
     * Each method is tied to a fixed tab position rather than to the fragment that calls it, so a
     * page must call the method that matches its own slot.
     */
    private OnCountBack mCountBack = new OnCountBack() {
        @Override
        public void countPending(int count) {
            updateTabText(0, count);
        }

        @Override
        public void countHanding(int count) {
            updateTabText(1, count);
        }

        @Override
        public void countAffirm(int count) {
            updateTabText(2, count);
        }
    };


    @OnClick({com.welnozo.android.R.id.btn_back, R.id.ab_action})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.welnozo.android.R.id.btn_back:
                finish();
                break;

            case R.id.ab_action:
                TeamPretrialHistoryAct.startAct(this);
                break;
        }
    }

    public static void startAct(Context context) {
        Intent intent = new Intent(context, TeamPretrialAct.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return com.welnozo.android.R.layout.activity_team_pretrial;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initVar();
        initView();
        registerListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initVar() {
        mTabTitles = getResources().getStringArray(com.welnozo.android.R.array.team_pretrial_tab_title);
        mFragments = new ArrayList<>();
    }

    private void initView() {
        //初始化标题栏
        textTitle.setText(getString(com.welnozo.android.R.string.title_activity_team_pretrial));
        textAction.setText(getString(com.welnozo.android.R.string.team_pretrial_btn_action));
        textAction.setVisibility(View.VISIBLE);
        dividerBelowTitleBar.setVisibility(View.GONE);

        // 初始化列表数据的各个Fragment
        fmPending = TeamPretrialFrg.createPendingFrg();
        fmPending.setCountBack(mCountBack);
        mFragments.add(fmPending);

        fmHading = TeamPretrialFrg.createHadingFrg();
        fmHading.setCountBack(mCountBack);
        mFragments.add(fmHading);

        fmAffirm = TeamPretrialFrg.createAffirmFrg();
        fmAffirm.setCountBack(mCountBack);
        mFragments.add(fmAffirm);

        // 设置View Pager和标题等
        mPagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), mFragments);
        mPager.setAdapter(mPagerAdapter);
        // With three pages, a limit of two keeps every page alive whichever tab is selected, so
        // all three can receive searches and report counts.
        mPager.setOffscreenPageLimit(2);
        // Tabs are created from the adapter here, so getTabAt in the loop below only works after
        // this call.
        mTabLayout.setupWithViewPager(mPager);

        // Gives every tab its bare title with no count in brackets until a page reports one.
        for (int i = 0; i < mTabTitles.length; i++) {
            updateTabText(i, 0);
        }
    }

    private void registerListener() {
        // 搜索输入框的监听事件
        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search();
            }
        });
    }

    /**
     * 根据输入框中的内容发起各标签页的查询
     */
    private void search() {
        String searchKey = etSearch.getText().toString().trim();
        // The cast holds because initView adds only TeamPretrialFrg instances to mFragments.
        for (Fragment fragment : mFragments) {
            ((TeamPretrialFrg) fragment).search(searchKey);
        }
    }

    /**
     * 更新标签标题中的统计数量
     *
     * @param tabIndex 从0开始
     * @param count    标签标题中统计的数量，如果等于0则不显示数字（不显示括号）
     */
    private void updateTabText(int tabIndex, int count) {
        String title = mTabTitles[tabIndex];
        // Example: with title "A", count 3 gives "A(3)", and count 0 or less gives just "A".
        String countText = count > 0 ? String.format("(%1$d)", count) : "";
        // tabIndex must be valid for both mTabTitles and the tab strip, or the array access or
        // getTabAt fails.
        mTabLayout.getTabAt(tabIndex).setText(String.format("%1$s%2$s", title, countText));
    }

    public interface OnCountBack{
        void countPending(int count);
        void countHanding(int count);
        void countAffirm(int count);
    }


}
