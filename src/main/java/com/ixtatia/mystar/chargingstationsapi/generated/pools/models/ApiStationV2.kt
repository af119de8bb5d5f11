package com.ixtatia.mystar.chargingstationsapi.generated.pools.models

import com.google.gson.annotations.SerializedName

/**
 * A station of a pool.
 */
data class ApiStationV2(
    @SerializedName("id")
    val id: kotlin.String,

    @SerializedName("localizedNames")
    val localizedNames: kotlin.collections.List<ApiLocalizedName> = arrayListOf(),

    @SerializedName("evse")
    val evse: kotlin.collections.List<ApiEvse> = arrayListOf(),

    @SerializedName("authenticationMethods")
    val authenticationMethods: kotlin.collections.List<ApiAuthenticationMethod>? = null,

    @SerializedName("paymentMethods")
    val paymentMethods: kotlin.collections.List<ApiPaymentMethod>? = null,

    @SerializedName("twentyFourSeven")
    val twentyFourSeven: kotlin.Boolean? = null,

    @SerializedName("availabilityStatistics")
    val availabilityStatistics: kotlin.collections.List<ApiAvailabilityStatistic>? = null,

    @SerializedName("regularOpeningTimes")
    val regularOpeningTimes: kotlin.collections.List<ApiRegularOpeningTime>? = null,

    @SerializedName("access")
    val access: ApiAccess? = null
)
