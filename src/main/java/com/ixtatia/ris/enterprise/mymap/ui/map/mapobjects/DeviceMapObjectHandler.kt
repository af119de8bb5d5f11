/*
 * Shows the device's own position on a map as three objects, a heading overlay, an accuracy circle
 * and a position overlay, built lazily by DeviceVehiclePositionMarkerView. On construction it
 * observes, through the owner's lifecycle, whether location providers are enabled, the device
 * position and the optional follow mode. Each position is written into the three objects and
 * pushed to the map. The objects are removed instead when the position is null or providers are
 * off. In DEVICE follow mode the camera zooms to the heading overlay unless the map is
 * transforming, and a click opens the device address screen at most once per open screen.
 */
package com.ixtatia.ris.enterprise.mymap.ui.map.mapobjects

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mycar.mapproviderapi.MapFeatureSetup
import com.ixtatia.mycar.mapproviderapi.abstraction.MapCircle
import com.ixtatia.mycar.mapproviderapi.abstraction.MapOverlay
import com.ixtatia.mycar.mapproviderapi.abstraction.MyMap
import com.ixtatia.ris.enterprise.mymap.data.local.DevicePositionLiveData
import com.ixtatia.ris.enterprise.mymap.data.local.LocationProvider
import com.ixtatia.ris.enterprise.mymap.domain.DevicePosition
import com.ixtatia.ris.enterprise.mymap.domain.update
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.ui.map.FollowOnMap
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DeviceMapObjectHandler(
    private val context: Context,
    private val owner: LifecycleOwner,
    private val myMap: MyMap,
    private val followOnMap: NonNullableLiveData<FollowOnMap>? = null
) : KoinComponent {

    private val navigator: MapNavigator by inject()
    private val locationProvider: LocationProvider by inject()

    val devicePositionLiveData: DevicePositionLiveData by inject()

    /**
     * Created on first access, which happens inside an observer callback or a click. Positions are
     * heading overlay, accuracy circle, then position overlay, and every method here relies on
     * that order.
     */
    val devicePositionMapObject: Triple<MapOverlay, MapCircle, MapOverlay> by lazy {
        DeviceVehiclePositionMarkerView.getDeviceMarker(context) {
            onDeviceClicked()
        }
    }

    /**
     * Tag returned by the navigator for the address screen opened last. It stays null until the
     * first click opens one.
     */
    var currentTag: String? = null

    val mapObject: MapCircle
        get() = devicePositionMapObject.second

    /**
     * This block has to stay below the delegated properties, because Kotlin runs initializers in
     * declaration order and subscribeObservers reads those delegates.
     */
    init {
        subscribeObservers()
    }

    /**
     * Taps are ignored while the navigator's current fragment tag still equals the stored tag, so
     * repeated taps do not open the same screen twice. After opening the screen the camera zooms
     * to the accuracy circle.
     */
    fun onDeviceClicked() {
        if (MapFeatureSetup.isDeviceMarkerClickable() && !isAddressFragmentAlreadyShown()) {
            currentTag = navigator.showDeviceAddressFragment(devicePositionMapObject.first.coordinate)
            myMap.zoomTo(devicePositionMapObject.second)
        }
    }

    private fun isAddressFragmentAlreadyShown(): Boolean {
        return currentTag != null && navigator.tagForCurrentFragment == currentTag
    }

    private fun subscribeObservers() {
        subscribeToLocationProviderStatus()

        // Every emission is handled, including null, which removes the marker.
        devicePositionLiveData.observe(owner) {
            updateDevicePosition(it)
        }

        followOnMap?.observe(owner) {
            // Wait for the first position update before moving the camera to the device.
            if (it == FollowOnMap.DEVICE && devicePositionMapObject.second.radius > 0) {
                follow()
            }
        }
    }

    private fun subscribeToLocationProviderStatus() {
        locationProvider.locationProviderEnabled.observe(owner) {
            // When providers are disabled, all three objects are removed even if a position was
            // already received.
            if (!it) {
                removeMarker()
            } else {
                // Location providers were disabled and are now enabled again. Do nothing if no update has been received yet.
                if (devicePositionMapObject.second.radius > 0) {
                    // Re-adds the objects with the last position written into them.
                    updateMarker()
                }
            }
        }
    }

    /**
     * Expects the enabled live data to already hold a value, because the non-null assertion throws
     * otherwise.
     */
    fun updateDevicePosition(devicePosition: DevicePosition?) {
        if (devicePosition == null || locationProvider.locationProviderEnabled.value!!.not()) {
            removeMarker()
        } else {
            updateMarker(devicePosition)
        }
    }

    /**
     * Writes the position into each object before they are pushed to the map.
     */
    private fun updateMarker(devicePosition: DevicePosition) {
        devicePositionMapObject.first.update(devicePosition)
        devicePositionMapObject.second.update(devicePosition)
        devicePositionMapObject.third.update(devicePosition)

        updateMarker()
    }

    /**
     * Also used without a new position to show the objects again after providers are re-enabled.
     */
    private fun updateMarker() {
        myMap.update(devicePositionMapObject.first)
        myMap.update(devicePositionMapObject.second)
        myMap.update(devicePositionMapObject.third)

        // Only follow the device position while the map is not being transformed.
        if (!myMap.isMapTransforming.value) {
            follow()
        }
    }

    /**
     * Does nothing when followOnMap is null or not DEVICE. It zooms to the heading overlay, while
     * a click zooms to the circle.
     */
    fun follow() {
        if (followOnMap?.value == FollowOnMap.DEVICE) {
            myMap.zoomTo(devicePositionMapObject.first)
        }
    }

    /**
     * Removes the objects in the same order they are added.
     */
    private fun removeMarker() {
        myMap.remove(devicePositionMapObject.first)
        myMap.remove(devicePositionMapObject.second)
        myMap.remove(devicePositionMapObject.third)
    }
}
