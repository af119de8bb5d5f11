package com.ixtatia.sdk.ecommerce.ui.utils

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.SnapSpec
import androidx.compose.animation.core.tween

/**
 * Helper function to determine the animationSpec for any calls to Crossfade
 *
 * It can be used in the Crossfade composable like that:
 *
 * val objA: Any = Long ...
 * Crossfade(
 *     targetState = objA,
 *     animationSpec = getAnimationSpecByTypeChange(targetState, objA),
 *     label = ""
 * ) { ... }
 */
public fun getAnimationSpecByTypeChange(oldState: Any?, newState: Any): FiniteAnimationSpec<Float> {
    // Same runtime class (e.g. Long to Long) snaps; a null old state or a class change (e.g. Long
    // to String) gets the default tween.
    return when {
        // Don't show 'crossfade' animation for the same type of view
        oldState != null && oldState::class.java == newState::class.java -> SnapSpec()
        else -> tween()
    }
}
