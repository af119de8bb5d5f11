/*
 * Wraps composable content in MBUiDesignTheme, handing it a list that provides the app's
 * typography, dimensions, shapes and animation durations through composition locals, with each
 * parameter defaulting to the app's own set.
 */
package com.ixtatia.mycar.core.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme

/**
 * These static locals fall back to the default sets when read outside AppTheme, and a changed
 * provided value recomposes the whole content, not just its readers.
 */
internal val LocalTypography = staticCompositionLocalOf { MyStarTypography }
internal val LocalDimensions = staticCompositionLocalOf { MyStarDimensions }
internal val LocalShapes = staticCompositionLocalOf { MyStarShapes }
internal val LocalAnimationDurations = staticCompositionLocalOf { MyStarAnimationDurations }

@Composable
fun AppTheme(
    typography: Typography = MyStarTypography,
    dimensions: Dimensions = MyStarDimensions,
    shapes: Shapes = MyStarShapes,
    durations: AnimationDurations = MyStarAnimationDurations,
    content: @Composable () -> Unit
) {
    MBUiDesignTheme(
        listOf(
            LocalTypography provides typography,
            LocalDimensions provides dimensions,
            LocalShapes provides shapes,
            LocalAnimationDurations provides durations
        ),
        content = content
    )
}
