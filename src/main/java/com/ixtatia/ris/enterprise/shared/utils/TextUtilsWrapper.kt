package com.ixtatia.ris.enterprise.shared.utils

import android.text.TextUtils

/**
 * Wrapper used to make the Android [TextUtils] singleton injectable.
 */
class TextUtilsWrapper {

    /**
     * Returns true if the string is null or 0-length.
     *
     * @param str the string to be examined
     * @return true if str is null or zero length
     */
    fun isEmpty(str: CharSequence?) = TextUtils.isEmpty(str)

    /**
     * Returns `true` if both `Strings` are equal to one another.
     * The behavior is similar to [String.equals]
     *
     * @param a the first string
     * @param b the second string
     */
    fun equals(a: String?, b: String?) = TextUtils.equals(a, b)
}
