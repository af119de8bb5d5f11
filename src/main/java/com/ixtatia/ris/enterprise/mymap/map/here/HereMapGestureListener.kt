/*
 * Turns HERE map gestures into state changes and click callbacks on the shared
 * HereMapFunctionality. Pan and multi-finger start and end events post true or false to
 * isUserTransformingMap. Rotate and tilt events copy the negated map orientation into
 * rotationAngle. A tap hit-tests map objects and on-screen overlays, runs their callbacks, and
 * posts onMapClicked as true only when nothing consumed the tap.
 */
package com.ixtatia.ris.enterprise.mymap.map.here

import android.graphics.PointF
import android.graphics.Rect
import com.ixtatia.mycar.mapproviderapi.abstraction.MapOverlay
import com.here.android.mpa.common.ViewObject
import com.here.android.mpa.mapping.MapCircle
import com.here.android.mpa.mapping.MapGesture
import com.here.android.mpa.mapping.MapMarker
import com.here.android.mpa.mapping.MapPolygon
import com.here.android.mpa.mapping.MapPolyline

internal class HereMapGestureListener(private val hereMapFunctionality: HereMapFunctionality) :
    MapGesture.OnGestureListener {

    override fun onPanStart() = hereMapFunctionality.isUserTransformingMap.postValue(true)
    override fun onMultiFingerManipulationStart() = hereMapFunctionality.isUserTransformingMap.postValue(true)
    override fun onTapEvent(point: PointF?): Boolean {
        val clickedObjects = hereMapFunctionality.map.getSelectedObjects(point)
        val clickedOverlays = getSelectedOverlays(point)
        // handleObjectClick runs here, before the post, so object callbacks fire first; a hit
        // overlay with a callback also makes mapClicked false.
        val mapClicked = !handleObjectClick(clickedObjects) && clickedOverlays.isEmpty()
        hereMapFunctionality.onMapClicked.postValue(mapClicked)
        if (clickedOverlays.isNotEmpty()) {
            onMapOverlaysClicked(clickedOverlays)
        }
        // The tap is reported as handled in every case, including a null point.
        return true
    }

    override fun onDoubleTapEvent(point: PointF?) = false
    override fun onTwoFingerTapEvent(point: PointF?) = false
    /**
     * Returns true at the first object that consumes the tap. A marker always consumes it, even
     * with no entry in objectHashmap or no callback. Circles, polygons and polylines consume it
     * only when they have a callback; otherwise the next object is tried. For example, with
     * [polygon, marker] the marker sorts first and returns true, so the polygon's callback never
     * runs.
     */
    private fun handleObjectClick(clickedObjects: List<ViewObject>?): Boolean {
        // Highest priority first: markers, then circles, then polygons
        clickedObjects?.sortedByDescending {
            getPriorityOfClickedViewObject(it)
        }?.forEach { mapObject ->
            when (mapObject) {
                is MapMarker -> {
                    hereMapFunctionality.objectHashmap.getKey(mapObject)?.let { clickedObject ->
                        clickedObject.onClicked?.invoke(clickedObject.coordinate)
                    }
                    return true
                }
                is MapCircle -> {
                    hereMapFunctionality.objectHashmap.getKey(mapObject)?.let { clickedObject ->
                        clickedObject.onClicked?.let {
                            it.invoke(clickedObject.coordinate)
                            return true
                        }
                    }
                }
                is MapPolygon, is MapPolyline -> {
                    // Polygons and polylines are looked up in polyObjectMap, and their callbacks
                    // take no coordinate.
                    hereMapFunctionality.polyObjectMap.getKey(mapObject as com.here.android.mpa.mapping.MapObject)?.onClicked?.let {
                        it.invoke()
                        return true
                    }
                }
            }
        }
        return false
    }

    override fun onPinchLocked() {}
    override fun onPinchZoomEvent(scaleFactor: Float, point: PointF?) = false
    override fun onRotateLocked() {}
    override fun onRotateEvent(rotateAngle: Float): Boolean {
        // The angle is the orientation negated: an orientation of 30 stores -30. It is assigned
        // directly rather than posted.
        hereMapFunctionality.rotationAngle.value = -hereMapFunctionality.map.orientation
        return true
    }

    override fun onMapObjectsSelected(objects: MutableList<ViewObject>?) = false
    override fun onLongPressEvent(point: PointF?): Boolean {
        // A null point is reported as unhandled and triggers no long press.
        return point?.let {
            hereMapFunctionality.triggerLongPress(it)
            true
        } ?: false
    }

    override fun onLongPressRelease() {}
    override fun onMultiFingerManipulationEnd() = hereMapFunctionality.isUserTransformingMap.postValue(false)
    override fun onTiltEvent(tiltAngle: Float): Boolean {
        hereMapFunctionality.rotationAngle.value = -hereMapFunctionality.map.orientation
        return true
    }

    override fun onPanEnd() = hereMapFunctionality.isUserTransformingMap.postValue(false)
    private fun onMapOverlaysClicked(overlaysClicked: List<MapOverlay>) {
        overlaysClicked.forEach {
            it.onClicked?.apply { this(it.coordinate) }
        }
    }

    /**
     * Each overlay's view hit rect is tested against the tap point truncated to ints, so (10.7,
     * 5.2) tests (10, 5). Only overlays with a callback are kept, and a null point yields an empty
     * list.
     */
    private fun getSelectedOverlays(clickedPoint: PointF?): List<MapOverlay> {
        return clickedPoint?.let {
            hereMapFunctionality.overlayListOnScreen
                .filter { mapOverlay ->
                    Rect().apply { mapOverlay.view.getHitRect(this) }
                        .contains(clickedPoint.x.toInt(), clickedPoint.y.toInt())
                }
                .filter { mapOverlay -> mapOverlay.onClicked != null }
        } ?: listOf()
    }

    companion object {
        /**
         * Polylines fall to 0, so they sort below polygons.
         */
        fun getPriorityOfClickedViewObject(viewObject: ViewObject): Int {
            return when (viewObject) {
                is MapMarker -> 3
                is MapCircle -> 2
                is MapPolygon -> 1
                else -> 0
            }
        }
    }
}
