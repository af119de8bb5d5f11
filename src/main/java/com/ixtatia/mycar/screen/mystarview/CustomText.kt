/*
 * Wraps the Material 3 Text so a caller can start from a theme style and set single attributes
 * apart. Size, weight, line height, alignment and spacing left unspecified or null keep what the
 * style gives.
 */
package com.ixtatia.mycar.screen.mystarview

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import com.ixtatia.mycar.core.ui.theme.AppTheme

/**
 * A text in a style the caller gives (by default the body style of [AppTheme.typography]), with
 * size, weight and line height set apart where the caller gives them.
 */
@Composable
fun CustomText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = AppTheme.typography.body1,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    letterSpacing: TextUnit = TextUnit.Unspecified,
) {
    // With no color given, the surrounding LocalContentColor is passed explicitly, and that
    // overrides any colour inside style. For example, a style that names its own colour still
    // renders in the content colour unless color is set.
    Text(
        text = text,
        modifier = modifier,
        color = if (color != Color.Unspecified) color else LocalContentColor.current,
        style = style,
        fontSize = fontSize,
        fontWeight = fontWeight,
        lineHeight = lineHeight,
        textAlign = textAlign,
        maxLines = maxLines,
        overflow = overflow,
        letterSpacing = letterSpacing,
    )
}
