/*
 * Shows the CM pretrial summary as three swipeable tabs (pending reply, replied and booked), each
 * backed by its own PretrialSummaryCMFragment. onCreate builds the fragments in tab order, wires
 * them into a ViewPager with a TabLayout, then attaches a search listener. Search text is trimmed
 * and passed to all three fragments at once. Fragments report counts through CountBack, which
 * rewrites the first or third tab label. The action button opens PretrialHistoryCMActivity, and
 * the back icon or a HomePageEvent finishes the activity.
 */
package com.welnozo.android.function.business.pretrial.activity;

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

import com.welnozo.android.eventbus.HomePageEvent;
import com.welnozo.android.function.business.pretrial.fragment.PretrialSummaryCMFragment;
import com.welnozo.android.function.otherbase.FragmentViewPagerAdapter;
import com.welnozo.android.widget.ClearEditText;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * CM 预审汇总：待回复、已回复、已预约三个列表，支持搜索
 */
public class PretrialSummaryCMActivity extends SwipeBackActivity {

    private static final String TAG = "PretrialSummaryCMActivi";

    @Bind(com.welnozo.android.R.id.tv_title)
    TextView tvTitle;

    @Bind(com.welnozo.android.R.id.ab_action)
    TextView abAction;

    @Bind(com.welnozo.android.R.id.v_divider)
    View vDividerOfTitleBar;

    @Bind(com.welnozo.android.R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(com.welnozo.android.R.id.et_search)
    ClearEditText etSearch;
    @Bind(com.welnozo.android.R.id.view_pager)
    ViewPager mPager;
    private FragmentViewPagerAdapter mPagerAdapter;
    private PretrialSummaryCMFragment mPendingCMFragment;
    private PretrialSummaryCMFragment mHandingCMFragment;
    private PretrialSummaryCMFragment mAffirmCMFragment;
    /**
     * Holds the fragments in tab order (0 pending, 1 replied, 2 booked); the tab labels and
     * updateTabCount rely on this order.
     */
    private List<Fragment> mFragments;

    public static void startAct(Context context) {
        Intent intent = new Intent(context, PretrialSummaryCMActivity.class);
        context.startActivity(intent);
    }

    /**
     * The "status" key must match the one read in initView.
     */
    public static void startActAndSwitchTab(Context context, int status) {
        Intent intent = new Intent(context, PretrialSummaryCMActivity.class);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutResID() {
        return com.welnozo.android.R.layout.activity_pretrial_summary_cm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initFragments must run before initView, because the pager adapter is built from
        // mFragments.
        initFragments();
        initView();
        registerListener();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({com.welnozo.android.R.id.iv_titleBarBack, com.welnozo.android.R.id.ab_action})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.welnozo.android.R.id.iv_titleBarBack:
                finish();
                break;
            case com.welnozo.android.R.id.ab_action:
                // This branch can only fire after initView has made the action text visible.
                PretrialHistoryCMActivity.startAct(this);
                break;
            default:
                break;
        }
    }

    private void initFragments() {
        mFragments = new ArrayList<>();

        mPendingCMFragment = PretrialSummaryCMFragment.createPending();
        // All three fragments share one callback; the tab that changes depends on whether a
        // fragment calls countPending or countAffirm.
        mPendingCMFragment.setCountBack(mCountBack);
        mFragments.add(mPendingCMFragment);

        mHandingCMFragment = PretrialSummaryCMFragment.createHanding();
        mHandingCMFragment.setCountBack(mCountBack);
        mFragments.add(mHandingCMFragment);

        mAffirmCMFragment = PretrialSummaryCMFragment.createAffirm();
        mAffirmCMFragment.setCountBack(mCountBack);
        mFragments.add(mAffirmCMFragment);
    }

    private void initView() {
        tvTitle.setText(getString(com.welnozo.android.R.string.title_activity_pretrial_summary_cm));
        abAction.setText(getString(com.welnozo.android.R.string.pretrial_summary_action_text));
        abAction.setVisibility(View.VISIBLE);
        vDividerOfTitleBar.setVisibility(View.GONE);

        mPagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), mFragments);
        // A limit of 2 keeps both neighbours of any page alive, so with three pages all fragments
        // stay in memory together.
        mPager.setOffscreenPageLimit(2);
        mPager.setAdapter(mPagerAdapter);
        // The TabLayout takes its tabs from the adapter's pages; the labels below assume exactly
        // the three fragments added in initFragments.
        mTabLayout.setupWithViewPager(mPager);

        mTabLayout.getTabAt(0).setText("待回复");
        mTabLayout.getTabAt(1).setText("已回复");
        mTabLayout.getTabAt(2).setText("已预约");

        // Every status, including the default -1 from startAct, opens the first tab.
        int status = getIntent().getIntExtra("status", -1);
        if (status == 5) {
            mPager.setCurrentItem(0);
        } else if (status == 6) {
            mPager.setCurrentItem(0);
        } else {
            mPager.setCurrentItem(0);
        }
    }

    private void registerListener() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The field is read directly: "  ab " searches "ab", and clearing the box sends ""
                // to each fragment.
                String keyword = etSearch.getText().toString().trim();
                mPendingCMFragment.search(keyword);
                mHandingCMFragment.search(keyword);
                mAffirmCMFragment.search(keyword);
            }
        });
    }

    /**
     * For example, updateTabCount(0, 3) labels the first tab 待回复(3), and a count of 0 or less
     * restores 待回复. Position 1 leaves its label unchanged.
     */
    private void updateTabCount(int position, int count) {
        switch (position) {
            case 0:// 待回复
                if (count > 0) {
                    mTabLayout.getTabAt(position).setText(String.format("待回复(%1$d)", count));
                } else {
                    mTabLayout.getTabAt(position).setText(String.format("待回复"));
                }
                break;
            case 1:// 已回复
                break;
            case 2:// 已预约
                if (count > 0) {
                    mTabLayout.getTabAt(position).setText(String.format("已预约(%1$d)", count));
                } else {
                    mTabLayout.getTabAt(position).setText(String.format("已预约"));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Closes this screen when a HomePageEvent is delivered; the MAIN thread mode keeps finish on
     * the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHomePage(HomePageEvent home) {
        finish();
    }

    /**
     * Sends pending counts to tab 0 and affirm counts to tab 2.
     */
    private CountBack mCountBack = new CountBack() {

        @Override
        public void countPending(int count) {
            updateTabCount(0, count);
        }

        @Override
        public void countAffirm(int count) {
            updateTabCount(2, count);
        }
    };

    /**
     * A PretrialSummaryCMFragment uses this to report its list sizes back to this activity so the
     * tab labels can show them.
     */
    public interface CountBack {

        void countPending(int count);

        void countAffirm(int count);
    }
}
