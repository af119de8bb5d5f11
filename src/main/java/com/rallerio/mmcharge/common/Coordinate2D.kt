/*
 * A point on the map, given by its latitude and longitude.
 */
package com.rallerio.mmcharge.common

data class Coordinate2D(val latitude: Double, val longitude: Double)
