/*
 * Text with click callbacks keyed by string, one per distinct key.
 */
package com.branovex.mbuidesignkit.widgets.textView

data class MBTagAnnotatedString(
    override val text: String,
    val hyperLinks: Map<String, () -> Unit>
) : MBAnnotatedString(text)
