package com.ixtatia.ris.enterprise.shared.utils

import android.net.Uri
import android.text.SpannableString
import android.text.style.LeadingMarginSpan

/**
 * Extensions which deal with [String]s
 */

/**
 * Create a [SpannableString] for the [String] and apply a [LeadingMarginSpan.Standard]
 *
 * @param marginFirstLine margin in pixels for the first line
 * @param marginNextLine margin in pixels for the subsequent lines
 *
 * @return a [SpannableString] to use for the [String]
 */
fun String.indentText(marginFirstLine: Int, marginNextLine: Int) = SpannableString(this).apply {
    // The span covers the whole string, from 0 to length.
    setSpan(LeadingMarginSpan.Standard(marginFirstLine, marginNextLine), 0, length, 0)
}

/**
 * If this string is longer than the specified [limit] characters, truncate it to that length,
 * replace the last characters of the result with [replaceEndWith]
 * and return that
 *
 * @param limit the max. number of [Char]s the result should have, including [replaceEndWith]
 * @param replaceEndWith the postfix that will replace the last characters of the result
 *
 * @return either the same string or a truncated string
 */
fun String.truncateIfWontFit(limit: Int, replaceEndWith: String = "..."): String {
    return when {
        // For example, "Hello world" with limit 8 gives take(5) + "...", which is "Hello...". A
        // limit shorter than replaceEndWith makes take throw IllegalArgumentException.
        length > limit -> "${take(limit-replaceEndWith.length)}$replaceEndWith"
        else -> this
    }
}

/**
 * Try to parse the [String] as [Uri] but return null if there was any error parsing it
 */
fun String.toUriOrNull() = try { Uri.parse(this) } catch (e: Exception) { null }
