package com.welnozo.android.function.business.common.pinyinsort;

/**
 *
 * 功能简述:
 * 用于排序
 *
 */
public abstract class PinyinModel {
    /**
     * 返回用于排序的字段
     * @return
     */
    abstract public String getPinyin();
}
