/*
 * Compiles anew on each call a pattern accepting one or more ASCII letters only.
 */
package com.welnozo.android.utils

import java.util.regex.Pattern

import kotlin.jvm.JvmStatic

object PatternUtil {

    @JvmStatic
    fun getCharacterPattern(): Pattern {
        return Pattern.compile("^[A-Za-z]+$")
    }
}
