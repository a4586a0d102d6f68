package com.welnozo.android.function.business.partner.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnozo.android.App;
import com.welnozo.android.R;
import com.welnozo.android.eventbus.TeamOrderUnreadDecreaseEvent;
import com.welnozo.android.function.business.partner.fragment.TeamOrderFragment;
import com.welnozo.android.function.otherbase.FragmentTabPagerAdapter;
import com.welnozo.android.request.RequestParameter;
import com.welnozo.android.request.bean.BaseDataRequestInfo;
import com.welnozo.android.request.bean.BaseResutInfo;
import com.welnozo.android.request.bean.TeamOrderUnifyUnreadCount;
import com.welnozo.android.request.rxandroid.BaseSubscriber;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 贷款跟进: the team's loan orders in four tabs (贷款中 / 待付款 / 已结束 / 失败), each tab title
 * carrying its unread count from getTeamLoanOrderUnReads. The search action opens
 * TeamOrderSearchAct.
 */
public class TeamOrderAct465 extends SwipeBackActivity {

    private static final String[] TAB_NAMES = {"贷款中", "待付款", "已结束", "失败"};
    private static final int[] TAB_TYPES = {TeamOrderFragment.TYPE_LOANING, TeamOrderFragment.TYPE_PAY,
            TeamOrderFragment.TYPE_FINISH, TeamOrderFragment.TYPE_FAIL};

    private TabLayout tabTeamOrder;
    private ViewPager pagerTeamOrder;

    /** Unread counts, by tab index. */
    private final int[] unreadCounts = new int[TAB_NAMES.length];

    public static void startAct(Context context) {
        context.startActivity(new Intent(context, TeamOrderAct465.class));
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.team_activity_order_465;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("贷款跟进");
        RelativeLayout btnBack = (RelativeLayout) findViewById(R.id.tool_bar_btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView abAction = (TextView) findViewById(R.id.ab_action);
        abAction.setText("搜索");
        abAction.setVisibility(View.VISIBLE);
        abAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TeamOrderSearchAct.startAct(mAct);
            }
        });

        tabTeamOrder = (TabLayout) findViewById(R.id.tab_team_order);
        pagerTeamOrder = (ViewPager) findViewById(R.id.pager_team_order);

        List<Fragment> fragments = new ArrayList<>();
        for (int type : TAB_TYPES) {
            fragments.add(TeamOrderFragment.createFrg(type, ""));
        }
        List<String> titles = new ArrayList<>(Arrays.asList(TAB_NAMES));
        pagerTeamOrder.setOffscreenPageLimit(fragments.size());
        pagerTeamOrder.setAdapter(new FragmentTabPagerAdapter(getSupportFragmentManager(), fragments, titles));
        tabTeamOrder.setupWithViewPager(pagerTeamOrder);
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestUnreadCount();
    }

    private void requestUnreadCount() {
        App.getInstance().getKuaiGeApi()
                .getTeamLoanOrderUnReads(RequestParameter.getTeamLoanOrderUnReads(null))
                .compose(App.getInstance().<BaseDataRequestInfo<TeamOrderUnifyUnreadCount>>applySchedulers())
                .subscribe(new BaseSubscriber<BaseDataRequestInfo<TeamOrderUnifyUnreadCount>>() {
                    @Override
                    public void onSuccess(BaseDataRequestInfo<TeamOrderUnifyUnreadCount> info) {
                        TeamOrderUnifyUnreadCount count = info == null ? null : info.getData();
                        if (count == null) {
                            return;
                        }
                        unreadCounts[0] = count.getLoans();
                        unreadCounts[1] = count.getPays();
                        unreadCounts[2] = count.getFinishs();
                        unreadCounts[3] = count.getFails();
                        updateTabTitles();
                    }

                    @Override
                    public void onFailed(BaseResutInfo info) {
                    }
                });
    }

    /**
     * "贷款中(3)" for 3 unread, "(99+)" above 99, the plain name for none.
     */
    private void updateTabTitles() {
        for (int i = 0; i < TAB_NAMES.length && i < tabTeamOrder.getTabCount(); i++) {
            TabLayout.Tab tab = tabTeamOrder.getTabAt(i);
            if (tab == null) {
                continue;
            }
            int count = unreadCounts[i];
            if (count > 99) {
                tab.setText(TAB_NAMES[i] + "(99+)");
            } else if (count > 0) {
                tab.setText(TAB_NAMES[i] + "(" + count + ")");
            } else {
                tab.setText(TAB_NAMES[i]);
            }
        }
    }

    /**
     * An unread order was opened in one of the lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamOrderUnreadDecrease(TeamOrderUnreadDecreaseEvent event) {
        for (int i = 0; i < TAB_TYPES.length; i++) {
            if (TAB_TYPES[i] == event.getType() && unreadCounts[i] > 0) {
                unreadCounts[i]--;
                updateTabTitles();
            }
        }
    }
}
