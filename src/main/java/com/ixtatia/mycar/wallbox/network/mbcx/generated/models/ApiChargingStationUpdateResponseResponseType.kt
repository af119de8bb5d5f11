/*
 * Gson-mapped wrapper pairing an optional station update result with a tracking id, each left null
 * when the JSON omits it.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

data class ApiChargingStationUpdateResponseResponseType (

    @SerializedName("data")
    val data: ApiChargingStationUpdateResponse? = null,

    @SerializedName("trackingId")
    val trackingId: kotlin.String? = null

)
