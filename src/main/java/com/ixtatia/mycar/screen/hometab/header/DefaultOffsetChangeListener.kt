package com.ixtatia.mycar.screen.hometab.header

import android.view.View

import com.ixtatia.mycar.screen.hometab.HomeAdapter

interface DefaultOffsetChangeListener : HomeAdapter.HomeHeaderOffsetChangeListener {
    companion object {
        /**
         * Half speed: an absoluteOffset of -200 px moves the view by -100 px, so it scrolls slower
         * than the list.
         */
        private const val PARALLAX_SPEED_FACTOR = 0.5f
    }

    override fun onOffsetChanged(view: View, relativeOffset: Float, absoluteOffset: Int) {
        // move the view by only a part of the scroll offset for a parallax effect
        view.translationY = absoluteOffset * PARALLAX_SPEED_FACTOR
    }
}
