/*
 * Holds no fields or methods; only the type itself is meaningful.
 */
package com.welnozo.android.eventbus;

public class PretrialRepealEvent {
    //预审单撤销通知更新列表
}
