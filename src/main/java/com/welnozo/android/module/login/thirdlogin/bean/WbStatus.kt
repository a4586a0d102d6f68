/*
 * Holds one status record in a data class whose fourteen properties are all mutable and nullable,
 * with no defaults, so construction must pass every value, null allowed.
 */
package com.welnozo.android.module.login.thirdlogin.bean

data class WbStatus(
    var annotations: List<Any>?,
    var comments_count: Int?,
    var created_at: String?,
    var favorited: Boolean?,
    var geo: Any?,
    var id: Long?,
    var in_reply_to_screen_name: String?,
    var in_reply_to_status_id: String?,
    var in_reply_to_user_id: String?,
    var mid: String?,
    var reposts_count: Int?,
    var source: String?,
    var text: String?,
    var truncated: Boolean?
)
