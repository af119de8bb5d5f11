/*
 * One waypoint of ApiRouteHURequest: a position given as lat and lon, plus an optional title,
 * address parts and phone number.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * lat and lon are the only fields without a default and must be given when a waypoint is built;
 * every other field defaults to null.
 */
data class ApiRouteHUWaypoint(
    @SerializedName("lat") val lat: Double,
    @SerializedName("lon") val lon: Double,
    @SerializedName("title") val title: String? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("countryIsoCode") val countryIsoCode: String? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("district") val district: String? = null,
    @SerializedName("postalCode") val postalCode: String? = null,
    @SerializedName("street") val street: String? = null,
    @SerializedName("housenumber") val housenumber: String? = null,
    @SerializedName("subdivision") val subdivision: String? = null,
    @SerializedName("phone") val phone: String? = null
)
