/*
 * Connects the main screen's view to MainModel. Each presenter call passes straight to the
 * matching model method, and the model receives this presenter in its constructor.
 */
package com.welnozo.android.mvp.presenter;

import android.app.Activity;

import com.welnozo.android.mvp.contract.IMain;
import com.welnozo.android.mvp.model.MainModel;

public class MainPresenter implements IMain.presenter {
    private IMain.view view;// Presenter层可以使用View和Model层的引用
    private MainModel mainModel;

    public MainPresenter(IMain.view view) {
        this.view = view;
        // The model is created here, so each presenter has its own MainModel for its lifetime.
        mainModel = new MainModel(this);
    }

    @Override
    public void checkVersion(Activity activity) {
        mainModel.triggerCheck(activity);
    }

    @Override
    public void updateUmengToken() {
        mainModel.triggerUpdateUmengToken();
    }

    @Override
    public void closeCheckVersionDialog() {
        mainModel.closeDialog();
    }

    @Override
    public void getLatestPersonalInfo() {
        mainModel.requestLatestPersonalInfo();
    }
}
