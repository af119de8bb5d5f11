/*
 * Pairs a required point with an optional address and a location type, all read from JSON by Gson.
 */
package com.ixtatia.mystar.chargingstationsapi.generated.pools.models

import com.google.gson.annotations.SerializedName

/**
 * A point with its address.
 */
data class ApiAddressGeoLocation(
    @SerializedName("geoLocation")
    val geoLocation: ApiGeoLocation,

    @SerializedName("address")
    val address: ApiAddress? = null,

    @SerializedName("locationType")
    val locationType: LocationType = LocationType.UNKNOWN
) {
    /**
     * Has only UNKNOWN, so Gson reads any other name as null; geoLocation has no default, so Gson
     * also leaves a missing locationType null.
     */
    enum class LocationType(val value: kotlin.String) {
        @SerializedName("UNKNOWN")
        UNKNOWN("UNKNOWN");

        override fun toString(): kotlin.String = value
    }
}
