/*
 * Shows appointment history by hosting one TeamAppointListFrg, created with the argument 1, under
 * a title taken from the activity's label; back-button taps finish the screen.
 */
package com.welnozo.android.function.business.partner.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welnozo.android.R;
import com.welnozo.android.function.business.partner.fragment.TeamAppointListFrg;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

public class TeamAppointHistoryAct extends SwipeBackActivity {
    public static void startAct(Context context) {
        Intent intent = new Intent(context, TeamAppointHistoryAct.class);
        context.startActivity(intent);
    }

    @Bind(R.id.title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.team_activity_appoint_history;
    }

    private void initView() {
        tvTitle.setText(getTitle());

        TeamAppointListFrg frg = TeamAppointListFrg.createFrg(1);
        // replace puts the fragment into fl_container and discards any fragment already there;
        // commit is asynchronous, so the fragment is attached after initView returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, frg).commit();
    }

    @OnClick(R.id.tool_bar_btn_back)
    public void onViewClicked() {
        finish();
    }
}
