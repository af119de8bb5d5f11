package com.ixtatia.mystar.chargingstationsapi.generated.pools.models

import com.google.gson.annotations.SerializedName

/**
 * A charging pool without its stations.
 */
data class ApiPoolV2(
    @SerializedName("id")
    val id: kotlin.String,

    @SerializedName("contentProvider")
    val contentProvider: ApiContentProvider,

    @SerializedName("poolType")
    val poolType: ApiPoolType = ApiPoolType.UNKNOWN,

    @SerializedName("paymentMethods")
    val paymentMethods: kotlin.collections.List<ApiPaymentMethod> = arrayListOf(),

    @SerializedName("contacts")
    val contacts: kotlin.collections.List<ApiContact> = arrayListOf(),

    @SerializedName("addressGeoLocation")
    val addressGeoLocation: ApiAddressGeoLocation,

    @SerializedName("localizedNames")
    val localizedNames: kotlin.collections.List<ApiLocalizedName> = arrayListOf(),

    @SerializedName("localizedDescriptions")
    val localizedDescriptions: kotlin.collections.List<ApiLocalizedName> = arrayListOf(),

    @SerializedName("stationCount")
    val stationCount: ApiCount,

    @SerializedName("stationsSummary")
    val stationsSummary: kotlin.collections.List<ApiStationSummary> = arrayListOf(),

    @SerializedName("availability")
    val availability: ApiAvailability = ApiAvailability.NOT_AVAILABLE,

    @SerializedName("eqRecommended")
    val eqRecommended: kotlin.Boolean,

    @SerializedName("evseCount")
    val evseCount: ApiCount,

    @SerializedName("chargePower")
    val chargePower: kotlin.Int,

    @SerializedName("operator")
    val operator: ApiPoolOperator? = null,

    @SerializedName("features")
    val features: kotlin.collections.List<ApiPoolFeature>? = arrayListOf(),

    @SerializedName("customerFeedback")
    val customerFeedback: ApiCustomerFeedback? = null,

    @SerializedName("surroundings")
    val surroundings: kotlin.collections.List<ApiSurrounding>? = arrayListOf()
)
