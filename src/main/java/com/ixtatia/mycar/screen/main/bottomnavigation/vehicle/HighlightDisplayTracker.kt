package com.ixtatia.mycar.screen.main.bottomnavigation.vehicle

/** Whether the feature highlights are on screen at the moment. */
internal class HighlightDisplayTracker {

    @Volatile
    private var highlightsBeingDisplayed = false

    fun getAreHighlightsBeingDisplayed(): Boolean = highlightsBeingDisplayed

    fun setAreHighlightsBeingDisplayed(displayed: Boolean) {
        highlightsBeingDisplayed = displayed
    }
}
