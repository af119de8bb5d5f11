package com.branovex.mbuidesignkit.interoperability.widgets.textviews

/**
 * A MBSpannableString that can be used to mark hyperlink positions in the text
 *
 * @param text The text to be displayed as a String.
 * @param hyperLinks A list of [HyperLinks] to mark hyperlinks in the text
 */
data class MBTagSpannableString(
    override val text: String,
    val hyperLinks: List<HyperLinks>,
) : MBSpannableString(text)
