/*
 * Holds one charging station's details as Gson decodes them from JSON, with each @SerializedName
 * giving the JSON key for its property. The first four properties have no default, while every
 * later one defaults to null, and activationStatus arrives as a string that is matched onto the
 * nested enum.
 */
package com.ixtatia.mycar.wallbox.network.cscs.generated.models

import com.google.gson.annotations.SerializedName

data class ApiGetChargingStationDetailsResponseV1 (

    @SerializedName("id")
    val id: kotlin.String,

    @SerializedName("chargingStationId")
    val chargingStationId: kotlin.String,

    @SerializedName("activationStatus")
    val activationStatus: ActivationStatus,

    @SerializedName("pricingDetails")
    val pricingDetails: kotlin.collections.List<ApiGetChargingPriceResponseV1>,

    @SerializedName("sharedUser")
    val sharedUser: kotlin.Boolean? = null,

    @SerializedName("details")
    val details: ApiManufacturerDetailsV1? = null,

    @SerializedName("locationName")
    val locationName: kotlin.String? = null,

    @SerializedName("evses")
    val evses: kotlin.collections.List<ApiChargingStationEvseV1>? = null,

    @SerializedName("online")
    val online: kotlin.Boolean? = null,

    @SerializedName("allowUpdateFirmwareAutomatically")
    val allowUpdateFirmwareAutomatically: kotlin.Boolean? = null

) {

    /**
    * Values: ACTIVE,PENDING,INACTIVE
    */
    enum class ActivationStatus(val value: kotlin.String){
        @SerializedName(value = "ACTIVE") ACTIVE("ACTIVE"),
        @SerializedName(value = "PENDING") PENDING("PENDING"),
        @SerializedName(value = "INACTIVE") INACTIVE("INACTIVE");
    }

}
