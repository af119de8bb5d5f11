package com.ixtatia.ris.enterprise.shared.utils.gestures

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/**
 * Gestures over a view inside the map's slide panel, which takes the touches for itself: a single
 * tap clicks the view, a long press long-clicks it and is remembered as confirmed.
 */
class SlidePanelGestureViewListener(private val view: View) : GestureDetector.SimpleOnGestureListener() {

    var longPressConfirmed = false

    override fun onDown(e: MotionEvent): Boolean {
        longPressConfirmed = false
        return true
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean = view.performClick()

    override fun onLongPress(e: MotionEvent) {
        longPressConfirmed = view.performLongClick()
    }
}
