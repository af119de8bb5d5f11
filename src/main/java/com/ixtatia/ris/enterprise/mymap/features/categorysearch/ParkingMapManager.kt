/*
 * Declares the contract for parking objects on the map. It covers three kinds: off-street markers,
 * on-street polylines and real-time markers. Each kind has its own string-keyed handler registry,
 * a current-selection slot and methods to create, remove, hide or show its non-selected objects.
 * Separate slots hold an ongoing toast marker and polyline.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch

import com.ixtatia.ris.enterprise.mymap.domain.parking.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking.ParkingMapObjectHandler
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking.ParkingMapPolyObjectHandler
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking.RealTimeMapObjectHandler

import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap

interface ParkingMapManager {

    var currentOffStreetSelectedMarker: ParkingMapObjectHandler?
    var currentOnStreetSelectedMarker: ParkingMapPolyObjectHandler?
    var currentRealTimeSelectedMarker: RealTimeMapObjectHandler?
    val onMapRealTimeParkingPointSet: HashSet<ParkingPoint>

    fun updateAllParkingMarkerForZoomOut()
    /**
     * The default of true applies wherever callers omit removeReference. The same holds for
     * removeAllRealTimeMarkers.
     */
    fun resetSelectedMarkers(removeReference: Boolean = true)
    fun updateAllParkingPolylinesForZoomOut()
    fun removeAllParkingMarkers()
    fun removeAllStreetMarkers()
    fun removeAllRealTimeMarkers(removeReference: Boolean = true)
    fun createOffStreetParkingMarker(parkingPoints: List<ParkingPoint>)
    fun updateOffStreetParkingMarker(parkingPoints: List<ParkingPoint>)
    fun createOnStreetParkingPolyline(parkingPoints: List<ParkingPoint>)
    /**
     * Unlike the other create methods, this one takes a HashSet, the same type as
     * onMapRealTimeParkingPointSet.
     */
    fun createRealtimeMarker(parkingPoints: HashSet<ParkingPoint>)
    fun hideAllNonSelectedMarkers()
    fun showAllNonSelectedMarkers()
    fun hideAllStreetNonSelectedMarkers()
    fun showAllStreetNonSelectedMarkers()
    fun hideAllRealtimeNonSelectedMarkers()
    fun showAllRealtimeNonSelectedMarkers()
    fun removeOnGoingToastMarker()
    val isConnectedToNetwork: Boolean

    /**
     * Declared as var, so implementations must allow the whole map to be replaced.
     */
    var parkingPoiMarkers: ConcurrentHashMap<String, ParkingMapObjectHandler>
    var parkingPolylines: ConcurrentHashMap<String, ParkingMapPolyObjectHandler>
    var realTimePoiMarkers: ConcurrentHashMap<String, RealTimeMapObjectHandler>
    /**
     * Nullable, separate from the three selection slots, and paired with removeOnGoingToastMarker.
     */
    var onGoingToastMarker: ParkingMapObjectHandler?
    var onGoingToastPolyline: ParkingMapPolyObjectHandler?

}
