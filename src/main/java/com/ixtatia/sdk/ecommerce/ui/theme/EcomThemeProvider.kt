package com.ixtatia.sdk.ecommerce.ui.theme

import androidx.compose.runtime.Composable
import com.branovex.mbuidesignkit.mbdesigntheme.MBColorScheme
import com.branovex.mbuidesignkit.mbdesigntheme.MBShape
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider

internal object EcomThemeProvider {
    /**
     * This returns the EcomTypography object itself, so typography can't be swapped per subtree
     * the way dimensions and easings can.
     */
    val typography: EcomTypography
        @Composable get() = EcomTypography

    /**
     * Colours and shapes come straight from the design kit's provider, so ecom screens share its
     * theme.
     */
    val colorScheme: MBColorScheme
        @Composable get() =  MBThemeProvider.colorScheme

    val dimensions: Dimensions
        @Composable get() = LocalEcomDimensions.current

    /**
     * Retrieves the [Easings] instance for animations within the current theme.
     *
     * This property provides access to the easing curves specific to the e-commerce theme
     * through [LocalEcomEasings]. It should only be called within a Composable function,
     * as it relies on the `@Composable` annotation and obtains the current easings from the
     * local CompositionLocal scope.
     *
     * @return The current instance of [Easings] defined in the local composition.
     */
    val easings: Easings
        @Composable get() = LocalEcomEasings.current

    val shape: MBShape
        @Composable get() =  MBThemeProvider.shape
}
