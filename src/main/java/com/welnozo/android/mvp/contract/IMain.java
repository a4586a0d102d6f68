/*
 * Declares the main screen's view, presenter and model roles. The view can close the update dialog
 * and show or hide by type. The presenter passes version checks, token updates and profile
 * refreshes down to the model.
 */
package com.welnozo.android.mvp.contract;

import android.app.Activity;

public interface IMain {

    interface view {

        void closeCheckVersionDialog();

        /**
         * Only 0 (hide) and 1 (show) are given meaning by the note.
         */
        void requestToShow(int type);//0表示hide，1表示show
    }

    interface presenter {
        /**
         * 检测版本
         * @param activity
         */
        public void checkVersion(Activity activity);

        /**
         * 更新友盟token
         */
        public void updateUmengToken();

        //关闭更新提示框
        void closeCheckVersionDialog();

        void getLatestPersonalInfo();
    }

    interface model {

        public void closeDialog();

        void triggerCheck(Activity activity);

        void triggerUpdateUmengToken();

        void requestLatestPersonalInfo();
    }

}
