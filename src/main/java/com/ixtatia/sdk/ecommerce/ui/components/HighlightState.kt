/*
 * Works out where a highlight's alpha animation should be from the wall-clock time since the
 * state's first update. A caller makes a FadeIn, FadeOut or None instance, calls updateState, then
 * reads initialAlpha, duration and delay to animate toward targetAlpha.
 */
package com.ixtatia.sdk.ecommerce.ui.components

import java.time.Instant

/**
 * Holds information about the element highlight animation.
 */
internal sealed class HighlightState(
    val targetAlpha: Float,
    val onFinished: () -> Unit,
) {
    var initialAlpha: Float = 0f
    /**
     * Set only on the first updateState call, so all later calls measure elapsed time from that
     * moment.
     */
    private var lastTimestamp: Long? = null
    var delay: Int = 0
    var duration: Int = 0

    class FadeIn(
        onFinished: () -> Unit,
    ) : HighlightState(
            targetAlpha = 0.12f,
            onFinished = onFinished,
        )

    class FadeOut(
        onFinished: () -> Unit,
    ) : HighlightState(
            targetAlpha = 0f,
            onFinished = onFinished,
        )

    data object None :
        HighlightState(
            targetAlpha = 0f,
            onFinished = {},
        )

    /**
     * Updates internal animation status parameters so that the appropriate animation values can be retrieved with the
     * getters. Needs to be called whenever a highlight animation update is needed.
     */
    fun updateState() {
        //  Update the lastTimestamp whenever it hasn't been set yet.
        if (lastTimestamp == null) {
            lastTimestamp =
                when (this) {
                    is None -> 0
                    is FadeIn, is FadeOut -> Instant.now().toEpochMilli()
                }
        }

        val currentEpochMillis = Instant.now().toEpochMilli()
        if (this is FadeIn) {
            // Example: 50 ms after the first update, alpha is 50 / 200 * 0.12 = 0.03 and 150 ms of
            // fade-in remain.
            val elapsedAnimationTime = (currentEpochMillis - (lastTimestamp ?: 0)).toInt()
            val currentAlpham = elapsedAnimationTime / DURATION_FADE_IN.toFloat() * ALPHA_MAX
            initialAlpha = currentAlpham.takeIf { it < ALPHA_MAX } ?: ALPHA_MAX
            duration = (DURATION_FADE_IN - elapsedAnimationTime).takeIf { it > 0 } ?: 0
            delay = 0
        } else if (this is FadeOut) {
            val elapsedAnimationTime = (currentEpochMillis - (lastTimestamp ?: 0)).toInt()
            // FadeOut holds full alpha for the 500 ms delay, then fades over 800 ms.
            if (elapsedAnimationTime > DURATION_FADE_OUT_DELAY) {
                // Example: at 900 ms, 400 ms of fading have passed, so duration is 400 and alpha
                // is 400 / 800 * 0.12 = 0.06.
                duration =
                    (DURATION_FADE_OUT - (elapsedAnimationTime - DURATION_FADE_OUT_DELAY)).takeIf { it > 0 } ?: 0
                val currentAlpha = duration / DURATION_FADE_OUT.toFloat() * ALPHA_MAX
                initialAlpha = currentAlpha.takeIf { it > ALPHA_MIN } ?: ALPHA_MIN
                delay = 0
            } else {
                // Example: at 200 ms, duration is 800 + 500 - 200 = 1100 and the remaining delay
                // is 300.
                duration = (DURATION_FADE_OUT + DURATION_FADE_OUT_DELAY - elapsedAnimationTime).takeIf { it > 0 } ?: 0
                initialAlpha = ALPHA_MAX
                delay = duration - DURATION_FADE_OUT
                delay = delay.takeIf { it > 0 } ?: 0
            }
        } else {
            initialAlpha = ALPHA_MIN
            duration = 0
            delay = 0
        }
    }

    @Suppress("unused")
    companion object {
        const val DURATION_FADE_IN = 200
        const val DURATION_FADE_OUT_DELAY = 500
        const val DURATION_FADE_OUT = 800
        const val ALPHA_MIN = 0f
        const val ALPHA_MAX = 0.12f
    }
}
