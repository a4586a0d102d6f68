/*
 * No members are declared, so the class name carries all the meaning.
 */
package com.welnozo.android.eventbus;

public class ProductListCloseEvent {
    //关闭产品列表
}
