/*
 * Each getter returns its composition local's value from the nearest provider above the caller, or
 * that local's default; being composable, they work only during composition.
 */
package com.branovex.mbuidesignkit.mbdesigntheme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object MBThemeProvider {

    val colorScheme: MBColorScheme
        @Composable
        @ReadOnlyComposable
        get() = LocalColorScheme.current

    val typography: MBTypographyProvider
        @Composable
        @ReadOnlyComposable
        get() = LocalTypography.current

    val shape: MBShape
        @Composable
        @ReadOnlyComposable
        get() = LocalShape.current
}
