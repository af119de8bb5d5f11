/*
 * Builds colour-stop arrays for gradient brushes from the current theme's colours. Both functions
 * read MBThemeProvider, so they only work when called from composable code.
 */
package com.branovex.mbuidesignkit.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider

@Composable
fun getThumbBorderColorStops(): Array<Pair<Float, Color>> {
    // Index 0 sits at 0, 0.5 and 1. Indexes 1 and 2 alternate in the first half and 3 and 4 in the
    // second, each half mirrored around 0.25 and 0.75. borderGradient needs at least five entries
    // or indexing throws.
    return arrayOf(
        0f to MBThemeProvider.colorScheme.borderGradient[0],
        0.07f to MBThemeProvider.colorScheme.borderGradient[1],
        0.15f to MBThemeProvider.colorScheme.borderGradient[2],
        0.25f to MBThemeProvider.colorScheme.borderGradient[1],
        0.35f to MBThemeProvider.colorScheme.borderGradient[2],
        0.43f to MBThemeProvider.colorScheme.borderGradient[1],
        0.5f to MBThemeProvider.colorScheme.borderGradient[0],
        0.57f to MBThemeProvider.colorScheme.borderGradient[3],
        0.65f to MBThemeProvider.colorScheme.borderGradient[4],
        0.75f to MBThemeProvider.colorScheme.borderGradient[3],
        0.85f to MBThemeProvider.colorScheme.borderGradient[4],
        0.93f to MBThemeProvider.colorScheme.borderGradient[3],
        1f to MBThemeProvider.colorScheme.borderGradient[0],
    )
}

@Composable
fun getPrimaryButtonV2Gradient(): Array<Pair<Float, Color>> {
    // buttonFillGradientBrand needs at least three entries. The middle colour is placed at 40% of
    // the length rather than halfway.
    return arrayOf(
        0f to MBThemeProvider.colorScheme.buttonFillGradientBrand[0],
        0.4f to MBThemeProvider.colorScheme.buttonFillGradientBrand[1],
        1f to MBThemeProvider.colorScheme.buttonFillGradientBrand[2],
    )
}
