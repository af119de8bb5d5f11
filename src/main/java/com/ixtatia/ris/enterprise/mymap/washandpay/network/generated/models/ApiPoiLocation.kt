package com.ixtatia.ris.enterprise.mymap.washandpay.network.generated.models

import com.google.gson.annotations.SerializedName

/**
 * Location
 */

data class ApiPoiLocation (

    @SerializedName("point")
    val point: ApiPoiLocationPoint? = null,

    @SerializedName("address")
    val address: ApiPoiLocationAddress? = null

)
