package com.branovex.mbuidesignkit.widgets.snackbar.styles

import androidx.compose.runtime.Composable

import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider

/**
 * Values are read from MBThemeProvider during composition, so the style follows whichever theme is
 * active.
 */
@Composable
internal fun mbSnackbarStyle() = MBSnackbarStyle(
    shape = MBThemeProvider.shape.snackbarShape,
    elevation = MBThemeProvider.shape.snackbarElevation,
    bgColor = MBThemeProvider.colorScheme.bgSurfaceInverse,
    bodyTextColor = MBThemeProvider.colorScheme.contrast,
    actionTextColor = MBThemeProvider.colorScheme.textButtonInverse
)
