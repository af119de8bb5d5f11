/*
 * Pairs a text with a status (NONE by default) and a test tag.
 */
package com.branovex.mbuidesignkit.utils

import com.branovex.mbuidesignkit.widgets.textView.TextStatus

data class InfoText(
    val text: String,
    val status: TextStatus = TextStatus.NONE,
    val testTag: String = ""
)
