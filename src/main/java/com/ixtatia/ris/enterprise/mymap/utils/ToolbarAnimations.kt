package com.ixtatia.ris.enterprise.mymap.utils

import android.view.View

/**
 * The toolbar counts as visible while it sits at its place, not slid out above the screen.
 */
fun View.isToolbarVisible(): Boolean = translationY == 0f

/**
 * Slides the toolbar up out of the screen.
 */
fun View.animateHide() {
    animate().translationY(-height.toFloat()).start()
}

/**
 * Slides the toolbar back to its place.
 */
fun View.animateShow() {
    animate().translationY(0f).start()
}
