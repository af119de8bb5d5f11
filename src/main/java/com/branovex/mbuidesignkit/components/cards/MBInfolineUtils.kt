/*
 * Builds the card style for an info line from its InfoLineType. The background is a faint tint of
 * the same theme color used for the icon. Each helper reads MBThemeProvider, so each must be
 * called during composition.
 */
package com.branovex.mbuidesignkit.components.cards

import androidx.compose.material3.CardColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.components.cards.styles.MBCardStyle
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider

/**
 * This alpha gives SUCCESS, WARNING and MEDIUM backgrounds an 8% tint; only the fallback uses
 * INFO_LINE_ALPHA_07.
 */
private const val INFO_LINE_ALPHA_08 = 0.08f
private const val INFO_LINE_ALPHA_07 = 0.07f

/**
 * CardColors is filled positionally as container, content, disabled container, disabled content,
 * so disabled cards look the same as enabled ones. Elevation and border keep their null defaults.
 */
@Composable
fun getInfoLineStyle(infoLineType: InfoLineType): MBCardStyle =
    MBCardStyle(
        shape = MBThemeProvider.shape.cardCornerRadius,
        colors = CardColors(
            getCardColors(infoLineType),
            MBThemeProvider.colorScheme.textPrimary,
            getCardColors(infoLineType),
            MBThemeProvider.colorScheme.textPrimary
        ),
        iconColor = getIconColor(infoLineType),
        iconId = getIconResId(infoLineType),
        iconDescId = R.string.info_desc,
    )

@Composable
private fun getIconResId(type: InfoLineType): Int {
    // MEDIUM has no branch here and falls to else, so it shows the filled info icon while still
    // getting its own status color from getIconColor.
    return when (type) {
        InfoLineType.SUCCESS -> R.drawable.ic_checkmark_filled
        InfoLineType.WARNING -> R.drawable.ic_warning
        else -> R.drawable.ic_info_filled
    }
}

@Composable
private fun getIconColor(type: InfoLineType): Color {
    return when (type) {
        InfoLineType.SUCCESS -> MBThemeProvider.colorScheme.statusSuccessAccessible
        InfoLineType.WARNING -> MBThemeProvider.colorScheme.statusWarning
        InfoLineType.MEDIUM -> MBThemeProvider.colorScheme.statusMediumAccessible
        else -> MBThemeProvider.colorScheme.contrast
    }
}

@Composable
private fun getCardColors(type: InfoLineType): Color {
    return when (type) {
        // For example, SUCCESS gives statusSuccessAccessible at alpha 0.08, a faint version of its
        // icon color.
        InfoLineType.SUCCESS -> MBThemeProvider.colorScheme.statusSuccessAccessible.copy(alpha = INFO_LINE_ALPHA_08)
        InfoLineType.WARNING -> MBThemeProvider.colorScheme.statusWarning.copy(alpha = INFO_LINE_ALPHA_08)
        InfoLineType.MEDIUM -> MBThemeProvider.colorScheme.statusMediumAccessible.copy(alpha = INFO_LINE_ALPHA_08)
        else -> MBThemeProvider.colorScheme.contrast.copy(alpha = INFO_LINE_ALPHA_07)
    }
}
