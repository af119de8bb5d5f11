package com.ixtatia.companion.api.navigation.model

/**
 * The car's position and speed as the head unit reported them.
 */
data class CarLocationResponse(val location: Coordinates, val speed: Double?)
