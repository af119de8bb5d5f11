/*
 * Declares the contract for a manager that holds wash station marker handlers keyed by string,
 * tracks a selected handler, and creates, updates, removes, resets and centers markers.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.map

import com.ixtatia.ris.enterprise.mymap.washandpay.domain.WashStationPoint
import java.util.concurrent.ConcurrentHashMap

interface WashStationMapManager {
    var washStationMarkers: ConcurrentHashMap<String, WashStationMapObjectHandler>
    var currentSelectedMarker: WashStationMapObjectHandler?
    fun updateMarker(washStationPoints: List<WashStationPoint>)
    fun createMarker(washStationPoints: List<WashStationPoint>)
    fun removeWashStationMarkers()
    fun resetCurrentSelectedMarker()
    fun centerSelectedWashStation()
}
