/*
 * Describes a charging station as returned by the MBCX service, mapped to and from JSON by Gson
 * through the @SerializedName keys. The first six properties have no default and must be given
 * when the class is built in code; the rest are nullable and default to null.
 */
package com.ixtatia.mycar.wallbox.network.mbcx.generated.models

import com.google.gson.annotations.SerializedName

data class ApiChargingStationDetails(

    @SerializedName("activationStatus")
    val activationStatus: ActivationStatus,

    @SerializedName("chargingStationName")
    val chargingStationName: String,

    @SerializedName("cscsStationId")
    val cscsStationId: String,

    @SerializedName("evses")
    val evses: List<ApiCscsEvse>,

    @SerializedName("mbcxStationId")
    val mbcxStationId: Int,

    @SerializedName("pricingDetails")
    val pricingDetails: List<ApiChargingPrice>,

    @SerializedName("allowUpdateFirmwareAutomatically")
    val allowUpdateFirmwareAutomatically: Boolean? = null,

    @SerializedName("details")
    val details: ApiManufacturerDetails? = null,

    @SerializedName("identityCode")
    val identityCode: String? = null,

    @SerializedName("isConnected")
    val isConnected: Boolean? = null,

    @SerializedName("locationName")
    val locationName: String? = null,

    @SerializedName("online")
    val online: Boolean? = null,

    @SerializedName("sharedUser")
    val sharedUser: Boolean? = null
) {

    /**
     *
     * Values: ACTIVE,PENDING,INACTIVE
     */

    enum class ActivationStatus(val value: kotlin.String){

        @SerializedName("ACTIVE")
        ACTIVE("ACTIVE"),

        @SerializedName("PENDING")
        PENDING("PENDING"),

        @SerializedName("INACTIVE")
        INACTIVE("INACTIVE")
    }
}
