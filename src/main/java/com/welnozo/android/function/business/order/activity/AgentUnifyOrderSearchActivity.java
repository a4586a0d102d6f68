/*
 * Hosts an order search screen: a list fragment is created, placed into the container, and then
 * given the trimmed text of the search box after every edit. onCreate runs initVar, initView and
 * initEvent in that order, because initView commits the fragment that initVar builds and
 * initEvent's listeners call into it. The cancel action ends the screen through finish, which
 * hides the soft keyboard before closing.
 */
package com.welnozo.android.function.business.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.hyphenate.easeui.R;
import com.welnozo.android.function.business.order.fragment.AgentUnifyOrderListFrg460;
import com.welnozo.android.widget.ClearEditText;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

public class AgentUnifyOrderSearchActivity extends SwipeBackActivity {
    @Bind(com.welnozo.android.R.id.et_search) ClearEditText etSearch;
    @Bind(R.id.ab_action) TextView abAction;
    @Bind(com.welnozo.android.R.id.fl_unify_search_container) FrameLayout flUnifySearchContainer;
    /**
     * Created once in initVar and kept so the text watcher calls search on the same instance that
     * was committed to the container.
     */
    private AgentUnifyOrderListFrg460 unifyOrderListFragment;

    public static void startAct(Context context) {
        Intent intent = new Intent(context, AgentUnifyOrderSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return com.welnozo.android.R.layout.activity_unify_order_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVar();
        initView();
        initEvent();
    }

    @Override
    public void finish() {
        // The window token comes from the focused view, so nothing is hidden when no view has
        // focus or the focused view has no token.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        super.finish();
    }

    private void initVar() {
        // Passes 5 to createFrg; this has to run before initView, which commits this instance into
        // the container.
        unifyOrderListFragment = AgentUnifyOrderListFrg460.createFrg(5);
    }

    private void initView() {
        abAction.setText("取消");
        abAction.setVisibility(View.VISIBLE);
        etSearch.setHint("搜索订单号或贷款人");
        getSupportFragmentManager().beginTransaction().replace(com.welnozo.android.R.id.fl_unify_search_container, unifyOrderListFragment).commit();
        // Focus goes to the search box so typed text lands there from the moment the screen opens.
        etSearch.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);//键盘弹出
    }

    private void initEvent() {
        abAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including clearing the box, so an empty key is also
                // passed to search; surrounding spaces are dropped, so "  A12 " searches for
                // "A12".
                String key = etSearch.getText().toString().trim();
                if (unifyOrderListFragment != null) {
                    unifyOrderListFragment.search(key);
                }
            }
        });
    }
}
