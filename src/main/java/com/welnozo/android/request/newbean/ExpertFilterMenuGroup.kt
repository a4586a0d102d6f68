/*
 * Pairs a nullable id and name with a nullable list of filter menus.
 */
package com.welnozo.android.request.newbean

data class ExpertFilterMenuGroup(
    var id: Int?,
    var name: String?,
    var menus: List<ExpertFilterMenu>?
)
