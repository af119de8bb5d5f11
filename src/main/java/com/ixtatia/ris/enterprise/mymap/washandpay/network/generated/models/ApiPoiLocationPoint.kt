/*
 * Holds a coordinate pair read by Gson; both values may be null, and the constructor takes lng
 * before lat.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models

import com.google.gson.annotations.SerializedName

data class ApiPoiLocationPoint (

    @SerializedName("lng")
    val lng: kotlin.Double? = null,

    @SerializedName("lat")
    val lat: kotlin.Double? = null

)
