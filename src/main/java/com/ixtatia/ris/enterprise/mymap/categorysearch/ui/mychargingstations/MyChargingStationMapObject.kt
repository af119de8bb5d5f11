/*
 * Keeps one map pin for a single saved charging station in step with edit mode and selection. The
 * constructor builds the marker from the station's coordinate and pushes it to the map. After
 * that, select, unselect and exitEditMode change the icon and push it again. A tap outside edit
 * mode opens the station's form once, until remove clears the selection.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations

import com.ixtatia.mycar.mapproviderapi.abstraction.DrawableMapMarker
import com.ixtatia.mycar.mapproviderapi.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.MyChargingStation
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

internal class MyChargingStationMapObject(
    private val myStation: MyChargingStation,
    private val manager: MapManager,
    private val navigator: MapNavigator
) {
    init {
        MyStarLogger.d("MyChargingStationMapObject created", "MyChargingStation")
    }

    val id: String? = myStation.id
    private var isEditMode = false
    private var isSelected = false
    /**
     * Built after isEditMode and isSelected are initialised, so getPinIcon here returns the icon
     * used outside edit mode.
     */
    private val marker = DrawableMapMarker(
        myStation.coordinate.latitude, myStation.coordinate.longitude, getPinIcon(),
        relativeXAnchor = 0.5f,
        relativeYAnchor = 0.9f,
        clicked = { onMarkerClicked() }
    )

    /**
     * Must follow the marker initialiser, because marker would not yet be set if this block ran
     * before it.
     */
    init {
        updateMarker()
    }

    private fun updateMarker() = manager.myMap.update(marker)

    fun remove() {
        isSelected = false
        manager.myMap.remove(marker)
    }

    /**
     * Copies the new coordinate into the existing marker instead of creating a new one, then
     * pushes it to the map.
     */
    fun update(myStation: MyChargingStation) {
        marker.resource = getPinIcon()
        marker.coordinate.update(myStation.coordinate)
        updateMarker()
    }
    /**
     * Only an unselected pin in edit mode gets the shadow icon. The selected pin in edit mode and
     * every pin outside edit mode share the same icon.
     */
    private fun getPinIcon(): Int {

        return if (isSelected && isEditMode) { //selected pin in edit mode
            R.drawable.ic_home_charging_station_pin
        } else if (isEditMode) { //all other pins in edit mode
            R.drawable.ic_my_charging_station_pin_unselected_shadow
        } else { //all pins outside edit mode
            R.drawable.ic_home_charging_station_pin
        }
    }

    fun center() = manager.myMap.center(marker)

    private fun onMarkerClicked() {
        if (!isSelected && !isEditMode) {
            isSelected = true
            navigator.showMyChargingStationFormFragment(station = myStation)
        }
    }

    fun select() {
        isEditMode = true
        isSelected = true
        marker.resource = getPinIcon()
        updateMarker()
    }

    fun unselect() {
        isEditMode = true
        isSelected = false
        marker.resource = getPinIcon()
        updateMarker()
    }

    fun exitEditMode() {
        isEditMode = false
        isSelected = false
        marker.resource = getPinIcon()
        updateMarker()
    }
}
