/*
 * A contact record that extends PinyinModel and derives its pinyin key from the name.
 */
package com.welnozo.android.request.newbean

import com.welnozo.android.function.business.common.pinyinsort.PinyinModel
import com.welnozo.android.function.business.common.pinyinsort.PinyinUtils

data class Friend(
    var company: String?,
    var cover: String?,
    var emAccount: String?,
    var name: String?,
    var post: String?,
    var uid: String?
) : PinyinModel() {

    override fun getPinyin(): String {
        // A null name is passed on as an empty string, so this never hands null to PinyinUtils.
        return PinyinUtils.getFirstFilterByCharacter(name ?: "")
    }
}
