/*
 * Gathers the theme values in one object: colors come from MBThemeProvider, while typography,
 * dimensions, shapes and animation durations come from composition locals.
 */
package com.ixtatia.mycar.core.ui.theme

import androidx.compose.runtime.Composable
import com.branovex.mbuidesignkit.mbdesigntheme.MBColorScheme
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider

object AppTheme {
    val colors: MBColorScheme
        @Composable
        get() = MBThemeProvider.colorScheme

    val typography: Typography
        @Composable
        get() = LocalTypography.current

    val dimensions: Dimensions
        @Composable
        get() = LocalDimensions.current

    val shapes: Shapes
        @Composable
        get() = LocalShapes.current

    val animationDurations: AnimationDurations
        @Composable
        get() = LocalAnimationDurations.current
}
