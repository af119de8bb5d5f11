/*
 * Describes one vehicle in the information response: its vin, the services attached to it and two
 * optional contract identifiers, each mapped to its JSON key; services defaults to an empty list.
 */
package com.ixtatia.mystar.chargingstationsapi.generated.userfeedback.models

import com.google.gson.annotations.SerializedName

data class ApiV1GetInformation200ResponseVehicleIdentifier (

    @SerializedName("vin")
    val vin: kotlin.String,

    @SerializedName("services")
    val services: kotlin.collections.List<ApiV1GetInformation200ResponseVehicleIdentifierServicesInner> = arrayListOf(),

    @SerializedName("emspContractId")
    val emspContractId: kotlin.String? = null,

    @SerializedName("emaId")
    val emaId: kotlin.String? = null

)
