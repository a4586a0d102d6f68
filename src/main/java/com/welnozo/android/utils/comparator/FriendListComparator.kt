/*
 * Orders friends by their pinyin string in ascending order, and places every friend whose pinyin
 * is "#" after all the others.
 */
package com.welnozo.android.utils.comparator

import com.welnozo.android.request.newbean.Friend

/**
 * @description: 按拼音排序，最后一个是其他
 */
class FriendListComparator : Comparator<Friend> {
    override fun compare(o1: Friend, o2: Friend): Int {
        if (o1.pinyin == "#") {
            return if (o2.pinyin != "#") {
                1
            } else {
                // Two "#" entries compare equal, so a stable sort keeps their input order.
                0
            }
        } else {
            if (o2.pinyin == "#") {
                return -1
            } else {
                return o1.pinyin.compareTo(o2.pinyin)
            }
        }
    }
}
