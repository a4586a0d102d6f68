/*
 * Groups friend-request entries into two nullable lists, befores and recents.
 */
package com.welnozo.android.request.newbean

import java.util.ArrayList

data class ApplyFriendList(
        var befores: ArrayList<ApplyFriend>?,
        var recents: ArrayList<ApplyFriend>?
)
