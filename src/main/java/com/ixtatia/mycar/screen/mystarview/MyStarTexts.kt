/*
 * Gives one composable per typography style of the theme. Each one picks its style and forwards
 * the rest to the private StyledText, the single place that calls Material 3 Text and resolves the
 * colour. The body, subtitle, caption, overline and button entries pass every option through. The
 * headline entries take fewer options and fix the others, with no textColor and no layout
 * callback, and a few of them adjust the style itself.
 */
package com.ixtatia.mycar.screen.mystarview

import androidx.annotation.StringRes
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import com.ixtatia.mycar.core.ui.theme.AppTheme

/**
 * The app's texts, one per style of [AppTheme.typography]. [textColor] is another name for
 * [color]; where both are given, textColor wins.
 */
@Composable
private fun StyledText(
    text: String,
    style: TextStyle,
    modifier: Modifier,
    color: Color,
    textColor: Color?,
    textAlign: TextAlign?,
    maxLines: Int,
    overflow: TextOverflow,
    onTextLayout: (TextLayoutResult) -> Unit,
) {
    // The colour is resolved in three steps: a non-null textColor, else color unless it is
    // Unspecified, else the surrounding LocalContentColor. The result is passed as Text's color,
    // so it overrides a colour set inside style. For example, with color left Unspecified under a
    // white content colour, the text renders white.
    Text(
        text = text,
        modifier = modifier,
        color = textColor ?: color.takeOrElse(LocalContentColor.current),
        style = style,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = overflow,
        onTextLayout = onTextLayout,
    )
}

/**
 * Returns this colour unless it is Color.Unspecified. The fallback is a plain value, not a lambda,
 * so StyledText reads LocalContentColor.current even when a colour was given.
 */
private fun Color.takeOrElse(other: Color): Color = if (this != Color.Unspecified) this else other

/**
 * Body text from a string. With the defaults, a bare call shows the full text in body1, clipped at
 * its bounds, in the content colour.
 */
@Composable
fun Body1(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textColor: Color? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = StyledText(text, AppTheme.typography.body1, modifier, color, textColor, textAlign, maxLines, overflow, onTextLayout)

/**
 * Resolves id with stringResource during composition and hands the text to the string overload.
 * Only colour and alignment are exposed, so maxLines, overflow, textColor and onTextLayout keep
 * their defaults.
 */
@Composable
fun Body1(
    @StringRes id: Int,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
) = Body1(stringResource(id), modifier, color, textAlign)

/**
 * Has the same options as the string Body1 but uses body2. Unlike Body1, it has no string resource
 * overload.
 */
@Composable
fun Body2(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textColor: Color? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = StyledText(text, AppTheme.typography.body2, modifier, color, textColor, textAlign, maxLines, overflow, onTextLayout)

/**
 * Subtitle1 and the five entries after it keep Body1's full option list and differ only in the
 * style they hand to StyledText.
 */
@Composable
fun Subtitle1(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textColor: Color? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = StyledText(text, AppTheme.typography.subtitle1, modifier, color, textColor, textAlign, maxLines, overflow, onTextLayout)

@Composable
fun Subtitle2(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textColor: Color? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = StyledText(text, AppTheme.typography.subtitle2, modifier, color, textColor, textAlign, maxLines, overflow, onTextLayout)

@Composable
fun Caption(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textColor: Color? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = StyledText(text, AppTheme.typography.caption, modifier, color, textColor, textAlign, maxLines, overflow, onTextLayout)

@Composable
fun Overline(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textColor: Color? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = StyledText(text, AppTheme.typography.overline, modifier, color, textColor, textAlign, maxLines, overflow, onTextLayout)

/**
 * Button1 and Button2 only style a label. They add no click handling or button semantics, so they
 * act as buttons only inside a clickable parent.
 */
@Composable
fun Button1(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textColor: Color? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = StyledText(text, AppTheme.typography.button1, modifier, color, textColor, textAlign, maxLines, overflow, onTextLayout)

@Composable
fun Button2(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textColor: Color? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) = StyledText(text, AppTheme.typography.button2, modifier, color, textColor, textAlign, maxLines, overflow, onTextLayout)

/**
 * This is the only headline that takes a whole style, defaulting to headline2Serif. A style passed
 * in replaces that default instead of merging with it, and the text is never limited in lines.
 */
@Composable
fun Headline2Serif(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    style: TextStyle = AppTheme.typography.headline2Serif,
) = StyledText(text, style, modifier, color, null, textAlign, Int.MAX_VALUE, TextOverflow.Clip) {}

/**
 * Headline3Serif, Headline3Grotesque, Headline4Serif and Headline6 render every line, clip at
 * their bounds and take their colour only through color.
 */
@Composable
fun Headline3Serif(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
) = StyledText(text, AppTheme.typography.headline3Serif, modifier, color, null, textAlign, Int.MAX_VALUE, TextOverflow.Clip) {}

@Composable
fun Headline3Grotesque(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
) = StyledText(text, AppTheme.typography.headline3Grotesque, modifier, color, null, textAlign, Int.MAX_VALUE, TextOverflow.Clip) {}

@Composable
fun Headline4Serif(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
) = StyledText(text, AppTheme.typography.headline4Serif, modifier, color, null, textAlign, Int.MAX_VALUE, TextOverflow.Clip) {}

/**
 * Unlike the headlines above, it exposes maxLines and overflow, so a title can be cut short. For
 * example, maxLines = 1 with TextOverflow.Ellipsis shows one line ending in an ellipsis.
 */
@Composable
fun Headline5Serif(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) = StyledText(text, AppTheme.typography.headline5Serif, modifier, color, null, textAlign, maxLines, overflow) {}

/**
 * A merge with a null fontFamily keeps the style's own family. A non-null one replaces only the
 * family and leaves the size, weight and line height of headline5Grotesque as they are.
 */
@Composable
fun Headline5Grotesque(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    fontFamily: FontFamily? = null,
) = StyledText(text, AppTheme.typography.headline5Grotesque.merge(fontFamily = fontFamily), modifier, color, null, textAlign, Int.MAX_VALUE, TextOverflow.Clip) {}

/**
 * Takes maxLines but not overflow, so text beyond the limit is always clipped and never
 * ellipsized.
 */
@Composable
fun Headline6Grotesque(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
) = StyledText(text, AppTheme.typography.headline6Grotesque, modifier, color, null, textAlign, maxLines, TextOverflow.Clip) {}

/**
 * Uses the theme's plain headline6 style. When a line limit is needed, Headline6Grotesque is the
 * variant that accepts maxLines.
 */
@Composable
fun Headline6(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
) = StyledText(text, AppTheme.typography.headline6, modifier, color, null, textAlign, Int.MAX_VALUE, TextOverflow.Clip) {}

/** The serif headline in a size between the headline styles. */
@Composable
fun Headline25Serif(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = AppTheme.typography.headline5Serif.fontSize,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = AppTheme.typography.headline5Serif.lineHeight,
    color: Color = Color.Unspecified,
) = StyledText(
    text,
    AppTheme.typography.headline5Serif.copy(fontSize = fontSize, lineHeight = lineHeight),
    modifier, color, null, textAlign, Int.MAX_VALUE, TextOverflow.Clip
) {}
