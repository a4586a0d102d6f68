/*
 * Shows a fading transfer screen with an optional tip taken from the launching Intent. After two
 * seconds it calls MainActivity.goMeTab and finishes. The back key is swallowed so the delay
 * cannot be skipped, and onDestroy drops the pending jump.
 */
package com.welnozo.android.function.business.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.Bind;

import com.welnozo.android.R;
import com.welnozo.android.function.business.MainActivity;
import com.welnozo.android.function.business.base.BasePskActivity;

/**
 * 角色切换中转页，显示提示后跳转到“我的”页
 */

public class RoleTransferAct extends BasePskActivity {

    @Bind(R.id.tv_tip)
    TextView tvTip;

    private static final String EXTRA_TIP = "extra_tip";

    private String tip;
    private Handler mHandler = new Handler();

    /**
     * The tip may be null or empty; then initView leaves the layout's own text in place.
     */
    public static void startAct(Context context, String tip) {
        Intent intent = new Intent(context, RoleTransferAct.class);
        intent.putExtra(EXTRA_TIP, tip);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_role_transfer;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initVar();
        initView();
        // The Handler was created on the main thread with this activity, so the Runnable runs
        // there after 2000 ms. The exit uses a fade as well.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                MainActivity.goMeTab(mAct);
                finish();
                overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
            }
        }, 2000);
    }

    /**
     * 返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consuming back with true keeps the user here until the delayed jump runs; other keys
            // get default handling.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void initVar() {
        tip = getIntent().getStringExtra(EXTRA_TIP);
    }

    private void initView() {
        if (!TextUtils.isEmpty(tip)) {
            tvTip.setText(tip);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing every callback keeps the jump from firing after the screen is already
        // destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

}
