/*
 * Routes touch events on a Google map to the app's own map objects. Plain taps and long presses go
 * straight to GoogleMapFunctionality. Taps on a polyline, polygon or circle are first matched
 * against the shapes held in the two object maps. The matched shape is then turned back into its
 * key object through getKey and handed to performClick, which fires that object's onClicked
 * callback.
 */
package com.ixtatia.ris.enterprise.mymap.map.google

import com.ixtatia.mycar.mapproviderapi.abstraction.MapObject
import com.ixtatia.mycar.mapproviderapi.abstraction.MapPolyObject
import com.ixtatia.ris.enterprise.mymap.map.google.model.GoogleMapObject
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.Polyline

class GoogleMapClickListener(
    private val objectMap: GoogleMapObjectMap<MapObject, GoogleMapObject>,
    private val polyObjectMap: GoogleMapPolyObjectMap<MapPolyObject, GoogleMapObject>,
    private val googleMapFunctionality: GoogleMapFunctionality
) :
    GoogleMap.OnPolylineClickListener,
    GoogleMap.OnPolygonClickListener,
    GoogleMap.OnMapLongClickListener,
    GoogleMap.OnMapClickListener, GoogleMap.OnCircleClickListener {

    /**
     * A tap on empty map posts true, while a tap that reaches performClick posts false, so
     * observers of onMapClicked can tell the two cases apart.
     */
    override fun onMapClick(point: LatLng) {
        googleMapFunctionality.onMapClicked.postValue(true)
    }

    override fun onMapLongClick(point: LatLng) {
        googleMapFunctionality.triggerLongPress(point)
    }

    override fun onPolylineClick(clickedPolyline: Polyline) {
        performClick(getClickedPolyline(clickedPolyline = clickedPolyline)?.let { polyObjectMap.getKey(it) })
    }

    override fun onPolygonClick(clickedPolygon: Polygon) {
        performClick(getClickedPolygon(clickedPolygon = clickedPolygon)?.let { polyObjectMap.getKey(it) })
    }

    override fun onCircleClick(clickedCircle: Circle) {
        performClick(getClickedCircle(clickedCircle = clickedCircle)?.let { objectMap.getKey(it) })
    }

    /**
     * Posts false even when no object matched, for example for a polyline not held in
     * polyObjectMap, and then no callback runs. The overload is chosen by which map supplied the
     * key, and only point objects receive their coordinate.
     */
    private fun performClick(mapObject: MapObject?) {
        googleMapFunctionality.onMapClicked.postValue(false)
        mapObject?.apply {
            onClicked?.invoke(coordinate)
        }
    }

    private fun performClick(polyObject: MapPolyObject?) {
        googleMapFunctionality.onMapClicked.postValue(false)
        polyObject?.apply {
            onClicked?.invoke()
        }
    }

    private fun getClickedMarker(
        clickedMarker: Marker
    ) = objectMap.values.firstOrNull { it.marker == clickedMarker }

    /**
     * Scans every value by equality and returns the first match, or null when none matches.
     */
    private fun getClickedCircle(
        clickedCircle: Circle
    ) = objectMap.values.firstOrNull { it.circle == clickedCircle }

    private fun getClickedPolyline(
        clickedPolyline: Polyline
    ) = polyObjectMap.values.firstOrNull { it.polyline == clickedPolyline }

    private fun getClickedPolygon(
        clickedPolygon: Polygon
    ) = polyObjectMap.values.firstOrNull { it.polygon == clickedPolygon }
}
