/*
 * Records which optional location-and-speed fields the flag word marks as present.
 */
package com.ixtatia.mm.bluetooth.le.internal.central.navigation.parser

internal data class LocationAndSpeedFlag(
    val instantaneousSpeedPresent: Boolean,
    val totalDistancePresent: Boolean,
    val locationPairFieldPresent: Boolean
)
