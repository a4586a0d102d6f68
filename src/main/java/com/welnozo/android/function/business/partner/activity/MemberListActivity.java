/*
 * Builds one ViewPager of four list fragments: the all-members list first, then the star, new and
 * direct lists in the order of the tab titles. The activity keeps its own references to the
 * fragments so it can forward search text and reload requests to them. After re-creation it takes
 * those references from the fragment manager instead of making new fragments. Calls reach a
 * fragment only while its view exists.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnozo.android.R;
import com.welnozo.android.eventbus.TeamMemberMarkEvent;
import com.welnozo.android.function.business.partner.fragment.MemberListAllFrg;
import com.welnozo.android.function.business.partner.fragment.MemberListFrg;
import com.welnozo.android.function.otherbase.FragmentTabPagerAdapter;
import com.welnozo.android.widget.ClearEditText;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 成员名单: the team members in tabs (全部 / 星标 / 新会员 / 直接邀请) with a search box whose
 * trimmed text goes to every list. A member mark changed in MemberDetailAct reloads the lists.
 */
public class MemberListActivity extends SwipeBackActivity {

    private ViewPager pagerMember;
    private TabLayout tabMember;
    private ClearEditText etSearch;

    private MemberListAllFrg allFrg;
    /**
     * Typed lists in tab order; a full set is exactly three.
     */
    private final List<MemberListFrg> typedFrgs = new ArrayList<>();

    public static void startAct(Context context) {
        context.startActivity(new Intent(context, MemberListActivity.class));
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_member_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("成员名单");
        RelativeLayout btnBack = (RelativeLayout) findViewById(R.id.tool_bar_btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tabMember = (TabLayout) findViewById(R.id.tab_member);
        pagerMember = (ViewPager) findViewById(R.id.pager_member);
        etSearch = (ClearEditText) findViewById(R.id.et_search);
        etSearch.setHint("搜索成员姓名/手机号");

        // After a restore the manager already holds the fragments, so the references kept here
        // point at the restored instances and not at copies.
        List<Fragment> restored = savedInstanceState != null ? getSupportFragmentManager().getFragments() : null;
        if (restored != null) {
            for (Fragment f : restored) {
                if (f instanceof MemberListAllFrg) {
                    allFrg = (MemberListAllFrg) f;
                } else if (f instanceof MemberListFrg) {
                    typedFrgs.add((MemberListFrg) f);
                }
            }
        }
        // Anything short of a complete restore (no all-members list, or not exactly three typed
        // lists) discards what was found and builds all four anew, so fragments and titles line
        // up.
        if (allFrg == null || typedFrgs.size() != 3) {
            typedFrgs.clear();
            allFrg = MemberListAllFrg.createFrg();
            typedFrgs.add(MemberListFrg.createFrg(MemberListFrg.TYPE_STAR));
            typedFrgs.add(MemberListFrg.createFrg(MemberListFrg.TYPE_NEW));
            typedFrgs.add(MemberListFrg.createFrg(MemberListFrg.TYPE_DIRECT));
        }

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(allFrg);
        fragments.addAll(typedFrgs);
        // Titles follow the fragment order: the all-members list first, then star, new and direct.
        List<String> titles = new ArrayList<>(Arrays.asList("全部", "星标", "新会员", "直接邀请"));

        // Every page stays alive, so the search text reaches each list.
        pagerMember.setOffscreenPageLimit(fragments.size());
        pagerMember.setAdapter(new FragmentTabPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // The tabs take their labels from the adapter's titles.
        tabMember.setupWithViewPager(pagerMember);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including clearing the box, which sends an empty keyword.
                // Surrounding spaces are dropped, so "  Li " becomes "Li".
                search(s.toString().trim());
            }
        });
    }

    private void search(String keyword) {
        // A fragment without a view is not created yet or is already torn down, so it is skipped.
        if (allFrg.getView() != null) {
            allFrg.search(keyword);
        }
        for (MemberListFrg frg : typedFrgs) {
            if (frg.getView() != null) {
                frg.search(keyword);
            }
        }
    }

    /**
     * A member's mark (star / alias) changed: the lists are reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamMemberMarkEvent(TeamMemberMarkEvent event) {
        if (allFrg.getView() != null) {
            // The all-members list is refreshed with false, while the typed lists use their
            // no-argument refresh.
            allFrg.refresh(false);
        }
        for (MemberListFrg frg : typedFrgs) {
            if (frg.getView() != null) {
                frg.refresh();
            }
        }
    }
}
