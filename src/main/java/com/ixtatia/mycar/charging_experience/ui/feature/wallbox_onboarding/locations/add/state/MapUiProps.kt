/*
 * Bundles the map, its center and radius, and an optional device position for display.
 */
package com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.add.state

import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.mycar.mapproviderapi.abstraction.MyMap

/**
 * No field has a default, so each must be passed; only deviceCoordinate may be null.
 */
data class MapUiProps(
    val myMap: MyMap,
    val center: GeoCoordinate,
    val radius: Double,
    val deviceCoordinate: GeoCoordinate?,
    val showDeviceDot: Boolean,
)
