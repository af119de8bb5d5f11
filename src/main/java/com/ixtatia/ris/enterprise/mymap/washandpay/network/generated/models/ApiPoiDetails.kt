/*
 * Gson model of a station's detail answer. Its fields match the search result model, but its
 * offerings are the detailed kind, with description and VAT.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models

import com.google.gson.annotations.SerializedName

/**
 * A wash station's details: its place, status, opening hours and offers with description and VAT.
 */
data class ApiPoiDetails (

    @SerializedName("id")
    val id: kotlin.String? = null,

    @SerializedName("name")
    val name: kotlin.String? = null,

    @SerializedName("status")
    val status: Status? = null,

    @SerializedName("location")
    val location: ApiPoiLocation = ApiPoiLocation(),

    @SerializedName("washOpeningHours")
    val washOpeningHours: kotlin.collections.List<ApiPoiWashOpeningHoursInner>? = null,

    @SerializedName("washProductOfferings")
    val washProductOfferings: kotlin.collections.List<ApiPoiDetailsWashProductOfferingsInner>? = null

) {
    /**
     * A status string that matches no annotated constant is read as null rather than failing the
     * parse.
     */
    enum class Status(val value: kotlin.String) {
        /**
         * Gson maps the JSON string through this annotation; value holds the same text for code
         * that needs the raw string.
         */
        @SerializedName("ONLINE")
        ONLINE("ONLINE"),
        @SerializedName("OFFLINE")
        OFFLINE("OFFLINE");
    }
}
