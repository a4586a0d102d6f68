/*
 * A search screen that hosts an order-list fragment and runs a search with the typed text each
 * time the soft keyboard closes after it had been open. startAct puts the order type in the
 * intent, and onCreate reads it back to build the fragment before the views are set up. The
 * keyboard bus sets a flag on show, and the hide callback consumes it. Registering with the bus in
 * onCreate is paired with unregistering in onDestroy.
 */
package com.welnozo.android.function.business.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.hyphenate.easeui.R;
import com.welnozo.android.function.business.base.BasePskActivity;
import com.welnozo.android.function.business.order.fragment.UnifyOrderListFragment;
import com.welnozo.android.utils.keyboard.callback.IkeyBoardCallback;
import com.welnozo.android.utils.keyboard.core.KeyBoardEventBus;
import com.welnozo.android.widget.ClearEditText;

public class ExpertUnifyOrderSearchActivity extends BasePskActivity implements IkeyBoardCallback {
    public static final String KEY_UNIFY_ORDER_TYPE = "key_unify_order_type";

    /**
     * The type is stored under KEY_UNIFY_ORDER_TYPE, and initVar reads it back under the same key.
     */
    public static void startAct(Context context, int type) {
        Intent intent = new Intent(context, ExpertUnifyOrderSearchActivity.class);
        intent.putExtra(KEY_UNIFY_ORDER_TYPE, type);
        context.startActivity(intent);
    }

    @Bind(R.id.ab_action)
    TextView abAction;
    @Bind(R.id.et_search)
    ClearEditText etSearch;
    @Bind(com.welnozo.android.R.id.fl_container)
    FrameLayout flContainer;
    private UnifyOrderListFragment orderListFragment;

    @Bind(R.id.toolBarBtnBack)
    RelativeLayout toolBarBtnBack;

    /**
     * 统一订单类型
     */
    private int unifyOrderType = 5;
    private boolean isKeyboardOpening;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableCloseButton(false);

        // The keyboard callbacks below arrive only while registered, so this call must stay paired
        // with the unregister in onDestroy.
        KeyBoardEventBus.getDefault().register(this);

        // The order matters: initVar creates the fragment that initView places into the container.
        initVar();
        initView();
        initEvent();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This runs only when the screen is really closing, and it moves focus from the search
        // field to the root view.
        if (this.isFinishing()) {
            getWindow().getDecorView().getRootView().requestFocus();
        }
    }

    @Override
    protected void onDestroy() {
        KeyBoardEventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutResID() {
        return com.welnozo.android.R.layout.order_activity_expert_unify_order_search;
    }

    protected void initVar() {
        // When the extra is absent, the field's current value of 5 is kept as the default.
        unifyOrderType = getIntent().getIntExtra(KEY_UNIFY_ORDER_TYPE, unifyOrderType);
        orderListFragment = UnifyOrderListFragment.createFrg(unifyOrderType);
    }

    protected void initView() {
        etSearch.setHint("搜索手机号");
        // replace keeps exactly this one fragment in the container.
        getSupportFragmentManager().beginTransaction()
                .replace(com.welnozo.android.R.id.fl_container, orderListFragment)
                .commit();

        // Focusing the field and asking for the keyboard to be always visible lets typing start at
        // once, and the keyboard's show event arms the flag for the first search.
        etSearch.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        abAction.setText("取消");
        abAction.setVisibility(View.VISIBLE);
    }

    protected void initEvent() {
        abAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onKeyBoardShow() {
        isKeyboardOpening = true;
    }

    @Override
    public void onKeyBoardHidden() {
        // A search runs only after a show has been seen, and the flag is reset so each open–close
        // pair runs one search. For example, show then hide runs one search, while a second hide
        // with no show between runs none.
        if (isKeyboardOpening) {
            isKeyboardOpening = false;
            if (orderListFragment != null) {
                // The raw field text is passed with no trimming, and an empty field searches with
                // "".
                orderListFragment.search(etSearch.getText().toString());
            }

            // Focus leaves the search field after the search is started.
            getWindow().getDecorView().getRootView().requestFocus();
        }
    }
}
