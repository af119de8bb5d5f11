package com.ixtatia.ris.enterprise.shared.utils.gestures

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/**
 * Detects taps and long presses over [view] with [listener], and tells whether the current touch
 * was a confirmed long press (the view then gets the release too).
 */
class LongPressConfirmedGestureDetector(view: View, private val listener: SlidePanelGestureViewListener) {
    private val detector = GestureDetector(view.context, listener)

    val longPressConfirmed: Boolean
        get() = listener.longPressConfirmed

    fun onTouchEvent(event: MotionEvent): Boolean = detector.onTouchEvent(event)
}
