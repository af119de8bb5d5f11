package com.ixtatia.sdk.ecommerce.utils

import androidx.core.text.HtmlCompat

/**
 * This is a utility function for converting String to Spanned,
 * handles the new "fromHtml" interfaces from Html.
 *
 * @param flags Either the flag FROM_HTML_MODE_LEGACY or FROM_HTML_MODE_COMPACT
 *
 * @see Html
 */
internal fun String.fromHtml(flags: Int = HtmlCompat.FROM_HTML_MODE_LEGACY): CharSequence {
    // trim drops leading and trailing whitespace, including the trailing newlines that block tags
    // leave.
    return HtmlCompat.fromHtml(this, flags).trim()
}
