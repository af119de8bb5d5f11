/*
 * Defines the shared base for category searches, such as charging stations. The map manager and
 * screen state handler come from Koin. Subclasses supply the abstract hooks for fetching POIs,
 * filtering, sorting and removing markers. The base class adds the zoom to nearby stations and
 * lazily resolves the vehicle data provider. zoomToNearestStationsIfNeeded reads the map's center
 * and visible box, records the zoom target in lastSearchCoordinates, and then zooms unless the map
 * is already moving.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch

import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mycar.mapproviderapi.abstraction.BoundingBox
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleStatusDelegate
import com.ixtatia.ris.enterprise.mymap.domain.StationSorting
import com.ixtatia.ris.enterprise.mymap.features.CategoryVisibilityEvaluator
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.filtering.QuickFilter
import com.ixtatia.ris.enterprise.mymap.navigation.MapScreenStateHandler
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import kotlin.math.min

abstract class CategorySearchConfig : KoinComponent {

    protected val mapManager : MapManager by inject()
    protected val screenStateHandler : MapScreenStateHandler by inject()

    /**
     * Stays null until zoomToNearestStationsIfNeeded finds no visible station. After that it holds
     * up to five nearest stations, with the search center as the last element. It is written even
     * when the zoom itself is skipped.
     */
    var lastSearchCoordinates : Array<GeoCoordinate>? = null
    open fun getStationsSorting() : StationSorting = StationSorting.CLOSEST

    val filterRefreshedEvent = MutableLiveEvent<Unit>()
    val snackbarEvent = MutableLiveEvent<Int>()
    /** Sorting is disabled by default; subclasses may enable it. */
    open fun isSortingFeatureEnabled() : Boolean = false
    /** The additional information popup is disabled by default; subclasses may enable it. */
    open fun mayShowAdditionalInfoPopup() : Boolean = false
    abstract fun isFilterFeatureEnabled() : Boolean
    abstract fun getVisibilityEvaluator() : CategoryVisibilityEvaluator
    abstract fun reset()
    abstract fun getMaxSearchArea() : Int
    abstract suspend fun fetchPois(windowBox: BoundingBox, finOrVin: String, categorySearchListCallback: CategorySearchListCallback) : BoundingBox
    abstract fun getQuickFilter() : List<QuickFilter>
    abstract fun handleOldMarkersForSearchTheArea()
    abstract suspend fun userUpdatedBoundingBox()
    abstract fun removeMarkers()
    abstract fun sortStations(stationSorting: StationSorting, itemList: List<MultipleRecyclerItem>) : List<MultipleRecyclerItem>
    abstract fun openDetailFilterLeafPage()
    abstract fun updateQuickFilter(filter: QuickFilter)

    /** Hook to connect a lifecycle owner; does nothing by default.
     * @param owner The LifecycleOwner to connect. */
    open fun connectLiveCycleOwner(owner: LifecycleOwner) {}

    abstract class FilterCriteria{}

    companion object {
        /**
         * Caps how many stations are passed to zoomToArea, so the zoom stays around the closest
         * few.
         */
        private const val MAX_STATIONS_TO_ZOOM_AT = 5
    }

    /**
     * For example, eight stations all outside the view are sorted by distance to the center, and
     * the first five plus the center, six points in all, become the zoom target. An empty list
     * passes the check too, so the target is the center alone.
     */
    fun zoomToNearestStationsIfNeeded(stations : List<GeoCoordinate>) {
        val searchLocation = mapManager.myMap.currentCenter
        val visibleBox = mapManager.myMap.getCurrentBoundingBox()
        if (stations.any { visibleBox.contains(it)} ) {
            // Some coordinates fall into the visible area -> no zoom is needed.
            return
        }

        val zoomTo = stations.sortedBy { it.distanceTo(searchLocation) }
            .subList(0, min(MAX_STATIONS_TO_ZOOM_AT, stations.size))

        lastSearchCoordinates = zoomTo.toTypedArray() + searchLocation

        // A null transforming value counts as not moving. When it is true, the target has already
        // been stored before returning.
        if(mapManager.myMap.isMapTransforming.value == true) return

        mapManager.myMap.zoomToArea(true, *zoomTo
            .toTypedArray(), searchLocation)
    }

    open fun updatedMapBoundingBox() {

    }

    /**
     * Resolved on first use, from this object's own Koin scope when it has one, otherwise from the
     * root scope. The cast throws if the bound VehicleStatusDelegate is not a VehicleDataProvider.
     */
    protected val vehicleDataProvider: VehicleDataProvider by lazy {
        val scope = if (this is KoinScopeComponent){
            this.scope
        } else {
            getKoin().scopeRegistry.rootScope
        }
        scope.get<VehicleStatusDelegate>() as VehicleDataProvider
    }

}
