/*
 * Three composable MBText overloads take a plain String, a Compose AnnotatedString or an
 * MBAnnotatedString, plus an MBTextStyle and layout options, and pass them straight to the
 * matching MBTextView overload. No state is kept, and each call forwards its arguments in a single
 * step during composition. The overloads differ in which extras they pass on: only the String form
 * forwards visibility and status, and only the AnnotatedString form forwards inline content. Some
 * names change on the way, so isEnabled becomes enabled and decoration becomes textDecoration.
 */
package com.branovex.mbuidesignkit.widgets.textView

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider

/**
 * When color is omitted, it defaults to the theme's textPrimary, read from MBThemeProvider during
 * composition. maxLines defaults to Int.MAX_VALUE, so lines are uncapped unless a caller sets a
 * limit.
 */
@Composable
fun MBText(
    text: String,
    style: MBTextStyle,
    modifier: Modifier = Modifier,
    color: Color = MBThemeProvider.colorScheme.textPrimary,
    status: TextStatus? = TextStatus.NONE,
    isSelectable: Boolean = true,
    isEnabled: Boolean = true,
    textAlign: TextAlign = TextAlign.Start,
    decoration: TextDecoration? = null,
    shadow: Shadow? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    isVisible: Boolean = true,
) {
    // isVisible is sent as visible, and status, which may be null or TextStatus.NONE, is passed on
    // unchanged.
    MBTextView(
        visible = isVisible,
        text = text,
        style = style,
        modifier = modifier,
        color = color,
        status = status,
        enabled = isEnabled,
        textAlign = textAlign,
        textDecoration = decoration,
        shadow = shadow,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
    )
}

/**
 * inlineContent maps the ids used by inline-content placeholders in annotatedText to their
 * composables; the empty map is the default when nothing is inlined.
 */
@Composable
fun MBText(
    annotatedText: AnnotatedString,
    style: MBTextStyle,
    modifier: Modifier = Modifier,
    color: Color = MBThemeProvider.colorScheme.textPrimary,
    isSelectable: Boolean = true,
    isEnabled: Boolean = true,
    textAlign: TextAlign = TextAlign.Start,
    decoration: TextDecoration? = null,
    shadow: Shadow? = null,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    inlineContent: Map<String, InlineTextContent> = mapOf(),
) {
    // This form sends no visible or status argument.
    MBTextView(
        annotatedText = annotatedText,
        style = style,
        modifier = modifier,
        color = color,
        enabled = isEnabled,
        textAlign = textAlign,
        textDecoration = decoration,
        shadow = shadow,
        softWrap = softWrap,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        inlineContent = inlineContent,
    )
}

/**
 * This form has the same options as the AnnotatedString form but takes the kit's MBAnnotatedString
 * and has no inlineContent parameter.
 */
@Composable
fun MBText(
    annotatedText: MBAnnotatedString,
    style: MBTextStyle,
    modifier: Modifier = Modifier,
    color: Color = MBThemeProvider.colorScheme.textPrimary,
    isSelectable: Boolean = true,
    isEnabled: Boolean = true,
    textAlign: TextAlign = TextAlign.Start,
    decoration: TextDecoration? = null,
    shadow: Shadow? = null,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // Like the other annotated form, this call passes neither visibility nor status.
    MBTextView(
        annotatedText = annotatedText,
        style = style,
        modifier = modifier,
        color = color,
        enabled = isEnabled,
        textAlign = textAlign,
        textDecoration = decoration,
        shadow = shadow,
        softWrap = softWrap,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
    )
}
