/*
 * Helpers for the location-picking map. They replace the radius circle, enable gestures, build
 * search and edit text from a search result, and derive the map center and radius from the
 * location state.
 */
package com.ixtatia.mycar.charging_experience.data.remote.extension

import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.add.state.LocationState
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.helper.LatLon
import com.ixtatia.mycar.charging_experience.ui.feature.wallbox_onboarding.locations.helper.LocationSearchResult
import com.ixtatia.mycar.mapproviderapi.abstraction.MapCircle
import com.ixtatia.mycar.mapproviderapi.abstraction.MyMap

fun MyMap.replaceCircle(
    current: MapCircle?,
    lat: Double,
    lon: Double,
    radius: Double
): MapCircle {
    // The old circle is removed only if the map still holds it. Repeated calls do not stack
    // circles as long as the caller passes back the circle returned last time.
    if (current != null && lightMapContains(current)) lightMapRemove(current)
    val newCircle = MapCircle(lat, lon, radius, 3)
    lightMapAdd(newCircle)
    return newCircle
}

fun MyMap.enableAllGestures() {
    setAllGesturesEnabled(true)
    setZoomCenterEnabled(true)
    setRotationEnabled(true)
    setTiltEnabled(true)
}

/**
 * The base is the POI name, or else the street plus a non-blank house number, or else the result
 * name. The address is the formatted one, or else the raw address. With base "Main St 5" and
 * address "Main St 5, Springfield", only the address is returned. With address "Springfield", the
 * result is "Main St 5, Springfield".
 */
fun LocationSearchResult.fullQuery(): String {
    val base = this.poiName
        ?: listOfNotNull(
            addressInfo?.street,
            addressInfo?.houseNumber?.takeIf { it.isNotBlank() }
        )
            .joinToString(" ")
            .ifBlank { this.name }
            .trim()

    val addr = addressInfo?.formatted?.trim().orEmpty().ifBlank { address.trim() }

    return when {
        base.isBlank() -> addr
        addr.isNullOrBlank() -> base
        addr.contains(base, ignoreCase = true) -> addr
        else -> "$base, $addr"
    }
}

/**
 * Unlike fullQuery, this leaves out the address and trims each part. A blank POI name is skipped
 * instead of used.
 */
fun LocationSearchResult.editQuery(): String =
    this.poiName?.trim()?.takeIf { it.isNotBlank() }
        ?: listOfNotNull(
            addressInfo?.street?.trim()?.takeIf { it.isNotBlank() },
            addressInfo?.houseNumber?.trim()?.takeIf { it.isNotBlank() }
        )
            .joinToString(" ")
            .trim()
            .ifBlank { this.name.trim() }


val LocationState.centerLatLon: LatLon?
    get() = selectedLocation?.let { LatLon(it.latitude, it.longitude) }

/**
 * A zero or negative radius falls back to 100.0.
 */
val LocationState.effectiveRadius: Double
    get() = radius.takeIf { it > 0.0 } ?: 100.0
