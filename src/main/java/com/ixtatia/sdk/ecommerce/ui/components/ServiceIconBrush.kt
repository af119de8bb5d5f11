/*
 * Supplies the default background gradient for service icons, read through a composable getter
 * because it depends on the system theme.
 */
package com.ixtatia.sdk.ecommerce.ui.components

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.theme.fixBlack
import com.ixtatia.sdk.ecommerce.ui.theme.fixTransparent

internal val serviceIconBrush: Brush
    @Composable get() {
        // In dark theme both stops are transparent, so no gradient is visible; in light theme it
        // runs from grey2_Alpha at the top to fixBlack at the bottom.
        val topColor = if (isSystemInDarkTheme()) EcomThemeProvider.colorScheme.fixTransparent else EcomThemeProvider.colorScheme.grey2_Alpha
        val bottomColor = if (isSystemInDarkTheme()) EcomThemeProvider.colorScheme.fixTransparent else EcomThemeProvider.colorScheme.fixBlack
        return Brush.verticalGradient(listOf(topColor,bottomColor))
    }
