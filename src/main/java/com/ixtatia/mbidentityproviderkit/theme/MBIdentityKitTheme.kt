package com.ixtatia.mbidentityproviderkit.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import com.branovex.mbuidesignkit.mbdesigntheme.MBColorScheme
import com.branovex.mbuidesignkit.mbdesigntheme.MBShape
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.mbdesigntheme.MBTypography
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme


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
        get() = LocalMercedesDimensions.current

    val elevation: Elevation
        @Composable
        get() = LocalMercedesElevations.current

    val icons: Icons
        @Composable
        get() = LocalMercedesIconSizes.current

    val fontSize: FontSize
        @Composable
        get() = LocalMercedesFontSizes.current

    /**
     * Typography of this theme. Use that instead of the [Typography] of the MD theme.
     */
    val typography: MBTypography
        @Composable
        get() = LocalMercedesTypography.current

    /**
     * Shape of this theme. Defaults to the shape of the MBDesignKit.
     */
    val shape: MBShape
        @Composable
        get() = MBThemeProvider.shape
}


/**
 * Nothing shown provides these locals, so reads get these default instances. Being static, a
 * provided change recomposes the whole subtree.
 */
internal val LocalMercedesDimensions = staticCompositionLocalOf {
    Dimensions()
}
internal val LocalMercedesElevations = staticCompositionLocalOf {
    Elevation()
}
internal val LocalMercedesIconSizes = staticCompositionLocalOf {
    Icons()
}

internal val LocalMercedesFontSizes = staticCompositionLocalOf {
    FontSize()
}


internal val LocalMercedesTypography = staticCompositionLocalOf {
    MBTypography
}

@Composable
fun MBIdentityKitTheme(
    content: @Composable () -> Unit
) {
    // Only the design-kit theme is applied here.
    MBUiDesignTheme {
        content()
    }
}
