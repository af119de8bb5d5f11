/*
 * Pairs text with indexed hyperlinks, and data-class equality compares both.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.textviews

data class MBIndexSpannableString(
    override val text: String,
    val hyperLinks: List<IndexedHyperLinks>,
) : MBSpannableString(text)
