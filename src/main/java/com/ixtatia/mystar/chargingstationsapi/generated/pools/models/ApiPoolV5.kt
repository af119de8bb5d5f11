/*
 * Describes one charging pool as a Kotlin value that Gson maps to and from JSON. Each
 * @SerializedName fixes the JSON key for its property, so renaming a Kotlin property keeps the
 * wire format, while editing an annotation string changes which key is read or written. Nested
 * types such as ApiCount, ApiContentProvider and ApiCustomerFeedback hold sub-objects, and enums
 * such as ApiPoolType and ApiAvailability hold fixed choices.
 */
package com.ixtatia.mystar.chargingstationsapi.generated.pools.models

import com.google.gson.annotations.SerializedName

/**
 * Because this is a data class, equals, hashCode, toString and copy cover every constructor
 * property, so adding one changes equality. Defaults take effect when Kotlin code calls the
 * constructor and omits that argument. Properties declared nullable, such as timeZone, operator
 * and access, still need null checks by callers.
 */
data class ApiPoolV5(

    @SerializedName("id")
    val id: String,

    @SerializedName("contentProvider")
    val contentProvider: ApiContentProvider,

    @SerializedName("poolType")
    val poolType: ApiPoolType = ApiPoolType.UNKNOWN,

    @SerializedName("paymentMethods")
    val paymentMethods: List<ApiPaymentMethod> = arrayListOf(),

    @SerializedName("taxes")
    val taxes: List<ApiTaxType> = arrayListOf(),

    @SerializedName("contacts")
    val contacts: List<ApiContact> = arrayListOf(),

    @SerializedName("addressGeoLocation")
    val addressGeoLocation: ApiAddressGeoLocation,

    @SerializedName("entryGeoLocations")
    val entryGeoLocations: List<ApiAddressGeoLocation> = arrayListOf(),

    @SerializedName("localizedNames")
    val localizedNames: List<ApiLocalizedName> = arrayListOf(),

    @SerializedName("localizedDescriptions")
    val localizedDescriptions: List<ApiLocalizedName> = arrayListOf(),

    @SerializedName("stationCount")
    val stationCount: ApiCount,

    @SerializedName("stationsSummary")
    val stationsSummary: List<ApiStationSummary> = arrayListOf(),

    @SerializedName("availability")
    val availability: ApiAvailability = ApiAvailability.NOT_AVAILABLE,

    @SerializedName("eqRecommended")
    val eqRecommended: Boolean,

    @SerializedName("evseCount")
    val evseCount: ApiCount,

    @SerializedName("chargePower")
    val chargePower: Int,

    @SerializedName("chargeVoltage")
    val chargeVoltage: String,

    @SerializedName("timeZone")
    val timeZone: String? = null,

    @SerializedName("operator")
    val operator: ApiPoolOperator? = null,

    @SerializedName("locationPaymentMethods")
    val locationPaymentMethods: List<ApiPaymentMethod>? = arrayListOf(),

    @SerializedName("features")
    val features: List<ApiPoolFeature>? = arrayListOf(),

    @SerializedName("customerFeedback")
    val customerFeedback: ApiCustomerFeedback? = null,

    @SerializedName("unfilteredEvseCount")
    val unfilteredEvseCount: ApiCount? = null,

    @SerializedName("surroundings")
    val surroundings: List<ApiSurrounding>? = arrayListOf(),

    @SerializedName("authenticationMethods")
    val authenticationMethods: List<ApiAuthenticationMethod>? = arrayListOf(),

    @SerializedName("access")
    val access: ApiAccess? = ApiAccess.UNKNOWN

)
