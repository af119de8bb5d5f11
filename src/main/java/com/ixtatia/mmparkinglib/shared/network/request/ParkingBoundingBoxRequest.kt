package com.ixtatia.mmparkinglib.shared.network.request

/**
 * The map area to search in, by its top-left and bottom-right corners.
 */
data class ParkingBoundingBoxRequest(
    val latitudeTopLeft: Double,
    val longitudeTopLeft: Double,
    val latitudeBottomRight: Double,
    val longitudeBottomRight: Double
)
