/*
 * Holds color helpers that scale a color's alpha and pick theme colors for a status type and tone.
 * The composable helpers read MBThemeProvider's current color scheme and shape, so they can only
 * be called during composition. getPrimaryContentColorForTone chooses between the default-theme
 * status color, the bold-tone content color and the plain text color.
 */
package com.branovex.mbuidesignkit.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit
import kotlin.ranges.coerceIn

const val FULLY_OPAQUE = 255
const val FULLY_TRANSPARENT = 0

/**
 * Five fixed colors that do not follow the active theme, kept in the order listed.
 */
val borderGradientList = listOf(
    Color(0xFF7F899C),
    Color(0xFF758096),
    Color(0xFFC3CAD4),
    Color(0xFFFFFFFF),
    Color(0xFF969AA9)
)

/**
 * Multiplies the existing alpha instead of replacing it, so a color at 0.8 alpha adjusted by 0.5
 * ends at 0.4. Inputs outside 0..1 are clamped first, so 1.5 acts as 1 and leaves the color
 * unchanged.
 */
fun Color.adjustAlpha(alpha: Float): Color {
    val validAlpha = alpha.coerceIn(0f, 1f)
    return this.copy(alpha = this.alpha * validAlpha)
}

@Composable
fun Color.disabledAlpha(): Color {
    // The theme's disabled opacity goes through the same clamp and multiply.
    val alpha = MBThemeProvider.shape.disabledOpacity
    return this.adjustAlpha(alpha)
}

@Composable
fun getBackgroundColorForTone(statusType: StatusType, tone: Tone): Color {
    return when (statusType) {
        // Only Tone.DEFAULT gets the subtle fill; every other tone gets the full fill.
        StatusType.DEFAULT -> if (tone == Tone.DEFAULT) MBThemeProvider.colorScheme.bgFillInfoSubtle
        else MBThemeProvider.colorScheme.bgFillInfo

        StatusType.SUCCESS -> if (tone == Tone.DEFAULT) MBThemeProvider.colorScheme.bgFillSuccessSubtle
        else MBThemeProvider.colorScheme.bgFillSuccess

        StatusType.WARNING -> if (tone == Tone.DEFAULT) MBThemeProvider.colorScheme.bgFillWarningSubtle
        else MBThemeProvider.colorScheme.bgFillWarning

        StatusType.CRITICAL -> if (tone == Tone.DEFAULT) MBThemeProvider.colorScheme.bgFillCriticalSubtle
        else MBThemeProvider.colorScheme.bgFillCritical

        StatusType.ACCENT -> if (tone == Tone.DEFAULT) MBThemeProvider.colorScheme.bgFillAccentSubtle
        else MBThemeProvider.colorScheme.bgFillAccent
    }
}

@Composable
fun getPrimaryContentColorForTone(statusType: StatusType, tone: Tone): Color {
    // The theme check comes before the tone check, so a BOLD tone under the default theme still
    // gets the status color.
    return if (MBUIDesignKit.isDefaultTheme()) {
        getStatusColorForDefaultTheme(statusType)
    } else if (tone == Tone.BOLD) {
        getBoldToneContentColor(statusType)
    } else {
        MBThemeProvider.colorScheme.textDefault
    }
}

@Composable
fun getStatusColorForDefaultTheme(statusType: StatusType): Color {
    return when (statusType) {
        // DEFAULT and ACCENT both map to grey2.
        StatusType.DEFAULT -> MBThemeProvider.colorScheme.grey2
        StatusType.SUCCESS -> MBThemeProvider.colorScheme.statusSuccess
        // WARNING maps to statusMedium, while CRITICAL maps to statusWarning.
        StatusType.WARNING -> MBThemeProvider.colorScheme.statusMedium
        StatusType.CRITICAL -> MBThemeProvider.colorScheme.statusWarning
        StatusType.ACCENT -> MBThemeProvider.colorScheme.grey2
    }
}

@Composable
fun getBoldToneContentColor(statusType: StatusType): Color {
    // WARNING gets fixed black text and ACCENT gets the on-accent color. Every other status type
    // gets fixed white.
    return when (statusType) {
        StatusType.WARNING -> MBThemeProvider.colorScheme.textFixedBlackPrimary
        StatusType.ACCENT -> MBThemeProvider.colorScheme.textOnAccent
        else -> MBThemeProvider.colorScheme.textFixedWhitePrimary
    }
}
