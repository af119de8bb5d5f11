/*
 * Shorthands for ConstraintSet edits to one view's bottom, end and vertical margins. They change
 * only the set, which takes effect once it is applied to a ConstraintLayout.
 */
package com.branovex.mbuidesignkit.interoperability.utils.extensions

import androidx.constraintlayout.widget.ConstraintSet

/**
 * Removes only the bottom constraint; the top and side constraints stay.
 */
fun ConstraintSet.clearBottom(viewId: Int) = clear(viewId, ConstraintSet.BOTTOM)

fun ConstraintSet.connectToParentBottom(viewId: Int) =
    connect(viewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

fun ConstraintSet.connectToParentEnd(viewId: Int) =
    connect(viewId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)

fun ConstraintSet.setMarginTop(viewId: Int, margin: Int) = setMargin(viewId, ConstraintSet.TOP, margin)

fun ConstraintSet.setMarginBottom(viewId: Int, margin: Int) = setMargin(viewId, ConstraintSet.BOTTOM, margin)

/**
 * Sets the same margin above and below the view. A margin only counts on a side that has a
 * constraint.
 */
fun ConstraintSet.setMarginVertical(viewId: Int, margin: Int) {
    setMarginTop(viewId, margin)
    setMarginBottom(viewId, margin)
}
