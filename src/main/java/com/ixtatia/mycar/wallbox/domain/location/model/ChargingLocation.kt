/*
 * A Parcelable charging location that can travel in Bundles or Intents. Its id and zipCode may be
 * null, and geofence is null unless one is supplied.
 */
package com.ixtatia.mycar.wallbox.domain.location.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChargingLocation(
    val id: Int?,
    val addressLine: String,
    val chargingParkName: String,
    val city: String,
    val countryCode: String,
    val latitude: Number,
    val longitude: Number,
    val timezoneName: String,
    val zipCode: String?,
    val isVisibleOnMap: Boolean,
    val geofence: ChargingGeoFence? = null
) : Parcelable
