package com.ixtatia.mbidentityproviderkit.theme

import androidx.compose.runtime.Composable
import com.branovex.mbuidesignkit.mbdesigntheme.MBColorScheme
import com.branovex.mbuidesignkit.mbdesigntheme.MBShape
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.mbdesigntheme.MBTypography

internal object MBIdentityKitTheme {
    /**
     * Colors of this theme. Defaults to the colors of the MBDesignKit.
     */
    val colors: MBColorScheme
        @Composable
        get() = MBThemeProvider.colorScheme

    /**
     * Colors independent (non-default) from the MBDesignKit.
     */
    val customColors: CustomColors
        get() = CustomColors.default

    /**
     * Dimensions used for this theme.
     */
    val dimensions: Dimensions
        /**
         * Returns whatever the nearest provider of localMercedesDimensions supplies, or that
         * local's default when none is provided.
         */
        @Composable
        get() = localMercedesDimensions.current

    val elevation: Elevation
        @Composable
        get() = localMercedesElevations.current

    val icons: Icons
        @Composable
        get() = localMercedesIconSizes.current

    val fontSize: FontSize
        @Composable
        get() = localMercedesFontSizes.current

    /**
     * Typography of this theme. Use that instead of the [Typography] of the MD theme.
     */
    val typography: MBTypography
        @Composable
        get() = localMercedesTypography.current

    /**
     * Shape of this theme. Defaults to the shape of the MBDesignKit.
     */
    val shape: MBShape
        @Composable
        get() = MBThemeProvider.shape
}
