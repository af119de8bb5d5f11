package com.ixtatia.ris.enterprise.mymap.ui

import androidx.appcompat.widget.Toolbar

/**
 * The page that hosts the map, for switching it to full screen: its toolbar, whether the map tab
 * is the current one, and the start and end of the switch's animation.
 */
interface FullscreenCallback {

    fun getToolbar(): Toolbar

    fun isMapCurrentTab(): Boolean

    fun onAnimationStateChanged(isAnimating: Boolean)
}
