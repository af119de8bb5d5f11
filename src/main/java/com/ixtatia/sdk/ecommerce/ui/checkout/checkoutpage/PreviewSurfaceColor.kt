/*
 * Supplies the theme's surface1 colour as a composable function object. It must be called from
 * composition because it reads EcomThemeProvider.colorScheme.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.checkoutpage

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider

object PreviewSurfaceColor : @Composable () -> Color {

    @Composable
    override fun invoke(): Color = EcomThemeProvider.colorScheme.surface1
}
