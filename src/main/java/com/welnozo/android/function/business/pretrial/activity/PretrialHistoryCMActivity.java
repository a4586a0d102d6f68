/*
 * Hosts a PretrialSummaryCMFragment made by createHistory beneath a title and a search box, and
 * passes each search edit to the fragment's search method. onCreate runs initView before
 * registerListener because the text listener calls mFragment.search, and mFragment is only set in
 * initView. The activity holds no customer data itself and leaves acting on the keyword to the
 * fragment.
 */
package com.welnozo.android.function.business.pretrial.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hyphenate.easeui.R;
import com.welnozo.android.function.business.pretrial.fragment.PretrialSummaryCMFragment;
import com.welnozo.android.widget.ClearEditText;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

public class PretrialHistoryCMActivity extends SwipeBackActivity {

    @Bind(com.welnozo.android.R.id.text_title)
    TextView textTitle;
    @Bind(R.id.v_divider)
    View vDivider;
    @Bind(com.welnozo.android.R.id.et_search)
    ClearEditText etSearch;

    /**
     * Set in initView and read by the search listener.
     */
    PretrialSummaryCMFragment mFragment;

    @OnClick({com.welnozo.android.R.id.rl_tool_back})
    @Override
    public void onClick(View v) {
        if (v.getId() == com.welnozo.android.R.id.rl_tool_back) {
            finish();
        }
    }

    public static void startAct(Context context) {
        Intent intent = new Intent(context, PretrialHistoryCMActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        registerListener();
    }

    private void initView() {
        textTitle.setText(getString(com.welnozo.android.R.string.title_activity_pretrial_history_cm));
        vDivider.setVisibility(View.GONE);

        mFragment = PretrialSummaryCMFragment.createHistory();

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace swaps out whatever is in fl_container. commit runs asynchronously, so the
        // fragment may not be attached yet when the first search edit arrives.
        fragmentTransaction.replace(com.welnozo.android.R.id.fl_container, mFragment).commit();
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
                // Reads the text from etSearch instead of s and trims it, so surrounding spaces
                // never reach the fragment.
                String keyWord = etSearch.getText().toString().trim();
                mFragment.search(keyWord);
                mFragment.search(keyWord);
            }
        });
    }

    @Override
    protected int getLayoutResID() {
        // This layout must hold fl_container for the fragment and every id the view binder
        // requires.
        return com.welnozo.android.R.layout.activity_pretrial_history_cm;
    }

}
