/*
 * Runs the splash screen's three-second countdown and returns the splash image URL. When the
 * CountDownTimer finishes, it calls the presenter's countDownBack, which leads to the next page.
 * countStop cancels the timer and needs countDown to have run first, since mMyCount is only
 * created there.
 */
package com.welnozo.android.mvp.model;

import android.os.CountDownTimer;

import com.welnozo.android.mvp.contract.ISplash;
import com.welnozo.android.request.bean.SplashScreenInfo;

public class SplashModel implements ISplash.model {
    private ISplash.presenter presenter;// Presenter层为Model层提供回调接口
    private SplashScreenInfo splashScreenInfo;
    private MyCount mMyCount;

    public SplashModel(ISplash.presenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void countDown() {
        // 3000 ms in total, with a tick every 1000 ms, so the timer finishes after three seconds.
        mMyCount = new MyCount(3 * 1000, 1000);
        mMyCount.start();
    }


    @Override
    public String requeImg() {
        // Takes the image of the first entry only.
        return splashScreenInfo.getData().get(0).getImg();
    }

    private class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

        }

        @Override
        public void onFinish() {  //计时完毕
            presenter.countDownBack();//回跳转页面
        }

        @Override
        public void onTick(long milliSecondsUntilDone) {//计时过程　
            long secondsUntilDone = milliSecondsUntilDone / 1000;
        }
    }

    @Override
    public void countStop() {
        mMyCount.cancel();
    }

}
