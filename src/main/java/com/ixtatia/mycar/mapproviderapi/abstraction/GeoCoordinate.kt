/*
 * A serializable latitude and longitude pair that can change in place. It compares by value, turns
 * into an Android Location to measure distance, and formats itself with string resources.
 */
package com.ixtatia.mycar.mapproviderapi.abstraction

import android.content.Context
import com.ixtatia.mycar.mapproviderapi.R
import java.io.Serializable

data class GeoCoordinate(
        var latitude: Double = 0.0,
        var longitude: Double = 0.0
) : Serializable {

    /**
     * True only when both values are exactly 0.0, which is also the default that the constructor
     * gives.
     */
    fun isOrigin(): Boolean = latitude == 0.0 && longitude == 0.0

    fun compareTo(coordinate: GeoCoordinate): Boolean {
        return coordinate.latitude == latitude && coordinate.longitude == longitude
    }

    fun toLocation(): android.location.Location = android.location.Location("").apply {
        this.latitude = this@GeoCoordinate.latitude
        this.longitude = this@GeoCoordinate.longitude
    }

    /**
     * Returns the approximate distance in meters as a Float, measured from the two Locations that
     * toLocation builds.
     */
    fun distanceTo(coordinate: GeoCoordinate) = toLocation().distanceTo(coordinate.toLocation())

    /**
     * Changes this instance in place, so every holder of the same reference sees the new position.
     * MapOverlay.update moves an overlay this way.
     */
    fun update(coordinate: GeoCoordinate) {
        latitude = coordinate.latitude
        longitude = coordinate.longitude
    }

    fun printCoordinate(context: Context): String {
        return context.getString(R.string.format_geo_coordinate, latitude) +
                context.getString(R.string.geo_coordinate_separator) + context.getString(R.string.format_geo_coordinate, longitude)
    }
}
