/*
 * Adds extra colors to MBColorScheme as extension properties. Some are fixed literals, some are
 * translucent copies of current theme colors, and some switch on the device dark-theme setting.
 * textSelectionColors builds selection colors from the accent color, and ecomColors feeds those
 * colors and theme-based defaults into TextFieldDefaults.colors. Every getter is @Composable, so
 * it can only be read during composition.
 */
package com.ixtatia.sdk.ecommerce.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.branovex.mbuidesignkit.mbdesigntheme.MBColorScheme
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider

internal val MBColorScheme.grey295: Color
    @Composable get() = Color(0xFFD8D8D8)

internal val MBColorScheme.fixBlack: Color
    @Composable get() = Color.Black

internal val MBColorScheme.fixWhite: Color
    @Composable get() = Color.White

internal val MBColorScheme.fixTransparent: Color
    @Composable get() = Color.Transparent

/**
 * The getter ignores the receiver and takes the base color from MBThemeProvider.colorScheme. It
 * keeps the RGB and sets alpha to 8%.
 */
internal val MBColorScheme.success_8_Alpha: Color
    @Composable get() = MBThemeProvider.colorScheme.statusSuccess.copy(alpha = 0.08f)

internal val MBColorScheme.warning_8_Alpha: Color
    @Composable get() = MBThemeProvider.colorScheme.statusWarning.copy(alpha = 0.08f)

internal val MBColorScheme.grey: Color
    @Composable get() = Color(0xFFCCCCCC)

internal val MBColorScheme.textDisabled: Color
    /**
     * The choice follows the system dark-theme flag rather than the scheme itself, so the color
     * changes when the device setting changes.
     */
    @Composable get() = if (isSystemInDarkTheme()) Color(0x2E000000) else Color(0xFFDDDDDD)

internal val MBColorScheme.textAccentAccessibleInverted: Color
    @Composable get() = Color(
        if (isSystemInDarkTheme()) 0xFF0088C6 else 0xFF3FACF2
    )

internal val MBColorScheme.grey_gradient_top: Color
    @Composable get() = Color(0xFFE2E2E2)

internal val MBColorScheme.grey_gradient_bottom: Color
    @Composable get() = Color(0xFFD2D2D2)

internal val MBColorScheme.accentPrimary_30_Alpha: Color
    @Composable get() = MBThemeProvider.colorScheme.accentPrimary.copy(alpha = 0.3f)

internal val MBColorScheme.medium_8_Alpha: Color
    @Composable get() = MBThemeProvider.colorScheme.statusMedium.copy(alpha = 0.08f)

internal val MBColorScheme.black_50_Alpha: Color
    @Composable get() = Color.Black.copy(alpha = 0.5f)

internal val MBColorScheme.white_60_Alpha: Color
    @Composable get() = Color.White.copy(alpha = 0.6f)

internal val MBColorScheme.black_20_Alpha: Color
    @Composable get() = Color.Black.copy(alpha = 0.2f)

internal val MBColorScheme.campaignBorderDarkModeOnly: Color
    /**
     * Only dark mode draws a visible border, which is white at 12% alpha. Light mode resolves to
     * fully transparent through fixTransparent.
     */
    @Composable get() = if (isSystemInDarkTheme()) {
        Color.White.copy(alpha = 0.12f)
    } else {
        EcomThemeProvider.colorScheme.fixTransparent
    }

internal val MBColorScheme.backgroundDark: Color
    @Composable get() = Color(0xFFE5E5E5)

internal val MBColorScheme.accentPrimaryTransparent: Color
    /**
     * An alpha byte of 0x99 is 153/255, which is about 60% opacity over the accent-blue RGB.
     */
    @Composable get() = Color(0x990088C6)

@Composable
internal fun textSelectionColors(colorScheme: MBColorScheme): TextSelectionColors {
    return TextSelectionColors(
        handleColor = EcomThemeProvider.colorScheme.accentPrimary,
        backgroundColor = colorScheme.accentPrimary_30_Alpha
    )
}

@Composable
internal fun TextFieldDefaults.ecomColors(
    cursorColor: Color = EcomThemeProvider.colorScheme.accentPrimary,
    errorIndicatorColor: Color = EcomThemeProvider.colorScheme.statusWarning,
    focusedIndicatorColor: Color = EcomThemeProvider.colorScheme.accentPrimary,
    unfocusedContainerColor: Color = EcomThemeProvider.colorScheme.surfaceVisualArea,
    focusedContainerColor: Color = EcomThemeProvider.colorScheme.surfaceVisualArea,
    errorContainerColor: Color = EcomThemeProvider.colorScheme.surfaceVisualArea,
    disabledContainerColor: Color = EcomThemeProvider.colorScheme.surfaceVisualArea,
    focusedTextColor: Color = EcomThemeProvider.colorScheme.textPrimary,
    unfocusedTextColor: Color = EcomThemeProvider.colorScheme.textPrimary,
    errorTextColor: Color = EcomThemeProvider.colorScheme.textPrimary,
    selectionColors: TextSelectionColors? = null

): TextFieldColors{
    // A null selectionColors falls back to the accent-based colors that textSelectionColors builds
    // from the current scheme.
    val colors = selectionColors ?: textSelectionColors(EcomThemeProvider.colorScheme)
    return TextFieldDefaults.colors(
        focusedTextColor = focusedTextColor,
        unfocusedTextColor = unfocusedTextColor,
        errorTextColor = errorTextColor,
        focusedContainerColor = focusedContainerColor,
        unfocusedContainerColor = unfocusedContainerColor,
        disabledContainerColor = disabledContainerColor,
        errorContainerColor = errorContainerColor,
        cursorColor = cursorColor,
        selectionColors = colors,
        focusedIndicatorColor = focusedIndicatorColor,
        errorIndicatorColor = errorIndicatorColor
    )
}
