/*
 * Wires the splash view to SplashModel. Requests to start the countdown, stop it or get the image
 * go down to the model. When the model's timer finishes, it calls back through countDownBack,
 * which reaches the view's jumpNext.
 */
package com.welnozo.android.mvp.presenter;

import com.welnozo.android.mvp.contract.ISplash;
import com.welnozo.android.mvp.model.SplashModel;

public class SplashPresenter implements ISplash.presenter {
    private ISplash.view view;// Presenter层可以使用View和Model层的引用
    private SplashModel model;  // Presenter层持有Model层的引用

    public SplashPresenter(ISplash.view view) {
        this.view = view;

        model = new SplashModel(this);
    }

    @Override
    public void countDown() {
        model.countDown();
    }

    @Override
    public void countDownBack() {
        // Called by the model's timer when it finishes, not by the view.
        view.jumpNext();
    }


    @Override
    public String imgBack() {
        return model.requeImg();
    }

    @Override
    public void stopCount() {
        model.countStop();
    }


}
