package com.ixtatia.ris.enterprise.shared.utils

import android.view.animation.Animation
import android.view.animation.ScaleAnimation

/**
 * The zoom out feedback of a pressed view: scales it down around its center while [pressed], back to full size
 * otherwise, in [durationMillis]; the view keeps the end scale.
 */
class MBScaleAnimation(pressed: Boolean, durationMillis: Long) : ScaleAnimation(
    if (pressed) 1f else PRESSED_SCALE,
    if (pressed) PRESSED_SCALE else 1f,
    if (pressed) 1f else PRESSED_SCALE,
    if (pressed) PRESSED_SCALE else 1f,
    Animation.RELATIVE_TO_SELF, CENTER,
    Animation.RELATIVE_TO_SELF, CENTER
) {
    init {
        duration = durationMillis
        fillAfter = true
    }

    private companion object {
        const val PRESSED_SCALE = 0.95f
        const val CENTER = 0.5f
    }
}
