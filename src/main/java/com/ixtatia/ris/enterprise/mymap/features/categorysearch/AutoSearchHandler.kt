/*
 * Decides, each time the user moves the map, whether to start an automatic POI search or to show a
 * "search this area" button. It does this by comparing the visible map box with the box of the
 * last requested search. checkBoundingBoxInAreaForAutoSearch serves the automatic mode and
 * checkBoundingBoxInArea serves the button mode. The requested box arrives through
 * setRequestedBoundingBox, for example from CategorySearchCallbackProxy, and a reset sets both
 * corners to default coordinates. After stopAutoSearch, searching stays paused until a zoom-in
 * shrinks the box diagonal below 70% of the stored reference.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch

import com.ixtatia.mycar.mapproviderapi.abstraction.BoundingBox
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object AutoSearchHandler : KoinComponent {
    /**
     * Factor used by isDecreasedEnough: a new diagonal must fall below 70% of the reference to
     * count as a real zoom-in.
     */
    private const val SEVENTY_PERCENT = 0.7
    /**
     * Minimum gap in milliseconds between two automatic searches, compared against
     * System.currentTimeMillis.
     */
    internal const val BUFFER_EXECUTION_TIME = 700
    var isEnabled = false
    var autoPoiSearchLastExecutionTime: Long = 0
    var requestNewSearch = false
    private val navigator: MapNavigator by inject()
    private val mapManager: MapManager by inject()
    internal val listeners: HashSet<AutoSearchListener> = HashSet()
    private var boundingBox = BoundingBox()
    var lastBoundingBox = BoundingBox()
    /**
     * Reference diagonal for the zoom check, read from the map when this object is first accessed,
     * so the MapManager must already be resolvable by then.
     */
    var boundingBoxDiagonalDistance = mapManager.myMap.getCurrentBoundingBox().diagonalDistance
    var isSearchStopped: Boolean = false

    fun checkBoundingBoxInAreaForAutoSearch() {
        if (mapManager.myMap.isMapTransforming.value!!) {
            MyStarLogger.d("Auto-search is stopped because animation is in progress", "AutoSearchHandler")
            return
        }

        if (lastBoundingBox == mapManager.myMap.getCurrentBoundingBox()) { //map is at position that we previously searched for, do nothing
            MyStarLogger.d("Auto-search is stopped because same bounding box as before", "AutoSearchHandler")
            return
        }

        val currentBoundingBoxDiagonalDistance = mapManager.myMap.getCurrentBoundingBox().diagonalDistance
        // Example: with a reference of 10 the threshold is 7, so 6.9 counts as smaller and 7 does
        // not. When it counts, the new diagonal becomes the reference and a stopped search
        // resumes.
        val isBoundingBoxSignificantlySmaller = isDecreasedEnough(currentBoundingBoxDiagonalDistance, boundingBoxDiagonalDistance)
        if (isBoundingBoxSignificantlySmaller) {
            isSearchStopped = false
            boundingBoxDiagonalDistance = currentBoundingBoxDiagonalDistance
        }

        if (isSearchStopped) {
            MyStarLogger.d("Auto-search is stopped because of zoom level", "AutoSearchHandler")
            return
        }

        // If the box is still inside the requested area and there was no big zoom-in, no search is
        // needed and only the spinner is cleared.
        if (boundingBox.contains(mapManager.myMap.getCurrentBoundingBox()) && !isBoundingBoxSignificantlySmaller) {
            navigator.removeTopSpinner()
        } else {
            val currTime = System.currentTimeMillis()
            // Throttled to one search per 700 ms, but a big zoom-in always searches at once.
            if (currTime > autoPoiSearchLastExecutionTime + BUFFER_EXECUTION_TIME || isBoundingBoxSignificantlySmaller) {
                autoPoiSearchLastExecutionTime = currTime
                // Only the first listener in the HashSet's iteration order is told, and first()
                // throws if no listener is registered.
                listeners.first().onAutoPoiSearchTriggered()
                lastBoundingBox = mapManager.myMap.getCurrentBoundingBox()
            }
        }

        // Every map movement that passes the early returns also notifies the first listener,
        // searched or not.
        listeners.firstOrNull()?.onUserTransformMap()
    }

    fun checkBoundingBoxInArea() {
        // Default (origin) corners mean no requested box is set, so the button is shown.
        val isBoundingBoxSet = !boundingBox.bottomRight.isOrigin() && !boundingBox.topLeft.isOrigin()
        if (boundingBox.contains(mapManager.myMap.getCurrentBoundingBox()) && isBoundingBoxSet) {
            navigator.removeTopButton()
        } else {
            navigator.showTopButton(R.string.mystar_map_search_categories_charging_stations_search_this_area) {
                // A tap on the button is forwarded to every registered listener.
                listeners.forEach {
                    it.onSearchInThisAreaButtonClicked()
                }
            }
        }

        listeners.firstOrNull()?.onUserTransformMap()
    }

    fun setRequestedBoundingBox(boundingBox: BoundingBox) {
        this.boundingBox = boundingBox
    }

    fun handleBoundingBoxForError() {
        // Only in manual mode is the box cleared after a failed search, so the next check shows
        // the button again.
        if (!isEnabled) {
            resetRequestedBoundingBox()
        }
    }

    fun resetBoundingBoxDiagonalDistance() {
        boundingBoxDiagonalDistance = mapManager.myMap.getCurrentBoundingBox().diagonalDistance
    }

    fun stopAutoSearch() {
        isSearchStopped = true
    }

    fun addListener(listener: AutoSearchListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: AutoSearchListener) {
        listeners.remove(listener)
    }

    fun resetRequestedBoundingBox() {
        boundingBox = BoundingBox(GeoCoordinate(), GeoCoordinate())
    }

    interface AutoSearchListener {
        fun onUserTransformMap()

        fun onAutoPoiSearchTriggered()

        fun onSearchInThisAreaButtonClicked()
    }

    private fun isDecreasedEnough(newValue: Float, oldValue: Float): Boolean {
        // The comparison is strict, so exactly 70% is not enough.
        return  (oldValue * SEVENTY_PERCENT) > newValue
    }
}

/**
 * Whether [other] lies wholly inside this box, that is, both of its corners do.
 */
private fun BoundingBox.contains(other: BoundingBox): Boolean =
    contains(other.topLeft) && contains(other.bottomRight)
