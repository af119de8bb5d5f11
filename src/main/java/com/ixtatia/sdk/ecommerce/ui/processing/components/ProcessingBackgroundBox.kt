package com.ixtatia.sdk.ecommerce.ui.processing.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixtatia.sdk.ecommerce.ui.theme.EcomTheme
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.theme.fixBlack

/**
 * A box which takes the entire screen with a black background and the global padding and displays the content.
 *
 * @param modifier modifier e.g. for additional outer padding.
 * @param content Any content.
 */
@Composable
fun ProcessingBackgroundBox(modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) {
    // Dark theme is forced because the background is always black, so content gets colors meant
    // for a dark surface.
    EcomTheme(
        darkTheme = true
    ) {
        // Background comes before padding, so the black also fills the padded margin; the padding
        // only insets the content.
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(EcomThemeProvider.colorScheme.fixBlack)
                .padding(EcomThemeProvider.dimensions.globalPadding)
        ) {
            content()
        }
    }
}
