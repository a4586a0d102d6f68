/*
 * Declares one refresh method whose body is empty, so it does nothing.
 */
package com.welnozo.android.eventbus;

/**
 * 刷新订单详情
 */

public class OrderDetailRefresh {

    public void refresh(){

    }

}
