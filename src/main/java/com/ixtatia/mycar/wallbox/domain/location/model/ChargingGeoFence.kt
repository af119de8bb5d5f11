/*
 * A Parcelable geofence record that can pass between Android components; its shape is kept
 * unparsed as the geoJson string.
 */
package com.ixtatia.mycar.wallbox.domain.location.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChargingGeoFence(
    val description: String,
    val geoJson: String,
    val id: Int,
    val name: String,
    val type: String
) : Parcelable
