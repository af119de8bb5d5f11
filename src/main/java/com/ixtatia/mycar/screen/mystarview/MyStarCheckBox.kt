/*
 * Wraps the design-kit checkbox so its label can hold clickable substrings. Each key in
 * linkActions is found in the text and turned into an index range mapped to its action. The
 * resulting annotated string is cached until text or linkActions change, then handed to MBCheckBox
 * with the remaining state and callbacks.
 */
package com.ixtatia.mycar.screen.mystarview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.IndexRange
import com.branovex.mbuidesignkit.widgets.checkboxes.CheckboxIconType
import com.branovex.mbuidesignkit.widgets.checkboxes.MBCheckBox
import com.branovex.mbuidesignkit.widgets.textView.MBIndexAnnotatedString

@Composable
fun MyStarCheckBox(
    modifier: Modifier = Modifier,
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    // A map of substrings to their click actions
    // The substrings should be part of the text
    linkActions: Map<String, () -> Unit>? = null,
    enabled: Boolean = true,
    highlighted: Boolean = true,
    type: CheckboxIconType = CheckboxIconType.CHECK,
) {
    // Keyed on text and linkActions, so the ranges are recomputed only when either of them
    // changes.
    val finalText = remember(text, linkActions) {
        linkActions?.takeIf { it.isNotEmpty() }?.let {
            val connections = mutableMapOf<IndexRange, () -> Unit>()
            it.forEach { (link, action) ->
                val indexOf = text.indexOf(link)
                // A single missing substring drops every link, including ones already matched: for
                // text "Accept terms" with keys "terms" and "policy", "policy" is not found and
                // the label shows no links.
                if (indexOf < 0) return@remember MBIndexAnnotatedString(text, emptyMap())
                // The end is the start plus the link length, so "terms" in "Accept terms" gives
                // IndexRange(7, 12).
                val range = IndexRange(indexOf, indexOf + link.length)
                connections.put(range, action)
            }
            return@remember MBIndexAnnotatedString(text, connections)
        }
        // Reached when linkActions is null or empty, giving plain text with no actions.
        MBIndexAnnotatedString(text, emptyMap())
    }

    MBCheckBox(
        modifier = modifier,
        annotatedText = finalText,
        checked = checked,
        enabled = enabled,
        type = type,
        onCheckedChange = onCheckedChange,
    )
}

@MyStarPreview
@Composable
fun MyStarCheckBoxPreview() {
    AppTheme {
        MyStarCheckBox(
            text = "Checkbox label",
            checked = true,
            onCheckedChange = {},
        )
    }
}
