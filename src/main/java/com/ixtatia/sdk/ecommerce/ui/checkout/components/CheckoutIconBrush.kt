/*
 * Builds a vertical gradient brush for checkout icons, choosing its two colors from the theme
 * color scheme based on the system dark-theme setting.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.components

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.theme.grey_gradient_bottom
import com.ixtatia.sdk.ecommerce.ui.theme.grey_gradient_top

@Suppress("TopLevelPropertyNaming")
internal val checkoutIconBrush: Brush
    /**
     * The getter is composable because it reads isSystemInDarkTheme and EcomThemeProvider, so it
     * can only be read during composition and builds a new brush on each read.
     */
    @Composable
    get() = Brush.verticalGradient(
        colors = when (isSystemInDarkTheme()) {
            // In dark theme, grey_gradient_top is at the top and grey_gradient_bottom is at the
            // bottom.
            true -> {
                listOf(
                    EcomThemeProvider.colorScheme.grey_gradient_top,
                    EcomThemeProvider.colorScheme.grey_gradient_bottom
                )
            }
            // In light theme, grey6 is at the top and grey4 is at the bottom.
            false -> {
                listOf(
                    EcomThemeProvider.colorScheme.grey6,
                    EcomThemeProvider.colorScheme.grey4
                )
            }
        }
    )
