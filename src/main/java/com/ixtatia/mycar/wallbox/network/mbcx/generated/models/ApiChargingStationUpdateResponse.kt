package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

/**
 * Charging Station Update Response
 * @param cscsStationId Station identifier
 * @param identityCode Identity code of the station
 */

data class ApiChargingStationUpdateResponse (

    @SerializedName("chargingStationName")
    val chargingStationName: kotlin.String,

    @SerializedName("cscsStationId")
    val cscsStationId: kotlin.String,

    @SerializedName("mbcxStationId")
    val mbcxStationId: kotlin.Int,

    @SerializedName("pricingDetails")
    val pricingDetails: kotlin.collections.List<ApiChargingPrice>,

    @SerializedName("allowUpdateFirmwareAutomatically")
    val allowUpdateFirmwareAutomatically: kotlin.Boolean? = null,

    @SerializedName("identityCode")
    val identityCode: kotlin.String? = null,

    @SerializedName("locationDetails")
    val locationDetails: ApiLocation? = null,

    @SerializedName("locationName")
    val locationName: kotlin.String? = null,

    @SerializedName("online")
    val online: kotlin.Boolean? = null

)
