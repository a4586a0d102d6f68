/*
 * Has only an empty refresh method, so calling it does nothing.
 */
package com.welnozo.android.eventbus;

/**
 * 刷新订单金额
 */

public class CommissionCountRefresh {

    public void refresh(){

    }

}
