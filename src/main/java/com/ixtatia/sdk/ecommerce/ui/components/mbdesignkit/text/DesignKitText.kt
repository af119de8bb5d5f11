/*
 * Wraps the design-kit MBText widget in two overloads, one for plain strings and one for annotated
 * strings, so callers get the theme's primary text color and the BODY style by default. Each
 * overload forwards its arguments positionally to the matching MBText and substitutes BODY when
 * style is passed as null. A preview function renders every text style supplied by its parameter
 * provider.
 */
package com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.text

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
import androidx.compose.ui.tooling.preview.PreviewParameter

import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import com.branovex.mbuidesignkit.widgets.textView.TextStatus

/**
 * Plain-string variant, and the only one that forwards a TextStatus. Passing style = null gives
 * the same result as leaving it at its default.
 */
@Composable
fun DesignKitText(
    text: String,
    modifier: Modifier = Modifier,
    style: MBTextStyle? = MBTextStyle.BODY,
    color: Color = EcomThemeProvider.colorScheme.textPrimary,
    status: TextStatus? = TextStatus.NONE,
    bold: Boolean = false,
    italic: Boolean = false,
    textAlign: TextAlign = TextAlign.Start,
    decoration: TextDecoration? = null,
    shadow: Shadow? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {}
) {
    // Arguments are positional, so their order must follow MBText's parameter order. Swapping two
    // of the same type, such as bold and italic, would still compile but change the output.
    MBText(
        text,
        style ?: MBTextStyle.BODY,
        modifier,
        color,
        status,
        bold,
        italic,
        textAlign,
        decoration,
        shadow,
        overflow,
        softWrap,
        maxLines,
        onTextLayout
    )
}

/**
 * Annotated-string variant. inlineContent maps placeholder ids in annotatedText to composables
 * drawn in the text flow, and defaults to an empty map.
 */
@Composable
fun DesignKitText(
    annotatedText: AnnotatedString,
    modifier: Modifier = Modifier,
    style: MBTextStyle? = MBTextStyle.BODY,
    color: Color = EcomThemeProvider.colorScheme.textPrimary,
    bold: Boolean = true,
    italic: Boolean = true,
    textAlign: TextAlign = TextAlign.Start,
    decoration: TextDecoration? = null,
    shadow: Shadow? = null,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    inlineContent: Map<String, InlineTextContent> = mapOf()
) {
    MBText(
        annotatedText,
        style ?: MBTextStyle.BODY,
        modifier,
        color,
        bold,
        italic,
        textAlign,
        decoration,
        shadow,
        softWrap,
        overflow,
        maxLines,
        onTextLayout,
        inlineContent
    )
}

@Composable
fun DesignKitTextPreview(
    @PreviewParameter(MBTextStylePreviewParameterProvider::class) mbTextStyle: MBTextStyle
) = EcomPreview {
    // Labels each sample with its enum constant's name, so the BODY style renders the word BODY.
    DesignKitText(text = mbTextStyle.name, style = mbTextStyle)
}
