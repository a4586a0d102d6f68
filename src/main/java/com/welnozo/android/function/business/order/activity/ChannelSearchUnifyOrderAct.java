/*
 * Hosts one of three list fragments (consult, appointment or order history), chosen by an int
 * extra, and forwards the search box text to that fragment's search. onCreate registers for
 * keyboard events and then runs initVar, initView and initEvent in that order. initVar picks the
 * type and creates the fragment, initView titles the page and puts the fragment in the container,
 * and initEvent hooks the editor action. A search runs on an editor action, or when the keyboard
 * hides after having been shown. The activity unregisters from the keyboard bus in onDestroy.
 */
package com.welnozo.android.function.business.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.welnozo.android.R;
import com.welnozo.android.function.business.appoint.fragment.ManagerAppointListFrg;
import com.welnozo.android.function.business.base.BasePskFragment;
import com.welnozo.android.function.business.consult.fragment.ManagerConsultListFrg;
import com.welnozo.android.function.business.order.fragment.ManagerOrderListFrg;
import com.welnozo.android.utils.keyboard.callback.IkeyBoardCallback;
import com.welnozo.android.utils.keyboard.core.KeyBoardEventBus;
import com.welnozo.android.widget.ClearEditText;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

/**
 * @ClassName ChannelSearchUnifyOrderAct
 * @Description 渠道统一搜索页
 */
public class ChannelSearchUnifyOrderAct extends SwipeBackActivity implements IkeyBoardCallback {

    /**
     * Overwritten in initVar by the intent extra, which falls back to -1 when absent.
     */
    private int mUnifyType = TYPE_CONSULT;
    private BasePskFragment mFragment;

    /**
     * Each type code selects the fragment class in initVar, the title in initView and the cast in
     * search.
     */
    public final static int TYPE_CONSULT = 0;
    public final static int TYPE_APPOINT = 1;
    public final static int TYPE_ORDER = 2;
    public static final String EXTRA_UNIFY_TYPE = "unify_type";
    @Bind(R.id.tv_title)
    TextView title;
    @Bind(com.hyphenate.easeui.R.id.v_divider)
    View vDivider;
    @Bind(R.id.fl_unify_order)
    FrameLayout flUnifyOrder;
    @Bind(R.id.et_search)
    ClearEditText etSearch;

    @Override
    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        if(v.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * type is expected to be one of the TYPE_ constants; it travels as EXTRA_UNIFY_TYPE.
     */
    public static void startAct(Context context, int type) {
        Intent intent = new Intent(context, ChannelSearchUnifyOrderAct.class);
        intent.putExtra(EXTRA_UNIFY_TYPE, type);
        context.startActivity(intent);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering is what makes onKeyBoardShow and onKeyBoardHidden fire; onDestroy undoes it.
        KeyBoardEventBus.getDefault().register(this);
        // Order matters: initView reads mUnifyType and mFragment, which initVar sets.
        initVar();
        initView();
        initEvent();
    }

    protected void initVar() {
        mUnifyType = getIntent().getIntExtra(EXTRA_UNIFY_TYPE, -1);

        if(mUnifyType== TYPE_CONSULT) {
            mFragment = ManagerConsultListFrg.createFrg(-1, "");
        }
        else if(mUnifyType == TYPE_APPOINT) {
            mFragment = ManagerAppointListFrg.createFrg(-1, "");
        }
        else if(mUnifyType == TYPE_ORDER) {
            mFragment = ManagerOrderListFrg.createFrg(-1, "");
        }
    }

    protected void initView() {
        if(mUnifyType == TYPE_CONSULT) {
            title.setText("历史咨询");
        }
        else if(mUnifyType == TYPE_APPOINT) {
            title.setText("历史预约");
        }
        else if (mUnifyType == TYPE_ORDER) {
            title.setText("历史订单");
        }

        vDivider.setVisibility(View.GONE);

        // Replacing rather than adding leaves exactly one fragment in fl_unify_order.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_unify_order, mFragment).commit();
    }

    protected void initEvent() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action searches with the trimmed text; returning false does not
                // consume the action, so the editor's default handling still runs.
                search(v.getText().toString().trim());
                return false;
            }
        });
    }

    /**
     * Set on show and cleared on hide, so each show triggers at most one search. For example,
     * show, hide, hide runs one search, because the second hide finds the flag false.
     */
    private boolean isKeyboardOpen;
    @Override
    public void onKeyBoardShow() {
        isKeyboardOpen = true;
    }

    @Override
    public void onKeyBoardHidden() {
        if(isKeyboardOpen) {
            isKeyboardOpen = false;
            search(etSearch.getText().toString().trim());
        }
    }

    /**
     * The branches match initVar's branches, so each cast targets the class that was created for
     * the same mUnifyType.
     */
    private void search(String key) {
        if(mUnifyType== TYPE_CONSULT) {
            ((ManagerConsultListFrg)mFragment).search(key);
        }
        else if(mUnifyType == TYPE_APPOINT) {
            ((ManagerAppointListFrg)mFragment).search(key);
        }
        else if(mUnifyType == TYPE_ORDER) {
            ((ManagerOrderListFrg)mFragment).search(key);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the bus from calling back into this activity after it is destroyed.
        KeyBoardEventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.order_act_manager_search_unify;
    }
}
