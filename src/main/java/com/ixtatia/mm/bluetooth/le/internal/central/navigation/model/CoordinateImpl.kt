/*
 * Immutable latitude and longitude pair; as a data class, two coordinates are equal when both
 * values are equal.
 */
package com.ixtatia.mm.bluetooth.le.internal.central.navigation.model

import com.ixtatia.mm.bluetooth.le.api.central.navigation.model.Coordinate

data class CoordinateImpl(override val latitude: Double, override val longitude: Double) : Coordinate
