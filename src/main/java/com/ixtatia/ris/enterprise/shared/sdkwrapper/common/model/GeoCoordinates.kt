/*
 * Parcelable latitude and longitude pair, where either may be null; both are passed to the SDK
 * GeoCoordinates as they are, nulls included.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GeoCoordinates(
    val latitude: Double?,
    val longitude: Double?
) : Parcelable {
    fun mapGeoCoordinates() =
        com.ixtatia.mbmobilesdk.service.shared.domain.model.GeoCoordinates(latitude, longitude)
}
