/*
 * Finds web addresses in plain text with a regex, gives each one an underline and a URL
 * annotation, and renders the result as clickable text that opens the annotated URL on tap.
 */
package com.ixtatia.sdk.ecommerce.ui.components

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration

/**
 * The annotation writer and the tap lookup both use this tag, so the two must match.
 */
private const val URL_TAG = "url"
private val WEB_ADDRESS = Regex("""(https?://|www\.)[^\s]+""")

/**
 * Plain text whose web addresses are links: underlined, and a tap on one opens it through the platform's URI handler.
 */
@Suppress("DEPRECATION")
@Composable
internal fun LinkifyText(
    text: String,
    modifier: Modifier = Modifier,
    colorScheme: Color = Color.Unspecified,
    style: TextStyle = LocalTextStyle.current,
) {
    val uriHandler = LocalUriHandler.current
    // Rebuilt only when text changes.
    val annotated = remember(text) {
        buildAnnotatedString {
            append(text)
            WEB_ADDRESS.findAll(text).forEach { match ->
                val end = match.range.last + 1
                // range.last is inclusive, so end adds one to give the exclusive end that the span
                // calls take.
                addStyle(SpanStyle(textDecoration = TextDecoration.Underline), match.range.first, end)
                val url = if (match.value.startsWith("www.")) "https://${match.value}" else match.value
                addStringAnnotation(URL_TAG, url, match.range.first, end)
            }
        }
    }
    // colorScheme overrides the style's colour. The tap looks up the annotation at the tapped
    // offset, and a tap outside any link does nothing.
    ClickableText(text = annotated, modifier = modifier, style = style.copy(color = colorScheme)) { offset ->
        annotated.getStringAnnotations(URL_TAG, offset, offset).firstOrNull()?.let { uriHandler.openUri(it.item) }
    }
}
