/*
 * Zooms the map once to the device, the vehicle or both when a screen opens. Each device or
 * vehicle LiveData emission stores that handler's current map object and calls mayZoomTo. When
 * both coordinates are off the origin, or when the 3000 ms timeout forces it, the chosen objects
 * are framed and both observers are removed. The companion flags suppress this setup:
 * skipInitialZoom for as long as it is set, and skipNextZoom for one construction only, since init
 * clears it.
 */
package com.ixtatia.ris.enterprise.mymap.ui.map.mapobjects

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.ixtatia.mycar.mapproviderapi.abstraction.BoundingBox
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.copyWithExpanding
import com.ixtatia.mycar.mapproviderapi.abstraction.MapObject
import com.ixtatia.mycar.mapproviderapi.abstraction.MyMap
import com.ixtatia.ris.enterprise.mymap.domain.DevicePosition
import com.ixtatia.ris.enterprise.mymap.domain.MovingObjectData

class InitialZoomHandler(
    owner: LifecycleOwner,
    private val deviceMapObjectHandler: DeviceMapObjectHandler,
    private val vehicleMapObjectHandler: VehicleMapObjectHandler,
    private val myMap: MyMap,
    private val preferredZoomToTarget: ZoomToTarget = ZoomToTarget.DEVICE_AND_VEHICLE
) {

    companion object {
        /**
         * Shared by all instances; while either flag is true, init registers no observers and no
         * timeout.
         */
        var skipInitialZoom = false
        var skipNextZoom = false
        const val MAX_WAIT_FOR_BOTH = 3000L
        const val MIN_ZOOM_DIAGONAL = 500
        const val METERS_PER_TWO_KILOMETERS = 2000.0
    }

    private var gotDevice: MapObject? = null
    private var gotVehicle: MapObject? = null

    enum class ZoomToTarget {
        DEVICE, VEHICLE, DEVICE_AND_VEHICLE, DEVICE_OR_VEHICLE
    }

    private var zoomed = false

    private val timeoutHandler = Handler(Looper.getMainLooper())
    /**
     * The timeout is cancelled only on ON_DESTROY; if it runs after an earlier zoom it does
     * nothing, because zoomed is already set.
     */
    private val timeoutRunnable = Runnable { mayZoomTo(force = true) }

    private val deviceObserver = Observer<DevicePosition> {
        gotDevice = deviceMapObjectHandler.mapObject
        mayZoomTo()
    }

    private val vehicleObserver = Observer<MovingObjectData> {
        gotVehicle = vehicleMapObjectHandler.getCurrentMapObject()
        mayZoomTo()
    }

    init {
        if (!skipInitialZoom && !skipNextZoom) {
            deviceMapObjectHandler.devicePositionLiveData.observe(owner, deviceObserver)
            vehicleMapObjectHandler.vehicleDataProvider.vehicleData.observe(owner, vehicleObserver)
            timeoutHandler.postDelayed(timeoutRunnable, MAX_WAIT_FOR_BOTH)
            owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) timeoutHandler.removeCallbacks(timeoutRunnable)
            })
        }
        if (skipNextZoom) {
            skipNextZoom = false
        }
    }

    private fun mayZoomTo(force: Boolean = false) {
        // At most one zoom happens per instance, and none while the map is transforming; a forced
        // call that lands during a transformation is not retried.
        if (myMap.isMapTransforming.value!! || zoomed) {
            return
        }
        if (force || isDeviceReady() && isVehicleReady()) {
            zoomed = true
            val target = when (preferredZoomToTarget) {
                ZoomToTarget.DEVICE -> arrayOf(gotDevice)
                ZoomToTarget.VEHICLE -> arrayOf(gotVehicle)
                // The device if its coordinate is set, otherwise the vehicle, which may itself be
                // null or at the origin.
                ZoomToTarget.DEVICE_OR_VEHICLE -> arrayOf(gotDevice?.takeIf { isDeviceReady() } ?: gotVehicle)
                else -> arrayOf(gotDevice, gotVehicle)
            }
            // A forced zoom therefore frames whatever is ready, which may be nothing.
            val targetObjects = target.filterNotNull().filter { !it.coordinate.isOrigin() }
            val bbox = boundingBoxOf(targetObjects)
            bbox?.let {
                val distance = it.diagonalDistance
                // enlarge small areas up to the minimum zoom diagonal
                val area = if (distance < MIN_ZOOM_DIAGONAL) {
                    // Example: a diagonal of 100 passes (500 - 100) / 2000 = 0.2, and a lone point
                    // with diagonal 0 passes 0.25.
                    it.copyWithExpanding((MIN_ZOOM_DIAGONAL - distance) / METERS_PER_TWO_KILOMETERS)
                } else {
                    it
                }
                // Without a box, meaning no usable object, the elvis branch hands the empty list
                // to zoomTo.
                myMap.zoomToArea(true, area.topLeft, area.bottomRight)
            } ?: myMap.zoomTo(*targetObjects.toTypedArray())

            deviceMapObjectHandler.devicePositionLiveData.removeObserver(deviceObserver)
            vehicleMapObjectHandler.vehicleDataProvider.vehicleData.removeObserver(vehicleObserver)
        }
    }

    private fun isDeviceReady(): Boolean {
        return gotDevice?.coordinate?.isOrigin() == false
    }

    private fun isVehicleReady(): Boolean {
        return gotVehicle?.coordinate?.isOrigin() == false
    }
}

/**
 * The smallest box around the objects' positions; null without objects.
 */
private fun boundingBoxOf(mapObjects: List<MapObject>): BoundingBox? {
    if (mapObjects.isEmpty()) return null
    val latitudes = mapObjects.map { it.coordinate.latitude }
    val longitudes = mapObjects.map { it.coordinate.longitude }
    // Example: (48.2, 11.5) and (48.1, 11.6) give topLeft (48.2, 11.5) and bottomRight (48.1,
    // 11.6).
    return BoundingBox(
        topLeft = GeoCoordinate(latitudes.max(), longitudes.min()),
        bottomRight = GeoCoordinate(latitudes.min(), longitudes.max())
    )
}
