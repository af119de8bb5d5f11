package com.ixtatia.sdk.ecommerce.ui.utils

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit
import com.branovex.mbuidesignkit.ui.theme.MBTheme
import com.ixtatia.sdk.ecommerce.ui.theme.EcomTheme
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider

/** The shop's previews of a composable: light and dark. */
@Preview(name = "Light", uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class EcomPreview

/**
 * Draws [content] for a preview as the shop shows it: in the design kit's [theme] and the shop's theme, on
 * [backgroundColor], within [modifier].
 */
@Composable
fun EcomPreview(
    modifier: Modifier = Modifier,
    theme: MBTheme = MBTheme.DEFAULT,
    backgroundColor: @Composable () -> Color = { EcomThemeProvider.colorScheme.surfaceBackground },
    content: @Composable () -> Unit
) {
    MBUIDesignKit.configure(theme)
    EcomTheme {
        Box(modifier.background(backgroundColor())) { content() }
    }
}
