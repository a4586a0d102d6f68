/*
 * Holds one friend-request entry as a data class whose fields are all nullable and mutable.
 */
package com.welnozo.android.request.newbean

data class ApplyFriend(
        var cover: String?,
        var id: Int?,
        var name: String?,
        var remark: String?,
        var status: Int?,
        var type: Int?,
        var uid: String?,
        var updateTime: String?,
        var groupName: String?,
        var showDivider: Boolean?
)
