package com.ixtatia.sdk.ecommerce.ui.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme

/**
 * The shop's theme: the design kit's colours, typography and shapes for [darkTheme] (dark where [overwriteTheme]
 * asks for it, as the campaign teaser is drawn), the shop's dimensions and easings, and Material's colours, taken
 * from the system's wallpaper colours where [dynamicColor] is set and the system has them (Android 12 and up).
 */
@Composable
fun EcomTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = false,
    overwriteTheme: Boolean = false,
    content: @Composable () -> Unit
) {
    val dark = darkTheme || overwriteTheme
    val materialColors = when {
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ->
            if (dark) dynamicDarkColorScheme(LocalContext.current) else dynamicLightColorScheme(LocalContext.current)
        dark -> darkColorScheme()
        else -> lightColorScheme()
    }
    MaterialTheme(colorScheme = materialColors) {
        MBUiDesignTheme(darkTheme = dark) {
            CompositionLocalProvider(
                LocalEcomDimensions provides Dimensions(),
                LocalEcomEasings provides Easings(),
                content = content
            )
        }
    }
}
