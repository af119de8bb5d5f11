// Stand-in: a consent item of the Jumio Mobile SDK 4 (not served); its text may hold HTML links.
package com.jumio.sdk.consent

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.text.Html
import com.jumio.sdk.enums.JumioConsentType

data class JumioConsentItem(val id: String, val url: String, val text: String, val type: JumioConsentType) {

    fun toLoggableString(): String = "JumioConsentItem(id=$id, type=$type, url=$url)"

    /** The text with its links coloured by [color]. */
    fun spannedTextWithLinkColor(color: Int): Spanned {
        val spanned = SpannableString(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY))
        spanned.getSpans(0, spanned.length, URLSpan::class.java).forEach {
            spanned.setSpan(ForegroundColorSpan(color), spanned.getSpanStart(it), spanned.getSpanEnd(it), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spanned
    }
}
