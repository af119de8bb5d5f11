/*
 * Describes how a snackbar looks and builds that description from the current theme.
 * mbSnackbarStyle reads shape, elevation and colours from MBThemeProvider, so it must be called
 * during composition. Body text and icon share the contrast colour, set against the inverse
 * surface container.
 */
package com.branovex.mbuidesignkit.widgets.snackbar.styles

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.DefaultIconSize

/**
 * How a snackbar draws: its shape and elevation, the container, text and action colours, and its
 * icon.
 */
data class MBSnackbarStyle(
    val shape: RoundedCornerShape,
    val elevation: Dp,
    val containerColor: Color,
    val bodyTextColor: Color,
    val actionContentColor: Color,
    val iconColor: Color,
    val iconSize: Dp,
)

/**
 * Icon size is a fixed constant rather than a theme value, so a theme cannot change it here.
 */
@Composable
internal fun mbSnackbarStyle() = MBSnackbarStyle(
    shape = MBThemeProvider.shape.snackbarShape,
    elevation = MBThemeProvider.shape.snackbarElevation,
    containerColor = MBThemeProvider.colorScheme.bgSurfaceInverse,
    bodyTextColor = MBThemeProvider.colorScheme.contrast,
    actionContentColor = MBThemeProvider.colorScheme.textButtonInverse,
    iconColor = MBThemeProvider.colorScheme.contrast,
    iconSize = DefaultIconSize
)
