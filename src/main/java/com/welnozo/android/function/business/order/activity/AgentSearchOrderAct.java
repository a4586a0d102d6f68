/*
 * Order search screen. It hosts an AgentOrderListFragment for the order type passed in the intent,
 * and opens with the search box focused and the soft keyboard shown. A search runs each time the
 * keyboard closes after having been open. Keyboard show and hide events arrive through
 * KeyBoardEventBus, which is registered in onCreate and unregistered in onDestroy. The cancel text
 * simply finishes the screen.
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
import com.welnozo.android.function.business.order.fragment.AgentOrderListFragment;
import com.welnozo.android.utils.keyboard.callback.IkeyBoardCallback;
import com.welnozo.android.utils.keyboard.core.KeyBoardEventBus;
import com.welnozo.android.widget.ClearEditText;

public class AgentSearchOrderAct extends BasePskActivity implements IkeyBoardCallback{
    public static final String KEY_ORDER_TYPE="key_order_type";
    @Bind(com.welnozo.android.R.id.toolbar_btn_back)
    RelativeLayout toolBarBtnBack;
    @Bind(com.welnozo.android.R.id.et_search)
    ClearEditText etSearch;
    @Bind(R.id.ab_action)
    TextView abAction;
    @Bind(com.welnozo.android.R.id.fl_container)
    FrameLayout flContainer;
    private AgentOrderListFragment orderListFragment;
    private boolean isKeyboardOpening;
    /**
     * The default of 3 applies when the launching intent has no KEY_ORDER_TYPE extra.
     */
    private int orderType=3;

    public static void startAct(Context context,int orderType){
        Intent  intent=new Intent(context,AgentSearchOrderAct.class);
        intent.putExtra(KEY_ORDER_TYPE,orderType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableCloseButton(false);
        // Registered before the views are set up. The matching unregister in onDestroy stops the
        // bus from calling a destroyed activity.
        KeyBoardEventBus.getDefault().register(this);
        this.initVar();
        this.initView();
        this.initEvent();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // When the screen is finishing, moving focus to the root view takes it away from the
        // search box.
        if (isFinishing()) {
            getWindow().getDecorView().getRootView().requestFocus();
        }
    }

    @Override
    protected void onDestroy() {
        KeyBoardEventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    protected void initVar(){
        orderType = getIntent().getIntExtra(KEY_ORDER_TYPE, orderType);
        // The fragment starts with an empty keyword. The real query is passed later through
        // search().
        orderListFragment = AgentOrderListFragment.createFrg(orderType, "");
    }

    protected void initView(){
        etSearch.setHint("搜索订单号或贷款人");
        getSupportFragmentManager().beginTransaction()
                .replace(com.welnozo.android.R.id.fl_container,orderListFragment)
                .commit();
        etSearch.requestFocus();
        // Asks the window to show the soft keyboard on entry. This starts the first show/hide
        // cycle, which is what triggers a search.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        abAction.setText("取消");
        abAction.setVisibility(View.VISIBLE);
    }

    protected void initEvent(){
        abAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        // The flag makes sure a search only follows a real show-then-hide sequence, so a hidden
        // event without an earlier show is ignored. Moving focus to the root afterwards takes it
        // off the search box.
        if (isKeyboardOpening) {
            isKeyboardOpening = false;

            if (null!=orderListFragment){//键盘收起后，自动开始搜索
                orderListFragment.search(etSearch.getText().toString());
            }
            getWindow().getDecorView().getRootView().requestFocus();
        }
    }

    @Override
    protected int getLayoutResID() {
        return com.welnozo.android.R.layout.order_activity_expert_unify_order_search ;
    }
}
