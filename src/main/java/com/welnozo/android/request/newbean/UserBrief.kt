/*
 * Plain data holder with three nullable Int counts and one nullable Double amount.
 */
package com.welnozo.android.request.newbean

data class UserBrief(
    var favorites:Int?,
    var matchs:Int?,
    var money: Double?,
    var orders: Int?
)
