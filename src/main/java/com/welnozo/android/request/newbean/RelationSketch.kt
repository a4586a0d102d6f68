/*
 * Bundles nullable counts and expertCovers with a nullable list of relation circle menus.
 */
package com.welnozo.android.request.newbean

data class RelationSketch(
    var consults: Int?,
    var expertCovers: List<String>?,
    var experts: Int?,
    var friendApplys: Int?,
    var friends: Int?,
    var menus: List<RelationCircleMenu>?
)
