/*
 * One filter entry with id, name and value; isChecked defaults to false.
 */
package com.welnozo.android.request.newbean

data class ExpertFilterMenu(
    var id: Int?,
    var name: String?,
    var value: String?,
    var isChecked: Boolean = false
)
