package com.ixtatia.mbidentityproviderkit.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import com.branovex.mbuidesignkit.mbdesigntheme.MBTypography
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme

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
