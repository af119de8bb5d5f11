/*
 * Renders text in the design kit's typography through Material3 Text. It offers three deprecated
 * MBTextView overloads, taking a plain String, an AnnotatedString or an MBAnnotatedString. The
 * String overload resolves its text, style and colour, then hands off to MBBaseText. Each
 * annotated overload stores its latest TextLayoutResult in remembered state from onTextLayout. A
 * tap handler reads that layout to map the pointer to a character offset and then to an
 * annotation, so taps before the first layout do nothing.
 */
package com.branovex.mbuidesignkit.widgets.textView

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.core.text.BidiFormatter

import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.utils.applyOpacity

@Deprecated(
    message = "This function will not be supported from version 2.3.0. Please use MBText instead.",
    ReplaceWith(
        expression = "MBText",
        imports = ["com.branovex.mbuidesignkit.widgets.textView"]
    )
)
@Composable
fun MBTextView(
    text: String,
    style: MBTextStyle,
    modifier: Modifier = Modifier,
    color: Color = MBThemeProvider.colorScheme.textPrimary,
    status: TextStatus? = TextStatus.NONE,
    enabled: Boolean = true,
    visible : Boolean = true,
    textAlign: TextAlign = TextAlign.Start,
    textDecoration: TextDecoration? = null,
    shadow: Shadow? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // Returning before emitting anything means an invisible text takes no space in the layout at
    // all.
    if (!visible) return
    // Status affects only the colour computed here; MBBaseText is called without a status, so its
    // own default NONE is used there.
    MBBaseText(
        text = getDisplayText(text, style),
        style = getMBTextViewStyle(style),
        modifier = modifier,
        color = applyTextColor(status, color),
        enabled = enabled,
        textAlign = textAlign,
        textDecoration = textDecoration,
        shadow = shadow,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
    )
}

/**
 * Of the given style, only fontSize, fontStyle, fontWeight, fontFamily, letterSpacing and
 * lineHeight are read. The shadow comes from the parameter, laid over LocalTextStyle.current.
 */
@Composable
internal fun MBBaseText(
    text: String,
    style: TextStyle,
    modifier: Modifier = Modifier,
    color: Color = MBThemeProvider.colorScheme.textPrimary,
    status: TextStatus? = TextStatus.NONE,
    enabled: Boolean = true,
    textAlign: TextAlign = TextAlign.Start,
    textDecoration: TextDecoration? = null,
    shadow: Shadow? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // BidiFormatter.unicodeWrap adds directional marks when the text's direction differs from the
    // context direction, so right-to-left content does not reorder neighbouring text.
    Text(
        text = BidiFormatter.getInstance().unicodeWrap(text),
        modifier = modifier.applyOpacity(enabled),
        color = applyTextColor(status, color),
        fontSize = style.fontSize,
        fontStyle = style.fontStyle,
        fontWeight = style.fontWeight,
        fontFamily = style.fontFamily,
        letterSpacing = style.letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = style.lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = LocalTextStyle.current.copy(shadow = shadow),
    )
}

@Deprecated(
    message = "This function will not be supported from version 2.3.0. Please use MBText instead.",
    ReplaceWith(
        expression = "MBText",
        imports = ["com.branovex.mbuidesignkit.widgets.textView"]
    )
)
/**
 * Opens URL annotations through the platform UriHandler when they are tapped while enabled.
 */
