/*
 * Renders an annotated string in the theme's button text style, with a font size the caller can
 * override (14sp by default).
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.variantOptions

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider

@Composable
fun StateText(
    annotatedString: AnnotatedString,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = 14.sp,
) {
    // The explicit fontSize argument takes precedence over any size set inside the theme style.
    Text(
        text = annotatedString,
        modifier = modifier,
        fontSize = fontSize,
        style = EcomThemeProvider.typography.mbButton2Text
    )
}
