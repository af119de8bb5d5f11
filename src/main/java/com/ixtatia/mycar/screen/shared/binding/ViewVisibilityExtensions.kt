package com.ixtatia.mycar.screen.shared.binding

import android.view.View

/**
 * Shows the view, or hides it while it keeps its place in the layout.
 */
fun View.setVisibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}
