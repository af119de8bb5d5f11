/*
 * Request body for an outlet search: every criterion is nullable and defaults to null, so a caller
 * sets only the ones it searches by, such as searchQuery, zipOrCity or a searchArea circle.
 */
package com.ixtatia.mbmobilesdk.network.generated.bff.models

import com.google.gson.annotations.SerializedName

/**
 * A search for outlets by text, place or area.
 */
data class ApiSearchOutletRequest(
    @SerializedName("searchQuery")
    val searchQuery: String? = null,
    @SerializedName("zipOrCity")
    val zipOrCity: String? = null,
    @SerializedName("countryIsoCode")
    val countryIsoCode: String? = null,
    @SerializedName("searchArea")
    val searchArea: ApiSearchOutletRequestSearchArea? = null,
    @SerializedName("brandCode")
    val brandCode: String? = null,
    @SerializedName("activity")
    val activity: Activity? = null,
    @SerializedName("finOrVin")
    val finOrVin: String? = null
) {
    /** What the outlet must offer. */
    enum class Activity(val value: String) {
        @SerializedName("SALES") SALES("SALES"),
        @SerializedName("SERVICE") SERVICE("SERVICE")
    }
}
