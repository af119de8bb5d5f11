/*
 * Holds a card's full visual setup in the MBCardStyle data class and supplies theme-driven
 * factories for it. mbBasicCardStyle reads shape, elevation, colors and border from
 * MBThemeProvider. mbGarageCardStyle starts from that result and replaces only elevation and icon
 * tint through copy. The factories read the theme, so they must run during composition.
 */
package com.branovex.mbuidesignkit.components.cards.styles

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit
import com.branovex.mbuidesignkit.ui.theme.GarageCardElevation
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x6

/**
 * Styles that set no icon get the checkbox-confirm drawable with its matching description;
 * elevation, border and iconColor default to null.
 */
data class MBCardStyle(
    val shape: RoundedCornerShape,
    val elevation: CardElevation? = null,
    val colors: CardColors,
    val border: BorderStroke? = null,
    val iconColor: Color? = null,
    val iconSize: Dp = MBUnit_x6,
    @DrawableRes val iconId: Int = R.drawable.mb_checkbox_confirm,
    @StringRes val iconDescId: Int = R.string.checked_icon_desc,
)

@Composable
fun mbBasicCardStyle(): MBCardStyle {
    /**
     * All six elevation states use the same theme value, so pressing, focusing, hovering, dragging
     * or disabling never changes the card's elevation.
     */
    return MBCardStyle(
        shape = MBThemeProvider.shape.cardCornerRadius,
        elevation = CardDefaults.cardElevation(
            defaultElevation = MBThemeProvider.shape.cardElevation,
            pressedElevation = MBThemeProvider.shape.cardElevation,
            focusedElevation = MBThemeProvider.shape.cardElevation,
            hoveredElevation = MBThemeProvider.shape.cardElevation,
            draggedElevation = MBThemeProvider.shape.cardElevation,
            disabledElevation = MBThemeProvider.shape.cardElevation,
        ),
        colors = CardColors(
            containerColor = MBThemeProvider.colorScheme.bgSurfaceGlass,
            contentColor = Color.Unspecified,
            disabledContainerColor = MBThemeProvider.colorScheme.bgSurfaceGlass,
            disabledContentColor = Color.Unspecified
        ),
        border = getCardBorder(),
    )
}

/**
 * Keeps the basic style's shape, colors, border and default icon, and sets every elevation state
 * to GarageCardElevation.
 */
@Composable
fun mbGarageCardStyle(): MBCardStyle = mbBasicCardStyle().copy(
    elevation = CardDefaults.cardElevation(
        defaultElevation = GarageCardElevation,
        pressedElevation = GarageCardElevation,
        focusedElevation = GarageCardElevation,
        hoveredElevation = GarageCardElevation,
        draggedElevation = GarageCardElevation,
        disabledElevation = GarageCardElevation,
    ),
    iconColor = MBThemeProvider.colorScheme.accentPrimary,
)


/**
 * With the default theme this is null and the style has no border; any other theme gets the
 * theme's width and glass color.
 */
@Composable
private fun getCardBorder(): BorderStroke? = if (!MBUIDesignKit.isDefaultTheme())
    BorderStroke(MBThemeProvider.shape.cardBorderWidth, MBThemeProvider.colorScheme.borderGlass)
else
    null


/**
 * The container is transparent when enabled but bgSurfaceGlass when disabled, so only disabled
 * cards show a surface.
 */
@Composable
fun getV2CardColors(): CardColors = CardColors(
    containerColor = Color.Transparent,
    contentColor = Color.Unspecified,
    disabledContainerColor = MBThemeProvider.colorScheme.bgSurfaceGlass,
    disabledContentColor = Color.Unspecified
)
