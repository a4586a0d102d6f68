/*
 * Screen that searches the team appointment list by borrower name as the user types. onCreate
 * builds a list fragment through createFrg(2), hides the back button in favour of a cancel action,
 * opens the keyboard and places the fragment in the container. After that, each text change trims
 * the box's text and passes it to the fragment's search. Cancel finishes the activity.
 */
package com.welnozo.android.function.business.partner.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hyphenate.easeui.R;
import com.welnozo.android.function.business.partner.fragment.TeamAppointListFrg;
import com.welnozo.android.widget.ClearEditText;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

/**
 * 团队邀约搜索
 */

public class TeamAppointSearchAct extends SwipeBackActivity {

    @Override
    protected int getLayoutResID() {
        return com.welnozo.android.R.layout.team_activity_appoint_search;
    }

    @Bind(com.welnozo.android.R.id.toolbar_btn_back)
    RelativeLayout toolBarBtnBack;
    @Bind(R.id.ab_action)
    TextView abAction;
    @Bind(com.welnozo.android.R.id.et_search)
    ClearEditText etSearch;

    private TeamAppointListFrg fm;

    @OnClick(R.id.ab_action)
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.ab_action:
                finish();
                break;
        }
    }

    /**
     * Needs no extras, because the screen reads nothing from its intent.
     */
    public static void startAct(Context context) {
        Intent intent = new Intent(context, TeamAppointSearchAct.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initVar must create fm before initView commits it into the container and
        // before the watcher can call search.
        initVar();
        initView();
        initEvent();
    }

    private void initVar() {
        fm = TeamAppointListFrg.createFrg(2);
    }

    private void initView() {
        toolBarBtnBack.setVisibility(View.GONE);
        abAction.setVisibility(View.VISIBLE);
        abAction.setText("取消");
        etSearch.setHint("请输入贷款人名称…");
        etSearch.requestFocus();
        // Forces the soft keyboard open when the window shows. Together with requestFocus, this
        // lets typing start at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        getSupportFragmentManager().beginTransaction().replace(com.welnozo.android.R.id.fl_container, fm).commit();
    }

    private void initEvent() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including clearing the box, so search receives an empty
                // string when the text is empty or only blanks.
                if (fm != null) {
                    String name = etSearch.getText().toString().trim();
                    fm.search(name);
                }
            }
        });
    }
}
