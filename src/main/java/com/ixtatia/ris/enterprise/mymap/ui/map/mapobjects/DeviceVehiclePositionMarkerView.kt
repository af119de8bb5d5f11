/*
 * Builds the map objects for the device position and for the vehicle position, each returned as a
 * Triple. The device set is a heading overlay, an accuracy circle and a position overlay. The
 * vehicle set is a driving overlay, a drawable pin and a sound horn overlay. Every object starts
 * at coordinate 0,0, and callers move it later through updates. Click callbacks are wired both on
 * the image views and on the map objects that accept one.
 */
package com.ixtatia.ris.enterprise.mymap.ui.map.mapobjects

import android.content.Context
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import com.ixtatia.mycar.mapproviderapi.abstraction.CircleStyle
import com.ixtatia.mycar.mapproviderapi.abstraction.DrawableMapMarker
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.MapCircle
import com.ixtatia.mycar.mapproviderapi.abstraction.MapMarker
import com.ixtatia.mycar.mapproviderapi.abstraction.MapOverlay
import com.ixtatia.ris.enterprise.core.R

object DeviceVehiclePositionMarkerView {

    // Anchors the vehicle marker pin at its bottom
    private const val VEHICLE_MARKER_ANCHOR = 1f
    private const val SOUND_HORN_CIRCLE_INITIAL_SIZE_DP = 40
    private const val SOUND_HORN_CIRCLE_RELATIVE_Y_ANCHOR = 0.75f

    /**
     * A null callback makes taps do nothing, because every call site uses safe invocation.
     */
    fun getDeviceMarker(context: Context, onDeviceClicked: (() -> Unit)? = null): Triple<MapOverlay, MapCircle, MapOverlay> {

        // All numeric position values start at zero. DeviceMapObjectHandler treats a radius of 0
        // as meaning no position has arrived yet.
        val circle = MapCircle(
            0.0,
            0.0,
            0.0,
            4,
            R.color.ris_accent_primary_20,
            circleStyle = CircleStyle.NO_PATTERN,
            tag = "device_accuracy")

        val headingView = ImageView(context).apply {
            id = R.id.devicePositionHeading
            adjustViewBounds = true
            layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            setImageResource(R.drawable.ic_device_heading)
            // Tapping the heading image also reaches the device callback, not only tapping the
            // marker.
            setOnClickListener {
                onDeviceClicked?.invoke()
            }
        }
        val heading = MapOverlay(headingView, 0.0, 0.0, tag = "device_heading")

        val markerView = ImageView(context).apply {
            id = R.id.devicePositionMarker
            adjustViewBounds = true
            layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            setImageResource(R.drawable.ic_device_marker)
            setOnClickListener {
                onDeviceClicked?.invoke()
            }
        }

        // Unlike the heading overlay, the marker overlay also gets a map-level click lambda in
        // addition to its view listener.
        val marker = MapOverlay(markerView, 0.0, 0.0, tag = "device_position") {
            onDeviceClicked?.invoke()
        }

        return Triple(heading, circle, marker)
    }

    fun getVehicleMarker(context: Context, onVehicleClicked: (GeoCoordinate) -> Unit): Triple<MapOverlay, MapMarker, MapOverlay> {
        // Uses a relative Y anchor of 1, so the bottom of the 100 dp wide pin sits on the
        // coordinate.
        val marker = DrawableMapMarker(
            latitude = 0.0,
            longitude = 0.0,
            resource = R.drawable.pin_car_shadowed,
            widthDp = 100,
            relativeYAnchor = VEHICLE_MARKER_ANCHOR,
            clicked = onVehicleClicked
        )

        val vehicleDrivingOverlay = ImageView(context).apply {
            id = R.id.vehicleDrivingOverlay
            setImageResource(R.drawable.ic_vehicle_location_moving)
            adjustViewBounds = true
            layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        }

        val overlay = MapOverlay(vehicleDrivingOverlay, 0.0, 0.0, tag = "vehicle_driving", onClicked = onVehicleClicked)
        // This listener is set after the overlay exists because it reads overlay.coordinate at
        // click time. It therefore reports the overlay's current position rather than the initial
        // 0,0.
        vehicleDrivingOverlay.setOnClickListener { onVehicleClicked(overlay.coordinate) }

        // This view gets no id, layout params or click listener, unlike the other views here.
        val soundHornOverlay = ImageView(context).apply {
            setImageResource(com.ixtatia.ris.enterprise.mymap.shared.R.drawable.bg_sound_horn_feedback)
            adjustViewBounds = true
        }
        val soundHornMapOverlay = MapOverlay(
            soundHornOverlay,
            0.0,
            0.0,
            tag = "animation_marker_sound_horn")

        // The order differs from the device triple: the overlay comes first and the pin second.
        return Triple(overlay, marker, soundHornMapOverlay)
    }
}
