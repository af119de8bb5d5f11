package com.ixtatia.sdk.ecommerce.ui.checkout.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import com.ixtatia.sdk.ecommerce.ui.components.HighlightState

/**
 * Runs a data section row's highlight: from the state's current alpha to its target, after its
 * delay and over its remaining time, then tells the state that it has finished (a fade-in then
 * fades out, a fade-out ends the highlight).
 */
internal suspend fun DataSectionRowAnimation(
    highlightProgress: Animatable<Float, AnimationVector1D>,
    highlightState: HighlightState,
) {
    highlightState.updateState()
    highlightProgress.snapTo(highlightState.initialAlpha)
    highlightProgress.animateTo(
        targetValue = highlightState.targetAlpha,
        animationSpec = tween(durationMillis = highlightState.duration, delayMillis = highlightState.delay),
    )
    highlightState.onFinished()
}
