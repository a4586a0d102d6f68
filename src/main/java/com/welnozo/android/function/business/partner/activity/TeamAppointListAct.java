package com.welnozo.android.function.business.partner.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hyphenate.easeui.R;
import com.welnozo.android.eventbus.TeamAppointUnreadEvent;
import com.welnozo.android.function.business.partner.fragment.TeamAppointListFrg;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 团队邀约列表
 */

public class TeamAppointListAct extends SwipeBackActivity {

    @Override
    protected int getLayoutResID() {
        return com.welnozo.android.R.layout.team_activity_appoint_list;
    }

    @Bind(com.welnozo.android.R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ab_action)
    TextView abAction;

    private TeamAppointListFrg fm;

    /**
     * Handles the back button and the search action. The two ids come from different R classes, so
     * each case must use the same R class as its binding.
     */
    @OnClick({com.welnozo.android.R.id.toolbar_btn_back,R.id.ab_action})
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case com.welnozo.android.R.id.back:
                finish();
                break;
            case R.id.ab_action:
                TeamAppointSearchAct.startAct(mAct);
                break;
        }
    }

    public static void startAct(Context context) {
        Intent intent = new Intent(context, TeamAppointListAct.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVar();
        initView();
    }

    private void initVar() {
        // Mode 0 opens the shared list fragment. The search screen opens the same fragment with 2.
        fm = TeamAppointListFrg.createFrg(0);
    }

    private void initView() {
        tvTitle.setText(getTitle());
        Drawable drawable = ContextCompat.getDrawable(mAct, com.welnozo.android.R.mipmap.icon_common_search_black_small);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        abAction.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        abAction.setVisibility(View.VISIBLE);
        // fm must already exist here, which is why initVar runs before initView in onCreate.
        getSupportFragmentManager().beginTransaction().replace(com.welnozo.android.R.id.fl_container, fm).commit();
    }

    /**
     * 在标题后显示待处理条数
     */
    private void resetTitleWithUnread(int count) {
        // The title is always rebuilt from the base activity title, so repeated events never stack
        // suffixes. For example, 12 shows "Title(12)", 1500 is capped to "Title(999+)", and zero
        // or negative shows the plain title.
        CharSequence title = getTitle();
        if (count > 0) {
            if (count > 999) {
                String showText = String.format("%1$s(%2$d+)", title, 999);
                tvTitle.setText(showText);
            } else {
                String showText = String.format("%1$s(%2$d)", title, count);
                tvTitle.setText(showText);
            }
        } else {
            tvTitle.setText(title);
        }
    }

    /**
     * This runs on the main thread because it writes to tvTitle. It only receives events while
     * this activity is registered with the event bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTeamAppointUnreadChange(TeamAppointUnreadEvent event) {
        resetTitleWithUnread(event.getCount());
    }
}
