package com.ixtatia.ris.enterprise.mymap.map.google

import com.google.android.gms.maps.GoogleMap

@Suppress("TU_ST009")
class GoogleCameraListener(
    private val mapFunctionality: GoogleMapFunctionality
) : GoogleMap.OnCameraMoveStartedListener,
    GoogleMap.OnCameraMoveListener,
    GoogleMap.OnCameraIdleListener {

    override fun onCameraMoveStarted(reason: Int) {
        // Only a gesture marks the move as user-driven, and API or developer animations clear the
        // flag.
        mapFunctionality.isUserTransformingMap.value = (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE)
    }

    override fun onCameraMove() {
        mapFunctionality.getCameraPosition()?.bearing?.let { googleBearing ->
            // Bearing 0 is sent only when the map was rotated before, so panning a north-up map
            // sends no angle (an angle sent during a gesture shows the compass).
            if (googleBearing != 0f || (mapFunctionality.rotationAngle.value ?: 0f) != 0f) {
                mapFunctionality.rotationAngle.value = -googleBearing
            }
        }
        mapFunctionality.isMapTransforming.value = true
    }

    override fun onCameraIdle() {
        // Re-cluster first, then clear both transform flags once the camera has settled.
        mapFunctionality.getClusterManager()?.onCameraIdle()
        mapFunctionality.isMapTransforming.value = false
        mapFunctionality.isUserTransformingMap.value = false
    }
}
