/*
 * Gson request for a dealer search. Every criterion is optional and defaults to null, so a caller
 * can send any mix of query text, VIN, device position, radius, area and activity.
 */
package com.ixtatia.mbmobilesdk.network.generated.bffv3.models

import com.google.gson.annotations.SerializedName

data class ApiSearchDealersRequest(
    @SerializedName("searchQuery")
    val searchQuery: String? = null,
    @SerializedName("vin")
    val vin: String? = null,
    @SerializedName("devicePosition")
    val devicePosition: ApiGeoCoordinates? = null,
    @SerializedName("searchRadius")
    val searchRadius: ApiSearchRadius? = null,
    @SerializedName("searchArea")
    val searchArea: ApiSearchArea? = null,
    @SerializedName("activity")
    val activity: Activity? = null
    ) {

        /**
         * Limits the search to sales or service dealers. Gson uses each constant's SerializedName
         * text.
         */
        enum class Activity(val value: String) {
            @SerializedName(value = "SALES") SALES("SALES"), @SerializedName(value = "SERVICE") SERVICE("SERVICE");
        }
    }
