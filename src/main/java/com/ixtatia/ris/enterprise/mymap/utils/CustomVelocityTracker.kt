package com.ixtatia.ris.enterprise.mymap.utils

import android.view.MotionEvent

/**
 * Vertical speed of a drag on screen (raw coordinates, so that it stays right while the dragged view moves), in
 * pixels per second, from the last two events of the gesture; 0 until the finger has moved.
 */
class CustomVelocityTracker {

    private var lastY = 0f
    private var lastTime = 0L

    var velocityY = 0f
        private set

    fun start(event: MotionEvent) {
        lastY = event.rawY
        lastTime = event.eventTime
        velocityY = 0f
    }

    fun update(event: MotionEvent) {
        val elapsed = event.eventTime - lastTime
        if (elapsed > 0) {
            velocityY = (event.rawY - lastY) * MILLIS_PER_SECOND / elapsed
        }
        lastY = event.rawY
        lastTime = event.eventTime
    }

    private companion object {
        const val MILLIS_PER_SECOND = 1000f
    }
}
