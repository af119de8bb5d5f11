package com.ixtatia.ris.enterprise.mymap.ui

import android.graphics.Rect

/**
 * The map's bottom slide panel while the map screen shows it, and the part of the map its collapsed
 * panel leaves visible.
 */
object MapBottomSlidePanelManager {

    var mapBottomSlidePanelView: BottomSlidePanelActions? = null
        private set

    private var currentCollapsedClip: Rect? = null

    fun setMapBottomSlidePanelView(view: BottomSlidePanelActions?) {
        mapBottomSlidePanelView = view
    }

    fun getCurrentCollapsedClip(): Rect? = currentCollapsedClip

    fun setCurrentCollapsedClip(clip: Rect?) {
        currentCollapsedClip = clip
    }
}
