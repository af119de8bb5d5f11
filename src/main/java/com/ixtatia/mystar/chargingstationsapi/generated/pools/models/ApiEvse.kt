package com.ixtatia.mystar.chargingstationsapi.generated.pools.models

import com.google.gson.annotations.SerializedName

/**
 * An EVSE (charging point) of a station.
 */
data class ApiEvse(
    @SerializedName("emspEvseId")
    val emspEvseId: kotlin.String,

    @SerializedName("cpoId")
    val cpoId: kotlin.String,

    @SerializedName("availability")
    val availability: ApiAvailability = ApiAvailability.UNKNOWN,

    @SerializedName("connectors")
    val connectors: kotlin.collections.List<ApiConnector> = arrayListOf(),

    @SerializedName("evsePaymentMethods")
    val evsePaymentMethods: kotlin.collections.List<ApiPaymentMethod>? = null,

    @SerializedName("physicalReference")
    val physicalReference: kotlin.String? = null,

    @SerializedName("access")
    val access: ApiAccess? = null
)
