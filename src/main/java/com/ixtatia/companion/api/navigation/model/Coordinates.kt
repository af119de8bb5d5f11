/*
 * The latitude and longitude the public API hands back for the car and its destination.
 */
package com.ixtatia.companion.api.navigation.model

data class Coordinates(val latitude: Double, val longitude: Double)
