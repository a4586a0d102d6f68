/*
 * View contract: show or hide a dialog, receive results and failures.
 */
package com.welnozo.android.mvp.contract.base;

public interface BaseView {

     void showDialog();

     void closeDialog();

    <T extends Object> T call(T response);

     void faildResponse(Throwable e);

}
