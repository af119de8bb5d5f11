/*
 * A position given as a latitude and a longitude, both Doubles.
 */
package com.ixtatia.mm.bluetooth.le.api.central.navigation.model

interface Coordinate {
    val latitude: Double
    val longitude: Double
}
