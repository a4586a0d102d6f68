/*
 * Hosts a search screen. The title bar's back button is hidden and its action text becomes a
 * cancel button that closes the activity, while a TeamOrderFragment fills the container below.
 * Each edit of the search box sends the trimmed text to that fragment's search method. onCreate
 * runs initVar, initView and initEvent in that order, because the fragment made first is both
 * placed on screen and used by the text listener.
 */
package com.welnozo.android.function.business.partner.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hyphenate.easeui.R;
import com.welnozo.android.function.business.partner.fragment.TeamOrderFragment;
import com.welnozo.android.widget.ClearEditText;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

public class TeamOrderSearchAct extends SwipeBackActivity {

    @Bind(com.welnozo.android.R.id.btn_back)
    View btnBack;
    @Bind(R.id.ab_action)
    TextView abAction;
    @Bind(com.welnozo.android.R.id.et_search)
    ClearEditText etSearch;

    /**
     * Created once in initVar and then shared by the fragment transaction in initView and by the
     * text listener.
     */
    private TeamOrderFragment fm;


    @OnClick(R.id.ab_action)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ab_action:
                finish();
                break;
        }
    }

    public static void startAct(Context context) {
        Intent intent = new Intent(context, TeamOrderSearchAct.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return com.welnozo.android.R.layout.team_activity_order_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initVar must run before initView, which commits fm into the container; swapping them
        // would pass null to replace.
        initVar();
        initView();
        initEvent();
    }

    private void initVar() {
        fm= TeamOrderFragment.createFrg(4,"");
    }

    private void initView() {

        //初始化标题栏
        btnBack.setVisibility(View.GONE);
        abAction.setVisibility(View.VISIBLE);
        abAction.setText("取消");

        etSearch.setHint("请输入贷款人名称…");
        // Focus together with the always-visible soft input mode opens the keyboard as soon as the
        // screen shows.
        etSearch.requestFocus();

        //设置软键盘自动弹出
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        //放置搜索内容fragment
        getSupportFragmentManager().beginTransaction()
                .replace(com.welnozo.android.R.id.fl_container, fm,"fm")
                .commit();

    }

    private void initEvent() {
        //搜索输入框的监听事件
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change, including deleting all the text, starts a search. Because of
                // trim(), input "  ab " searches for "ab" and input of only spaces is sent as an
                // empty string.
                if(fm!=null){
                    String sText=etSearch.getText().toString().trim();
                    fm.search(sText);
                }
            }
        });
    }


}
