/*
 * One circle menu entry with nullable depict text, icon, name and integer type.
 */
package com.welnozo.android.request.newbean

data class RelationCircleMenu(
    var depict: String?,
    var icon: String?,
    var name: String?,
    var type: Int?
)
