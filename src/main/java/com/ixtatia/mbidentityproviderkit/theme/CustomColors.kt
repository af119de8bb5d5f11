package com.ixtatia.mbidentityproviderkit.theme

import androidx.compose.ui.graphics.Color

/**
 * Contains colors that don't map easily to the [MBColorScheme] of MBDesignKit.
 */
data class CustomColors(
    val scrimCircleBackground: Color = Color(0xFF000000),
    val scrimCircleProgressIndicator: Color = Color(0xFF0088C6),
    val scrimCircleProgressIndicatorBackground: Color = Color(0xFFFFFFFF),
) {
    companion object {
        /**
         * A single shared instance built from the defaults. MBIdentityKitTheme.customColors always
         * returns it.
         */
        val default = CustomColors()
    }
}
