/*
 * Shows the pretrial history list, opened from the action button on TeamPretrialAct. onCreate sets
 * the title and places a TeamPretrialFrg made by createHistoryFrg into the history container. The
 * back button closes the activity.
 */
package com.welnozo.android.function.business.partner.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welnozo.android.R;
import com.welnozo.android.function.business.partner.fragment.TeamPretrialFrg;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

public class TeamPretrialHistoryAct extends SwipeBackActivity {

    @Bind(R.id.text_title)
    TextView textTitle;

    @OnClick(R.id.btn_back)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    public static void startAct(Context context) {
        Intent intent = new Intent(context, TeamPretrialHistoryAct.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_team_pretrial_history;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 初始化标题栏
        textTitle.setText(getString(R.string.title_activity_team_pretrial_history));

        // 放入历史记录列表Fragment
        TeamPretrialFrg fmHistory = TeamPretrialFrg.createHistoryFrg();
        // replace swaps out whatever the container holds, including a fragment restored after
        // recreation, so only this new list stays.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container_of_pretrial_history, fmHistory)
                .commit();
    }

}
