/*
 * Renders an HTML string as Compose text, with styled links, an optional link-click listener and a
 * focus border that shows while the text has keyboard focus. HtmlText parses the HTML into an
 * AnnotatedString, passes it through a caller-supplied transform, and hands the result to Text.
 * AddressSectionHTMLText delegates to HtmlText and supplies a transform that restyles the first
 * line when it contains the given first or last name.
 */
package com.ixtatia.sdk.ecommerce.ui.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.getFocusBorder
import com.ixtatia.sdk.ecommerce.ui.utils.keyboardFocusable

/**
 * The text can take keyboard focus only when onClick is non-null, so passing a listener is what
 * turns on focus handling.
 */
@Composable
fun HtmlText(
    htmlString: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textStyle: TextStyle = LocalTextStyle.current,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onClick: LinkInteractionListener? = null,
    fontSize: TextUnit = 14.sp,
    linkStyle: SpanStyle? = SpanStyle(
        color = EcomThemeProvider.colorScheme.textPrimary,
        textDecoration = TextDecoration.Underline
    ),
    focusedLinkStyle: SpanStyle? = SpanStyle(
        color = EcomThemeProvider.colorScheme.borderFocusIndicator,
        textDecoration = TextDecoration.Underline
    ),
    transform: (AnnotatedString) -> AnnotatedString = { it },
) {
    // remember keeps one interaction source across recompositions, so the focus state collected on
    // the next line tracks the same source that keyboardFocusable reports to.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused = interactionSource.collectIsFocusedAsState()

    // Parsing is not remembered, so it runs again on every recomposition. The transform therefore
    // receives text that already carries the link styles and listener.
    val styledText = AnnotatedString.fromHtml(
        htmlString = htmlString,
        linkStyles = TextLinkStyles(style = linkStyle, focusedStyle = focusedLinkStyle),
        linkInteractionListener = onClick
    ).let(transform)
    // The explicit fontSize (14.sp by default) takes precedence over any size in textStyle; a
    // caller must pass TextUnit.Unspecified to keep the style's size.
    Text(
        text = styledText,
        modifier = modifier
            .keyboardFocusable(
                enabled = onClick != null,
                interactionSource = interactionSource
            ).getFocusBorder(isFocused = isFocused.value, isInline = true),
        color = color,
        fontSize = fontSize,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = textStyle,
    )
}

@Composable
fun AddressSectionHTMLText(
    htmlString: String,
    firstName: String,
    lastName: String,
    modifier: Modifier= Modifier,
    textStyle: TextStyle = EcomThemeProvider.typography.mbBody2Text,
    nameStyle: TextStyle = EcomThemeProvider.typography.mbSubtitle2Text,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onClick: LinkInteractionListener? = null,
    fontSize: TextUnit = 14.sp,
    linkStyle: SpanStyle = SpanStyle(
        color = EcomThemeProvider.colorScheme.textPrimary,
        textDecoration = TextDecoration.Underline
    )
) {
    // color and focusedLinkStyle are not forwarded, so HtmlText's defaults apply to them.
    HtmlText(
        htmlString = htmlString,
        modifier = modifier,
        textStyle = textStyle,
        softWrap = softWrap,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        onClick = onClick,
        fontSize = fontSize,
        linkStyle = linkStyle,
        // Styles the first line with nameStyle when it holds the first or last name
        transform = { annotatedText ->
            val firstLine = annotatedText.lines().firstOrNull()
            if (firstLine != null && (firstLine.contains(firstName) || firstLine.contains(lastName))) {
                // For example, "Jane Doe\n1 Main St" with firstName "Jane" has the first line
                // "Jane Doe" (8 chars). That line gets nameStyle, and the text from index 8 on,
                // newline included, is appended unchanged.
                buildAnnotatedString {
                    // toSpanStyle keeps only the character-level attributes of nameStyle and drops
                    // paragraph attributes such as alignment.
                    withStyle(nameStyle.toSpanStyle()) {
                        // firstLine is a plain String, so any link or style spans the HTML placed
                        // on the first line are lost here.
                        append(firstLine)
                    }
                    // subSequence keeps the annotations of the remaining text, so links after the
                    // first line still work.
                    append(annotatedText.subSequence(TextRange(firstLine.length, annotatedText.length)))
                }
            } else {
                annotatedText
            }
        })
}
