package com.ixtatia.mycar.core.ui.theme

import androidx.annotation.Keep
import androidx.compose.runtime.Immutable

/**
 * Durations of the app's animations, in milliseconds.
 */
@Immutable
@Keep
data class AnimationDurations(
    val fast: Int,
    val medium: Int,
)

val MyStarAnimationDurations = AnimationDurations(
    fast = 150,
    medium = 300,
)
