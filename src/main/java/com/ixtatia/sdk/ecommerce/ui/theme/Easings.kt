package com.ixtatia.sdk.ecommerce.ui.theme

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The easing curves of the shop's animations: [easeIn] for what leaves, [easeOut] for what enters.
 */
internal class Easings(
    val easeIn: Easing = CubicBezierEasing(0.4f, 0f, 1f, 1f),
    val easeOut: Easing = CubicBezierEasing(0f, 0f, 0.2f, 1f),
)

/** The theme's [Dimensions]; the defaults unless a theme provides others. */
internal val LocalEcomDimensions: ProvidableCompositionLocal<Dimensions> = staticCompositionLocalOf { Dimensions() }

/** The theme's [Easings]; the defaults unless a theme provides others. */
internal val LocalEcomEasings: ProvidableCompositionLocal<Easings> = staticCompositionLocalOf { Easings() }
