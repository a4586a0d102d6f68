/*
 * Holds one user profile as plain data, with counts, flags, text fields and a nested WbStatus, and
 * no behaviour of its own.
 */
package com.welnozo.android.module.login.thirdlogin.bean

/**
 * Every property is a nullable var, so a missing field stays null and callers must check each one;
 * equals, hashCode and copy use all fields, so changing one changes the hash.
 */
data class WbUserInfo(
        var allow_all_act_msg: Boolean?,
        var allow_all_comment: Boolean?,
        var avatar_large: String?,
        var bi_followers_count: Int?,
        var city: String?,
        var created_at: String?,
        var description: String?,
        var domain: String?,
        var favourites_count: Int?,
        var follow_me: Boolean?,
        var followers_count: Int?,
        var following: Boolean?,
        var friends_count: Int?,
        var gender: String?,
        var geo_enabled: Boolean?,
        var id: Long?,
        var location: String?,
        var name: String?,
        var online_status: Int?,
        var profile_image_url: String?,
        var province: String?,
        var screen_name: String?,
        var status: WbStatus?,
        var statuses_count: Int?,
        var url: String?,
        var verified: Boolean?,
        var verified_reason: String?
) {
}
