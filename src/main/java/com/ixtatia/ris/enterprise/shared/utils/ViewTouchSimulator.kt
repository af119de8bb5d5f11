package com.ixtatia.ris.enterprise.shared.utils

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View

/**
 * Simulates a single tap on the current view.
 *
 * @param x The x (horizontal) coordinate of the tap within the view.
 * @param y The y (vertical) coordinate of the tap within the view.
 */
fun View.simulateSingleTap(x: Float, y: Float) {
    val downTime = SystemClock.uptimeMillis()
    // Both events share this event time, 100 ms after the down time.
    val eventTime = SystemClock.uptimeMillis() + 100

    // Calling onTouchEvent directly skips dispatchTouchEvent, so any OnTouchListener is not
    // invoked.
    onTouchEvent(MotionEvent.obtain(downTime, eventTime, MotionEvent.ACTION_DOWN, x, y, 0))

    onTouchEvent(MotionEvent.obtain(downTime, eventTime, MotionEvent.ACTION_UP, x, y, 0))
}
