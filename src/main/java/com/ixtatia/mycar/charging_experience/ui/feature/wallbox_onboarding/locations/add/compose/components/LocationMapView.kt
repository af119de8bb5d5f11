/*
 * Shows a map from a MyMap inside a card, draws a geofence circle around a center coordinate, and
 * can add a small circle at the device position. The map's lifecycle is tied to the current
 * LifecycleOwner through a DisposableEffect, which removes the drawn circles and clears the map
 * view when it is disposed. Each update of the AndroidView posts work that redraws the geofence,
 * centers and zooms the map, then redraws or removes the device circle. The returned circles are
 * kept in remembered state, so later updates and disposal act on the latest ones.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.add.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.ixtatia.mycar.charging_experience.data.remote.extension.enableAllGestures
import com.ixtatia.mycar.charging_experience.data.remote.extension.replaceCircle
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.MapCircle
import com.ixtatia.mycar.mapproviderapi.abstraction.MyMap
import com.ixtatia.mycar.screen.utils.MyStarPreview

/**
 * Reusable map view for the location screen.
 *
 * The map is only centered once a non-zero coordinate is available. Updating the center or geofence
 * radius keeps updating the same map view instance.
 */
@Composable
fun LocationMapView(
    myMap: MyMap?,
    modifier: Modifier = Modifier,
    center: GeoCoordinate?,
    deviceCoordinate: GeoCoordinate? = null,
    showDeviceDot: Boolean = false,
    zoomLevel: Double = 17.0,
    radius: Double
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Remembered per myMap, so a different MyMap yields its own view; the value is null whenever
    // myMap is null.
    val mapView = remember(myMap) { myMap?.lightMapView }

    // Both circles are keyed to myMap so they reset to null for a new map; they are read by each
    // later update and by onDispose.
    var geofence by remember(myMap) { mutableStateOf<MapCircle?>(null) }
    var deviceDot by remember(myMap) { mutableStateOf<MapCircle?>(null) }

    // Restarts whenever lifecycleOwner or myMap changes. Disposal removes the circles before the
    // view is cleared, while myMap can still remove them.
    DisposableEffect(lifecycleOwner, myMap) {
        myMap?.handleLightMapLifecycle(lifecycleOwner)
        onDispose {
            geofence?.let { myMap?.lightMapRemove(it) }
            deviceDot?.let { myMap?.lightMapRemove(it) }
            myMap?.clearLightMapView()
        }
    }

    // This runs after the effect is registered, so nothing is drawn for a null map or view, but
    // cleanup still applies.
    if (myMap == null || mapView == null) return

    Box(modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,){
        Card(
            modifier = modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(containerColor = AppTheme.colors.surface1),
            shape = RoundedCornerShape(AppTheme.dimensions.paddingMedium)

        ) {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // Keying on myMap recreates the AndroidView for a new map, so factory runs again
                // and returns that map's view.
                key(myMap) {
                // Update skips a null center or one at exactly (0.0, 0.0). For example, (0.0, 0.0)
                // draws nothing, but (0.0, 12.5) is drawn. The map work is posted to the view's
                // message queue.
                AndroidView(
                    modifier = Modifier
                        .fillMaxWidth()
                        .nestedScroll(rememberNestedScrollInteropConnection()),
                    factory = {
                        myMap.onMapViewAddedToScreen()
                        myMap.enableAllGestures()
                        mapView
                    },
                    update = { view ->
                        val safeCenter = center?.takeIf { it.latitude != 0.0 || it.longitude != 0.0 }
                            ?: return@AndroidView

                        view.post {
                            // This runs before centerAndZoom, which takes the new geofence circle.
                            geofence = updateGeofence(
                                myMap = myMap,
                                current = geofence,
                                center = safeCenter,
                                radius = radius
                            )

                            centerAndZoom(
                                myMap = myMap,
                                lifecycleOwner = lifecycleOwner,
                                center = safeCenter,
                                zoom = zoomLevel,
                                geofence = geofence
                            )

                            // The previous dot is passed in so it can be replaced, or removed when
                            // hidden.
                            deviceDot = updateDeviceDot(
                                myMap = myMap,
                                current = deviceDot,
                                show = showDeviceDot,
                                device = deviceCoordinate
                            )

                            myMap.enableAllGestures()
                        }
                    }
                )
                }
            }
        }
    }
}
/**
 * Passes the previous circle with the new center and radius to replaceCircle and returns its
 * result, which the caller stores as the new geofence.
 */
private fun updateGeofence(
    myMap: MyMap,
    current: MapCircle?,
    center: GeoCoordinate,
    radius: Double
): MapCircle? {
    return myMap.replaceCircle(
        current = current,
        lat = center.latitude,
        lon = center.longitude,
        radius = radius
    )
}

/**
 * The dot uses a fixed radius of 8.0. If show is false or device is null, any existing dot is
 * removed and null is returned, which clears the caller's state.
 */
private fun updateDeviceDot(
    myMap: MyMap,
    current: MapCircle?,
    show: Boolean,
    device: GeoCoordinate?
): MapCircle? {
    return if (show && device != null) {
        myMap.replaceCircle(
            current = current,
            lat = device.latitude,
            lon = device.longitude,
            radius = 8.0
        )
    } else {
        current?.let { myMap.lightMapRemove(it) }
        null
    }
}

/**
 * Centers at the given zoom, then passes the geofence and the same zoom as overrideZoomLevel to
 * displayMarkersWithOptionalGeofence.
 */
private fun centerAndZoom(
    myMap: MyMap,
    lifecycleOwner: LifecycleOwner,
    center: GeoCoordinate,
    zoom: Double,
    geofence: MapCircle?
) {
    myMap.lightMapCenter(center, zoom, false)
    myMap.displayMarkersWithOptionalGeofence(
        circleObject = geofence,
        owner = lifecycleOwner,
        overrideZoomLevel =zoom,
    )
}

/**
 * With a null map, the early return means the preview renders no map content.
 */
@MyStarPreview
@Composable
fun LocationMapViewPreview() {
    AppTheme {
        LocationMapView(
            myMap = null,
            center = null,
            radius = 5.0
        )
    }
}
