/*
 * A dealer with a required id and optional names, address, coordinates, air distance, contact
 * data, activities and offered services.
 */
package com.ixtatia.mbmobilesdk.network.generated.bffv3.models

import com.google.gson.annotations.SerializedName

/**
 * name and name2 are both optional strings. The lists default to null, not to an empty list, so a
 * missing key leaves them null.
 */
data class ApiDealer(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String? = null,
    @SerializedName("name2") val name2: String? = null,
    @SerializedName("address") val address: ApiDealerAddress? = null,
    @SerializedName("geoCoordinates") val geoCoordinates: ApiGeoCoordinates? = null,
    @SerializedName("airDistance") val airDistance: ApiAirDistance? = null,
    @SerializedName("contact") val contact: ApiDealerContact? = null,
    @SerializedName("activities") val activities: List<ApiActivity>? = null,
    @SerializedName("offeredServices") val offeredServices: List<ApiDealerOfferedService>? = null
)
