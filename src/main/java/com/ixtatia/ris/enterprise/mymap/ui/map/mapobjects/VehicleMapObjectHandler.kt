package com.ixtatia.ris.enterprise.mymap.ui.map.mapobjects

import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.ixtatia.mycar.mapproviderapi.MapFeatureSetup
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.MapMarker
import com.ixtatia.mycar.mapproviderapi.abstraction.MapObject
import com.ixtatia.mycar.mapproviderapi.abstraction.MapOverlay
import com.ixtatia.mycar.mapproviderapi.abstraction.MyMap
import com.ixtatia.mycar.mapproviderapi.abstraction.VehicleSearchAnimationHandler
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleStatusDelegate
import com.ixtatia.ris.enterprise.mymap.domain.DevicePosition
import com.ixtatia.ris.enterprise.mymap.domain.MovingVehicleData
import com.ixtatia.ris.enterprise.mymap.domain.update
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.ui.map.FollowOnMap
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.tracking.map.MapControlEvent

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

/**
 * Keeps the vehicle markers in line with vehicle data. A driving overlay and a parking marker
 * alternate, and a separate overlay serves the horn feedback.
 */
class VehicleMapObjectHandler(
    context: Context,
    private val owner: LifecycleOwner,
    private val myMap: MyMap,
    private val followOnMap: NonNullableLiveData<FollowOnMap>? = null
) : KoinComponent {

    private val navigator by inject<MapNavigator>()
    private val vehicleSearchAnimationHandler by inject<VehicleSearchAnimationHandler>()
    /**
     * The cast requires the injected VehicleStatusDelegate to be a VehicleDataProvider. init
     * resolves it through subscribeObservers.
     */
    val vehicleDataProvider by lazy { get<VehicleStatusDelegate>() as VehicleDataProvider }
    val vehicleDrivingOverlay: MapOverlay
    val vehicleParkingMarker: MapMarker
    val animatedCompatibleSoundHornFeedbackMarker: MapOverlay

    init {
        // The triple order is driving overlay, parking marker, then horn feedback overlay.
        val vehicleMarker = DeviceVehiclePositionMarkerView.getVehicleMarker(context, ::onVehicleClicked)
        vehicleDrivingOverlay = vehicleMarker.first
        vehicleParkingMarker = vehicleMarker.second
        animatedCompatibleSoundHornFeedbackMarker = vehicleMarker.third
        subscribeObservers()
    }

    fun onVehicleClicked(coordinate: GeoCoordinate) {
        if (MapFeatureSetup.isVehicleMarkerClickable()) {
            val vehicleData = vehicleDataProvider.vehicleData.value
            // "black_icon" is also used when no vehicle data is present.
            val vehicleState = if (vehicleData != null && vehicleData.isDriving()) "red_icon" else "black_icon"
            MapControlEvent.VehicleFinderEntranceClicked(vehicleState).trackEvent()
            navigator.showVehicleAddressFragment(coordinate)
            myMap.zoomTo(getCurrentMapObject())
        }
    }

    private fun subscribeObservers() {
        vehicleDataProvider.vehicleData.observe(owner, Observer {
            updateVehiclePosition(it)
        })

        followOnMap?.observe(owner, Observer {
            if (it == FollowOnMap.VEHICLE) {
                zoomTo()
            }
        })
    }

    private fun updateVehiclePosition(vehiclePositionData: MovingVehicleData?) {
        if (vehiclePositionData != null) {
            vehicleParkingMarker.coordinate.update(vehiclePositionData.coordinate)
            vehicleDrivingOverlay.update(DevicePosition(vehiclePositionData.coordinate, 0.0, vehiclePositionData.heading))
            animatedCompatibleSoundHornFeedbackMarker.coordinate.update(vehiclePositionData.coordinate)
            setupVehicleIcon(isVehicleDriving = vehiclePositionData.isDriving())
            // Each position update re-zooms only while following the vehicle and no map
            // transformation is running.
            if (!myMap.isMapTransforming.value!!) {
                zoomTo()
            }
        } else {
            // Null data hides both vehicle markers. The horn feedback marker is left on the map.
            myMap.remove(vehicleParkingMarker)
            myMap.remove(vehicleDrivingOverlay)
        }
    }

    private fun zoomTo() {
        if (followOnMap?.value == FollowOnMap.VEHICLE) {
            // Both objects are passed so the view covers whichever one is currently shown.
            myMap.zoomTo(vehicleDrivingOverlay, vehicleParkingMarker)
        }
    }

    private fun setupVehicleIcon(isVehicleDriving: Boolean) {
        // The horn feedback marker is refreshed on every update, whether driving or parked.
        myMap.update(animatedCompatibleSoundHornFeedbackMarker)
        if (isVehicleDriving) {
            myMap.remove(vehicleParkingMarker)
            // An origin coordinate means there is no valid position yet, so the marker is not
            // shown.
            if (!vehicleDrivingOverlay.coordinate.isOrigin) {
                myMap.update(vehicleDrivingOverlay)
            }
        } else {
            if (!vehicleParkingMarker.coordinate.isOrigin) {
                myMap.update(vehicleParkingMarker)
            }
            myMap.remove(vehicleDrivingOverlay)
        }
    }

    /**
     * This matches setupVehicleIcon. Without data it falls back to the parking marker.
     */
    fun getCurrentMapObject(): MapObject {
        val vehicleData = vehicleDataProvider.vehicleData.value
        return if (vehicleData != null && vehicleData.isDriving()) vehicleDrivingOverlay else vehicleParkingMarker
    }

    fun playSoundHornAnimation() {
        vehicleSearchAnimationHandler.playSoundHornAnimation(animatedCompatibleSoundHornFeedbackMarker)
    }

    fun playFlashLightsAnimation() {
        vehicleSearchAnimationHandler.playFlashAnimation(getCurrentMapObject())
    }
}
