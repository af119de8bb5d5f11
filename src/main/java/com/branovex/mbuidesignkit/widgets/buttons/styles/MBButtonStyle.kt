/*
 * Supplies two internal helpers for button styling. A composable keeps an animatable color alive
 * across recompositions and rebuilds it only when the active theme changes. A mapping merges a
 * caller's partial button style with a predefined SDK style, field by field.
 */
package com.branovex.mbuidesignkit.widgets.buttons.styles

import androidx.compose.animation.Animatable
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit

/**
 * Remembers an [Animatable] starting at [color] that is recreated whenever the current theme changes.
 */
@Composable
internal fun getDynamicColor(color: Color): Animatable<Color, AnimationVector4D> {
    // Reading the theme here makes it the remember key, so a theme switch makes the block below
    // run again and yields a fresh Animatable seeded with the current color.
    val currentTheme = MBUIDesignKit.currentTheme
    // Only the theme is a key, so passing a different color while the theme stays the same keeps
    // the existing Animatable and whatever value it currently holds.
    return remember(currentTheme) {
        Animatable(color)
    }
}


/**
 * Extension function to map a [MBCommonButtonStyle] to a [MBCommonButtonStyleSDK],
 * taking every unset value from the predefined style.
 *
 * @param preDefinedStyles The predefined SDK button style to fallback to.
 * @return The corresponding [MBCommonButtonStyleSDK].
 */
internal fun MBCommonButtonStyle.convertTo(preDefinedStyles: MBCommonButtonStyleSDK): MBCommonButtonStyleSDK {
    // Each non-null value from this style wins, and each null falls back to preDefinedStyles. For
    // example, a style with only shape set keeps that shape and takes every other value from the
    // predefined style. Orientation is copied directly, without a fallback.
    return MBCommonButtonStyleSDK(
        containerColor = this.containerColor ?: preDefinedStyles.containerColor,
        containerColorState = this.containerColorState ?: preDefinedStyles.containerColorState,
        contentColor = this.contentColor ?: preDefinedStyles.contentColor,
        contentColorState = this.contentColorState ?: preDefinedStyles.contentColorState,
        borderColor = this.borderColor ?: preDefinedStyles.borderColor,
        shape = this.shape ?: preDefinedStyles.shape,
        borderWidth = this.borderWidth ?: preDefinedStyles.borderWidth,
        elevation = this.elevation ?: preDefinedStyles.elevation,
        minHeight = this.minHeight ?: preDefinedStyles.minHeight,
        minWidth = this.minWidth ?: preDefinedStyles.minWidth,
        iconPadding = this.iconPadding ?: preDefinedStyles.iconPadding,
        iconTint = this.iconTint ?: preDefinedStyles.iconTint,
        textStyle = this.textStyle ?: preDefinedStyles.textStyle,
        contentPadding = this.contentPadding ?: preDefinedStyles.contentPadding,
        textAlign = this.textAlign ?: preDefinedStyles.textAlign,
        iconSize = this.iconSize ?: preDefinedStyles.iconSize,
        iconPosition = this.iconPosition ?: preDefinedStyles.iconPosition,
        componentGap = this.componentGap ?: preDefinedStyles.componentGap,
        loadingIndicatorColor = this.loadingIndicatorColor ?: preDefinedStyles.loadingIndicatorColor,
        loadingIndicatorTone = this.loadingIndicatorTone ?: preDefinedStyles.loadingIndicatorTone,
        enabledOpacity = this.enabledOpacity ?: preDefinedStyles.enabledOpacity,
        disabledOpacity = this.disabledOpacity ?: preDefinedStyles.disabledOpacity,
        orientation = this.orientation
    )
}
