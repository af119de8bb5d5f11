package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch

import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.domain.fueling.FuelingStation
import com.ixtatia.ris.enterprise.mymap.features.B2BFeatureAvailabilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.filtering.FuelingStationFilterManager
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.mapobjects.FuelingB2BFlowMarkerBitmapCreator
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.mapobjects.FuelingB2CFlowMarkerBitmapCreator
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.mapobjects.FuelingIconData
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.mapobjects.FuelingMapObjectHandler
import com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.mapobjects.FuelingStationDensity
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.utils.BitmapHashPool
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.qualifier.TypeQualifier
import java.util.concurrent.ConcurrentHashMap

/**
 * This class is responsible for managing fueling poolMapObjects on the map.
 * It is responsible for creating or removing poolMapObjects and keeping the list of currently active poolMapObjects up to date.
 * @param mapManager the {@link MapManager} of the application
 * @param filterManager the {@link FuelingStationFilterManager} of the application, necessary for presenting icons in the UI
 */
class FuelingMarkerManager(
        private val mapManager: MapManager,
        private val filterManager: FuelingStationFilterManager
) : FuelingMapManager, KoinComponent {

    private val navigator: MapNavigator by inject()
    /**
     * Keys are station ids. createMarkers skips ids already present here, so calling it again with
     * the same stations adds no duplicate markers.
     */
    val markersMap: ConcurrentHashMap<String?, FuelingMapObjectHandler> //keys: station ID, values: fueling station map object
    private var currentSelectedMarker: FuelingMapObjectHandler? //the currently selected poolMapObject, needs to be saved in order to undo the selection in updateSelection()
    private lateinit var bitmapHashPool: BitmapHashPool<FuelingIconData> //caches icons that are created for poolMapObjects so that they don't have to be recreated again and again for each single poolMapObject

    private val b2bVisibilityChecker: B2BFeatureAvailabilityCheckerAbstraction by inject()
    /**
     * Re-queried on every access, so the B2B state can change between createMarkers calls.
     */
    private val b2bEnabled: Boolean
        get() {
            return b2bVisibilityChecker.isB2BFeatureAvailable()
        }

    init {
        markersMap = ConcurrentHashMap()
        currentSelectedMarker = null
    }

    /**
     * Adds markers to the map for the given list of poolMapObjects. Markers that are already present in the poolMapObjects list
     * will not be added again.
     * @param stations the {@link FuelingStation}s list with respect to which markers should be added
     */
    override fun createMarkers(stations: List<FuelingStation>, showCountryFlags: Boolean) {
        // Density here counts only the incoming stations inside the current bounding box.
        // updateMarkers and refreshExistingMarkers count all stored markers instead.
        val density = FuelingStationDensity.fromNumberOfStations(getNumberOfVisibleStations(stations))

        // The pool is picked again on every call. Handlers created earlier keep the pool they were
        // given.
        bitmapHashPool =
                if (b2bEnabled) {
                    get<BitmapHashPool<FuelingIconData>>(qualifier = TypeQualifier(FuelingB2BFlowMarkerBitmapCreator::class))
                } else {
                    get<BitmapHashPool<FuelingIconData>>(qualifier = TypeQualifier(FuelingB2CFlowMarkerBitmapCreator::class))
                }

        val myMap = mapManager.myMap
        // Each handler is stored in markersMap while the list is mapped, before its marker is
        // added to the map.
        val markers = stations.filter { !markersMap.containsKey(it.id) }
                .map {
                    FuelingMapObjectHandler(
                            fuelingStation = it,
                            mapManager = mapManager,
                            fuelingMapManager = this,
                            bitmapHashPool = bitmapHashPool,
                            selectedFuelingType = filterManager.selectedFuelingType,
                            stationDensity = density,
                            showCountryFlag = showCountryFlags
                    ).also { handler ->
                        markersMap[it.id] = handler
                    }
                }
                .map { it.fuelingPoolMapObject }
                .toTypedArray()
        myMap.addMarkers(*markers)
    }

    override fun updateMarkers(stations: List<FuelingStation>) {
        // Read once, so every station updated in this call gets the same density.
        val density = stationDensity
        stations
                .mapNotNull { station ->
                    markersMap[station.id]?.let {
                        it.updateFuelingStation(
                                fuelingStation = station,
                                stationDensity = density
                        )
                        it.fuelingPoolMapObject
                    }
                }
                .onEach {
                    mapManager.myMap.update(it)
                }
    }

    /**
     * Removes all poolMapObjects from the map that are related to fueling
     */
    override fun removeFuelingMarkers() {
        val myMap = mapManager.myMap

        val markers = markersMap.values.map { it.fuelingPoolMapObject }.toTypedArray()
        // Markers are taken off the map before the handlers are dropped. After clear() they can no
        // longer be reached for removal.
        myMap.removeMarkers(*markers)
        markersMap.clear()
    }

    override fun containsMarkerForStation(station: FuelingStation): Boolean = markersMap.containsKey(station.id)

    override fun clickedFuelingStation(station: FuelingStation) {
        val clickedMarker = markersMap[station.id]
        if (clickedMarker != null) {
            updateSelection(clickedMarker)
        }
    }

    override fun onFavoriteClicked(station: FuelingStation) {
        // handleBackPressed runs at most once, even if several handlers report being selected.
        for (stationHandler in markersMap.values) {
            if (stationHandler.isSelected) {
                navigator.handleBackPressed()
                break
            }
        }
        // This adds a marker only when the station has none yet, and then selects it through its
        // handler.
        createMarkers(listOf(station), false)
        clickedFuelingStation(station)
    }

    /**
     * Undoes the current selection of the poolMapObjects and selects a new poolMapObject, if given.
     * It reverts the selected poolMapObject's icon to non-selected state and sets the new selected poolMapObject's icon to selected state.
     *  @param selectedStation the fueling {@link FuelingMapObjectHandler} that was selected
     */
    override fun updateSelection(selectedStation: FuelingMapObjectHandler?) {
        // With null the old marker is deselected, nothing new is shown and the stored selection is cleared.
        // The old marker is deselected before the new one is selected. Reselecting the same
        // handler therefore ends in the selected state.
        currentSelectedMarker?.deselectAndUpdateMarker()
        if (selectedStation != null) {
            selectedStation.selectAndUpdateMarker()
            mapManager.myMap.center(selectedStation.fuelingStation.coordinates)
            navigator.showFuelingStationDetailFragment(selectedStation.fuelingStation)
        }
        currentSelectedMarker = selectedStation
    }


    override fun refreshExistingMarkers() {
        // ConcurrentHashMap iteration does not throw if markers are added or removed meanwhile.
        // Such changes may or may not be seen by this pass.
        GlobalScope.launch {
            val density = stationDensity

            markersMap.values
                    .filter {
                        // Only handlers whose density differs from the current one are refreshed.
                        it.stationDensity != density
                    }
                    .onEach {
                        it.refreshStationDensity(density)
                    }
        }
    }

    /**
     * This is recomputed on every access over all stored markers. Example: 40 markers stored, 12
     * inside the bounding box, gives the density for 12.
     */
    private val stationDensity: FuelingStationDensity
        get() {
            val fuelingStations = markersMap.values.map { it.fuelingStation }
            return FuelingStationDensity.fromNumberOfStations(getNumberOfVisibleStations(fuelingStations))
        }

    override fun selectedFuelingStation(): FuelingStation? {
        return currentSelectedMarker?.fuelingStation
    }

    override fun centerOnSelectedStation() {
        currentSelectedMarker?.let { mapManager.myMap.center(it.fuelingPoolMapObject) }
    }

    /**
     * Returns the current number of markers that lie within the visible part of the map
     * @param stations fueling stations list in context of which the number should be computed
     * @return the current number of visible markers
     */
    override fun getNumberOfVisibleStations(stations: List<FuelingStation>): Int {
        // Counts stations whose coordinates lie in the current bounding box. An empty list gives
        // 0.
        return stations.count {
            mapManager.myMap.getCurrentBoundingBox().contains(it.coordinates)
        }
    }

}
