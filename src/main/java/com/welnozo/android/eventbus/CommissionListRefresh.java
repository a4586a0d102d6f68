/*
 * Its single refresh method has an empty body and no effect.
 */
package com.welnozo.android.eventbus;

/**
 * 刷新列表
 */

public class CommissionListRefresh {

    public void refresh(){

    }

}
