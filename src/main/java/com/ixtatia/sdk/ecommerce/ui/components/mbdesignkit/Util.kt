package com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit

import androidx.compose.animation.Animatable
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.branovex.mbuidesignkit.utils.DisplaySize
import com.branovex.mbuidesignkit.widgets.buttons.styles.ColorSet

/**
 * Convenience function to map a boolean to a [DisplaySize].
 * @param inline If the size should be inline or not.
 */
internal fun DisplaySize(inline: Boolean) = if (inline) DisplaySize.COMPACT else DisplaySize.DEFAULT

// The animatable is recreated whenever the system dark theme setting changes.
@Composable
internal fun getDynamicColor(color: Color): Animatable<Color, AnimationVector4D> {
    val isDarkTheme = isSystemInDarkTheme()
    // A new color with an unchanged theme keeps the earlier Animatable and its current value.
    return remember(isDarkTheme) { Animatable(color) }
}

@Composable
internal fun colorState(
    color: Color?
): Animatable<Color, AnimationVector4D>? {
    // A null color returns null without calling getDynamicColor, so no animatable is remembered
    // for that call.
    if (color == null) return null
    return getDynamicColor(color)
}

@Composable
internal fun colorSet(
    primaryColor: Color?,
    secondaryColor: Color?
): ColorSet? {
    return if (primaryColor != null) {
        // primaryColor fills both the first and third ColorSet slots; secondaryColor may be null.
        ColorSet(primaryColor, secondaryColor, primaryColor)
    } else {
        null
    }
}
