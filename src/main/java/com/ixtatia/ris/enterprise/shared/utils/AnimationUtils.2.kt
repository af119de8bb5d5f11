package com.ixtatia.ris.enterprise.shared.utils

import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup

/**
 * Scales the view down while it is pressed and back up when it is released or the touch is cancelled.
 * The receiver is the view on which the zoom out animation will be done
 * @param durationMillis a custom duration for the animation can be provided
 * @param action the optional click listener
 */
fun View.setZoomOutAnimation(durationMillis: Long = 100, action: (() -> Unit)?) {
    // A null action also removes any earlier touch listener, so the view no longer scales on
    // touch.
    when (action) {
        null -> setOnTouchListener(null)
        else -> {
            removeCallbacks { action() }
            // Every event is consumed by returning true, so the view's own click handling never
            // runs. performClick is called on release so click listeners and accessibility click
            // events still fire.
            setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> v.startAnimation(MBScaleAnimation(true, durationMillis))
                    MotionEvent.ACTION_UP -> {
                        v.startAnimation(MBScaleAnimation(false, durationMillis))
                        v.performClick()
                        action.invoke()
                    }
                    // A cancelled touch only restores the scale and never invokes action.
                    // clearAnimation first stops the press-down animation if it is still running.
                    MotionEvent.ACTION_CANCEL -> {
                        v.clearAnimation()
                        v.startAnimation(MBScaleAnimation(false, durationMillis))
                    }
                }
                true
            }
        }
    }
}

fun ViewGroup.adjustChildSizeByHeight() {
    // Posted so the children are laid out and child.width is set. Each child is then measured at
    // exactly its current width with unbounded height, which gives its natural height.
    this.post {
        var maxChildHeight = 0
        for (i in 0 until this.childCount) {
            val child = this.getChildAt(i)
            val childHeight =
                MeasureSpec.makeMeasureSpec(child.width, MeasureSpec.EXACTLY)
            val childWidth =
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            child.measure(childHeight, childWidth)
            if (child.measuredHeight > maxChildHeight) {
                maxChildHeight = child.measuredHeight
            }
        }
        // Every child, the tallest included, gets the same fixed height, so later content changes
        // no longer resize them until this runs again.
        for (i in 0 until this.childCount) {
            val layoutParams = this.getChildAt(i).layoutParams
            layoutParams.height = maxChildHeight
            this.getChildAt(i).layoutParams = layoutParams
        }
    }
}
