/*
 * Holds three nullable lists of filter menus: agencyTypes, bizs and terms.
 */
package com.welnozo.android.request.newbean

data class ExpertFilterGroup(
    var agencyTypes: List<ExpertFilterMenu>?,
    var bizs: List<ExpertFilterMenu>?,
    var terms: List<ExpertFilterMenu>?
)
