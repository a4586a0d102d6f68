/*
 * Plays a searching animation for five seconds and then opens PretrialManagerListAct with the same
 * manager list and callback flag this screen was started with, closing itself. onCreate reads the
 * extras, starts an endlessly rotating scan image and an animated star image, and posts
 * finishRunnable on transferHandler with a 5000 ms delay. onResume and onPause resume or pause the
 * rotation. Leaving the screen before the delay ends removes the pending runnable, in onPause when
 * finishing and again in onDestroy, so the list screen is not opened afterwards.
 */
package com.welnozo.android.function.business.pretrial.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.welnozo.android.R;
import com.welnozo.android.request.bean.ChannelManager;
import com.welnozo.android.widget.swipeback.SwipeBackActivity;

import java.util.ArrayList;

public class PretrialSearchChannelAct extends SwipeBackActivity{

    public static final String KEY_CHANNEL_MANAGER_LIST = "channel_manager_list";
    public static final String KEY_CHANNEL_MANAGER_NEED_CALLBACK = "need_callback";
    @Bind(R.id.toolbar_btn_back)RelativeLayout toolBarBtnBack;
    @Bind(R.id.title)TextView title;
    @Bind(R.id.iv_scan_channel)ImageView ivScanChannel;
    @Bind(R.id.iv_scan_channel_star)ImageView ivScanChannelStar;

    /**
     * The flag and the list are not used here; they are only forwarded unchanged to the list
     * screen.
     */
    private boolean isNeedCallBack = false;
    private ObjectAnimator scanAnimator;
    private ArrayList<ChannelManager> managers;
    /**
     * Built with the no-argument constructor while the activity is constructed, so it uses the
     * main thread's looper and finishRunnable runs on the main thread.
     */
    private Handler transferHandler = new Handler();
    private Runnable finishRunnable;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("开始查找客户经理");
        isNeedCallBack = getIntent().getBooleanExtra(KEY_CHANNEL_MANAGER_NEED_CALLBACK,false);
        managers = getIntent().getParcelableArrayListExtra(KEY_CHANNEL_MANAGER_LIST);
        toolBarBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Glide.with(this).load(R.mipmap.bg_pretrial_search_channel_scan_star).asGif().into(ivScanChannelStar);
        // Rotates the scan image from 0 to 360 degrees once every 2200 ms at constant speed,
        // repeating until it is cancelled.
        scanAnimator = ObjectAnimator.ofFloat(ivScanChannel,"rotation",0,360);
        scanAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scanAnimator.setInterpolator(new LinearInterpolator());
        scanAnimator.setDuration(2200);
        scanAnimator.start();

        // After starting the list screen, the animator is cancelled and set to null, so the null
        // checks in onResume and onPause skip it during the finish that follows.
        finishRunnable = new Runnable() {
            @Override
            public void run() {
                PretrialManagerListAct.startAct(mAct,managers,isNeedCallBack);
                if(scanAnimator != null) {
                    scanAnimator.cancel();
                    scanAnimator = null;
                }
                finish();
            }
        };
        // 1000 * 5 gives the 5000 ms wait before the list screen opens.
        transferHandler.postDelayed(finishRunnable,1000 * 5);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.pretrial_search_channel_act;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(scanAnimator != null){
            scanAnimator.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(scanAnimator != null) {
            // A finishing activity, for example after the back button, cancels the rotation and
            // drops the pending start; a screen that is only paused keeps the runnable and pauses
            // the rotation so onResume can continue it.
            if (isFinishing()) {
                scanAnimator.cancel();
                scanAnimator = null;
                if(finishRunnable != null && transferHandler != null){
                    transferHandler.removeCallbacks(finishRunnable);
                }
            } else {
                scanAnimator.pause();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the runnable again, covering a destroy where onPause did not see isFinishing()
        // as true or found scanAnimator already null.
        transferHandler.removeCallbacks(finishRunnable);
        super.onDestroy();
    }

    /**
     * Uses the same extra keys as the list screen, so both values pass through unchanged.
     */
    public static void startAct(Context context,ArrayList<ChannelManager> managers,boolean isNeedCallback){
        Intent intent = new Intent(context,PretrialSearchChannelAct.class);
        intent.putExtra(KEY_CHANNEL_MANAGER_LIST,managers);
        intent.putExtra(KEY_CHANNEL_MANAGER_NEED_CALLBACK,isNeedCallback);
        context.startActivity(intent);
    }
}
