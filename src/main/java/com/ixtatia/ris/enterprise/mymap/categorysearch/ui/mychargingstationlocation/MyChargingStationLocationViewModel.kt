/*
 * Holds the location picker's state: the station being edited, if any, and the coordinate under
 * the map center. initChargingStationAndCenter sets the mode and centers the map through the map
 * object handler. After that, updateCoordinate is called on each map settle and moves both values.
 * The tutorial is shown once at creation if not yet seen, and the map overlay is cleared whenever
 * the observed lifecycle pauses.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationlocation

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.categorysearch.domain.MyChargingStationHelper
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations.MyChargingStationsMapObjectHandler
import com.ixtatia.ris.enterprise.mymap.data.local.LocationProvider
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.MyChargingStation
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData

class MyChargingStationLocationViewModel(
    private val mapObjectHandler: MyChargingStationsMapObjectHandler,
    private val navigator: MapNavigator,
    myChargingStationHelper: MyChargingStationHelper,
    locationProvider: LocationProvider
) : ViewModel(), DefaultLifecycleObserver {

    var currentChargingStation: MyChargingStation? = null
    /**
     * Starts true and is posted from the fragment's user-transform observer.
     */
    val isMapTransforming = NonNullableLiveData(true)
    val isInEditMode = NonNullableLiveData(false)
    /**
     * Seeded from the last valid known location; it may stay null until the first
     * updateCoordinate.
     */
    var currentCoordinate: GeoCoordinate? = locationProvider.getLastKnownIfValid()

    init {
        // Marks the tutorial as shown right away, so later creations skip it.
        if (!myChargingStationHelper.isTutorialShown()) {
            navigator.showMyChargingStationTutorialDialog()
            myChargingStationHelper.setTutorialShown()
        }
    }

    fun updateMapTransforming(transforming: Boolean) {
        isMapTransforming.postValue(transforming)
    }

    fun initChargingStationAndCenter(myChargingStation: MyChargingStation?) {
        // Edit mode hides that station's own map object, so only the pin marks it, then centers on
        // its coordinate. Create mode centers only if a last known location exists.
        if (myChargingStation != null) {
            isInEditMode.postValue(true)
            currentChargingStation = myChargingStation
            mapObjectHandler.enterEditMode(myChargingStation)
            mapObjectHandler.hide(myChargingStation)
            mapObjectHandler.center(myChargingStation.coordinate)
        } else {
            isInEditMode.postValue(false)
            mapObjectHandler.enterEditMode(null)
            currentCoordinate?.let { mapObjectHandler.center(it) }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        navigator.setMapOverLayView(null)
    }

    fun updateCoordinate(coordinate: GeoCoordinate) {
        // In create mode the station stays null and only the coordinate changes.
        currentChargingStation = currentChargingStation?.copy(coordinate = coordinate)
        currentCoordinate = coordinate
    }

    fun onBackClicked() {
        navigator.handleBackPressed()
    }

    fun onCloseClicked() {
        navigator.resetBottomSheet()
    }

}