@Composable
fun MBTextView(
    annotatedText: AnnotatedString,
    style: MBTextStyle,
    modifier: Modifier = Modifier,
    color: Color = MBThemeProvider.colorScheme.textPrimary,
    enabled: Boolean = true,
    visible : Boolean = true,
    textAlign: TextAlign = TextAlign.Start,
    textDecoration: TextDecoration? = null,
    shadow: Shadow? = null,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
) {
    // Text that is empty or whitespace-only renders nothing, and no tap handling is installed.
    if (!visible || annotatedText.isBlank()) return
    val uriHandler: UriHandler = LocalUriHandler.current
    // Held across recompositions and filled by onTextLayout below; it stays null until the first
    // layout.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    Text(
        text = annotatedText,
        modifier = modifier
            .applyOpacity(enabled)
            .pointerInput(annotatedText, enabled, uriHandler) {
                detectTapGestures { pos ->
                    if (enabled) {
                        layoutResult.value?.let { layout ->
                            val position = layout.getOffsetForPosition(pos)
                            // A zero-length range at the offset returns the URL annotations that
                            // cover that character; only the first one is opened.
                            annotatedText.getUrlAnnotations(start = position, end = position)
                                .firstOrNull()?.let { range -> uriHandler.openUri(range.item.url) }
                        }
                    }
                }
            },
        onTextLayout = { txtResult ->
            layoutResult.value = txtResult
            onTextLayout(txtResult)
        },
        inlineContent = inlineContent,
        style = getMBTextViewStyle(style).copy(color = color, textDecoration = textDecoration, textAlign = textAlign, shadow = shadow),
        softWrap = softWrap,
        overflow = overflow,
        maxLines = maxLines,
    )
}

@Deprecated(
    message = "This function will not be supported from version 2.3.0. Please use MBText instead.",
    ReplaceWith(
        expression = "MBText",
        imports = ["com.branovex.mbuidesignkit.widgets.textView"]
    )
)
/**
 * Runs a caller-supplied action instead of opening a URL, using index ranges or tags depending on
 * the MBAnnotatedString subtype.
 */
@Composable
fun MBTextView(
    annotatedText: MBAnnotatedString,
    style: MBTextStyle,
    modifier: Modifier = Modifier,
    color: Color = MBThemeProvider.colorScheme.textPrimary,
    enabled: Boolean = true,
    visible : Boolean = true,
    textAlign: TextAlign = TextAlign.Start,
    textDecoration: TextDecoration? = null,
    shadow: Shadow? = null,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    if (!visible || annotatedText.text.isBlank()) return

    // The when has no else branch, so it compiles only because these two subtypes cover every
    // MBAnnotatedString.
    val annotatedString = when (annotatedText) {
        is MBIndexAnnotatedString -> buildMBIndexAnnotatedString(annotatedText.text, annotatedText.indexedHyperLinks, style)
        is MBTagAnnotatedString -> buildMBTagAnnotatedString(annotatedText.text, annotatedText.hyperLinks, style)
    }
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    val onHyperLinksClick = { pos: Offset ->
        if (enabled) {
            layoutResult.value?.let { layout ->
                val position = layout.getOffsetForPosition(pos)
                // Any string annotation at the offset only gates the click; each subtype then
                // picks its action in its own way.
                annotatedString.getStringAnnotations(start = position, end = position)
                    .firstOrNull()?.let {
                        when (annotatedText) {
                            is MBIndexAnnotatedString -> {
                                // Takes the first entry whose inclusive startIndex..endIndex range
                                // holds the offset. With a link at 4..9, a tap at offset 9 still
                                // runs it.
                                annotatedText.indexedHyperLinks.entries.firstOrNull { position in it.key.startIndex..it.key.endIndex }?.value?.invoke()
                            }
                            is MBTagAnnotatedString ->{
                                // The annotation's item is used as a key into hyperLinks; a
                                // missing key runs nothing.
                                annotatedText.hyperLinks[it.item]?.invoke()
                            }
                        }
                    }
            }
        }
    }

    Text(
        text = annotatedString,
        modifier = modifier
            .applyOpacity(enabled)
            .pointerInput(annotatedText, enabled) { detectTapGestures { onHyperLinksClick(it) } },
        onTextLayout = { txtResult ->
            layoutResult.value = txtResult
            onTextLayout(txtResult)
        },
        style = getMBTextViewStyle(style).copy(color = color, textDecoration = textDecoration, textAlign = textAlign, shadow = shadow),
        softWrap = softWrap,
        overflow = overflow,
        maxLines = maxLines,
    )
}
