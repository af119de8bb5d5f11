/*
 * Text with click callbacks keyed by IndexRange values, one callback per range key.
 */
package com.branovex.mbuidesignkit.widgets.textView

import com.branovex.mbuidesignkit.interoperability.widgets.textviews.IndexRange

data class MBIndexAnnotatedString(
    override val text: String,
    val indexedHyperLinks: Map<IndexRange, () -> Unit>
) : MBAnnotatedString(text)
