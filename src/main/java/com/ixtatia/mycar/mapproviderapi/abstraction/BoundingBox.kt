package com.ixtatia.mycar.mapproviderapi.abstraction

import java.io.Serializable
import kotlin.math.cos

/**
 * A map area between its north-west ([topLeft]) and south-east ([bottomRight]) corners.
 */
data class BoundingBox(
    var topLeft: GeoCoordinate = GeoCoordinate(),
    var bottomRight: GeoCoordinate = GeoCoordinate(),
) : Serializable {

    /** Moves the box to new corners (the map's visible area as the camera moves). */
    fun update(topLeft: GeoCoordinate, bottomRight: GeoCoordinate) {
        this.topLeft = topLeft
        this.bottomRight = bottomRight
    }

    /** Grows this box by [kilometers] on each side; the corners are replaced, not changed. */
    fun expandByKilometers(kilometers: Double) {
        val expanded = copyWithExpanding(kilometers)
        update(expanded.topLeft, expanded.bottomRight)
    }

    fun contains(coordinate: GeoCoordinate): Boolean =
        coordinate.latitude in bottomRight.latitude..topLeft.latitude &&
            coordinate.longitude in topLeft.longitude..bottomRight.longitude

    /** The distance in meters from the north-west to the south-east corner. */
    val diagonalDistance: Float
        get() = topLeft.distanceTo(bottomRight)
}

private const val KILOMETERS_PER_DEGREE_LATITUDE = 111.32

/**
 * The box grown by [kilometers] on each side.
 */
fun BoundingBox.copyWithExpanding(kilometers: Double): BoundingBox {
    val latitudeDelta = kilometers / KILOMETERS_PER_DEGREE_LATITUDE
    val centerLatitude = Math.toRadians((topLeft.latitude + bottomRight.latitude) / 2)
    val longitudeDelta = kilometers / (KILOMETERS_PER_DEGREE_LATITUDE * cos(centerLatitude).coerceAtLeast(0.01))
    return BoundingBox(
        GeoCoordinate((topLeft.latitude + latitudeDelta).coerceAtMost(90.0), topLeft.longitude - longitudeDelta),
        GeoCoordinate((bottomRight.latitude - latitudeDelta).coerceAtLeast(-90.0), bottomRight.longitude + longitudeDelta),
    )
}
