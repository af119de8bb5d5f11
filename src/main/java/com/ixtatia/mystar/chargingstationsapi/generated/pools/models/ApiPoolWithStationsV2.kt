/*
 * Holds one charging pool and all of its stations as a Gson-mapped data class, where each
 * @SerializedName gives the JSON key for its property. Nested Api types carry the pool's contacts,
 * locations, names, opening times, payment options and statistics, and stations holds the station
 * list. Apart from the generated data class equality, copy and toString, its only behavior is the
 * nested ChargingModes enum, which gives the values allowed in chargingModes.
 */
package com.ixtatia.mystar.chargingstationsapi.generated.pools.models

import com.google.gson.annotations.SerializedName

/**
 * id, contentProvider, addressGeoLocation, stationCount, evseCount and eqRecommended have no
 * default and must always be passed. Every other property has a default, and each list default is
 * a fresh arrayListOf(), so instances never share one list. features and locationPaymentMethods
 * are nullable yet default to empty lists, so they are null only when null is passed in. These
 * defaults apply only when the constructor runs; a deserializer that fills fields without calling
 * it leaves absent keys null, even in non-null properties.
 */
data class ApiPoolWithStationsV2 (
    @SerializedName("id")
    val id: kotlin.String,
    @SerializedName("usePhysicalReference")
    val usePhysicalReference: kotlin.Boolean = false,
    @SerializedName("contentProvider")
    val contentProvider: ApiContentProvider,
    @SerializedName("poolType")
    val poolType: ApiPoolType = ApiPoolType.UNKNOWN,
    @SerializedName("contacts")
    val contacts: kotlin.collections.List<ApiContact> = arrayListOf(),
    @SerializedName("addressGeoLocation")
    val addressGeoLocation: ApiAddressGeoLocation,
    @SerializedName("entryGeoLocations")
    val entryGeoLocations: kotlin.collections.List<ApiAddressGeoLocation> = arrayListOf(),
    @SerializedName("localizedNames")
    val localizedNames: kotlin.collections.List<ApiLocalizedName> = arrayListOf(),
    @SerializedName("localizedDescriptions")
    val localizedDescriptions: kotlin.collections.List<ApiLocalizedName> = arrayListOf(),
    @SerializedName("stationCount")
    val stationCount: ApiCount,
    @SerializedName("evseCount")
    val evseCount: ApiCount,
    @SerializedName("stations")
    val stations: kotlin.collections.List<ApiStationV2> = arrayListOf(),
    @SerializedName("images")
    val images: kotlin.collections.List<ApiImage> = arrayListOf(),
    @SerializedName("surroundings")
    val surroundings: kotlin.collections.List<ApiSurrounding> = arrayListOf(),
    @SerializedName("authenticationMethods")
    val authenticationMethods: kotlin.collections.List<ApiAuthenticationMethod> = arrayListOf(),
    @SerializedName("availabilityStatistics")
    val availabilityStatistics: kotlin.collections.List<ApiAvailabilityStatistic> = arrayListOf(),
    @SerializedName("chargingModes")
    val chargingModes: kotlin.collections.List<ChargingModes> = arrayListOf(),
    @SerializedName("isOpen")
    val isOpen: ApiOpen = ApiOpen.UNKNOWN,
    @SerializedName("openingTimeExceptions")
    val openingTimeExceptions: kotlin.collections.List<ApiOpeningTimeException> = arrayListOf(),
    @SerializedName("regularOpeningTimes")
    val regularOpeningTimes: kotlin.collections.List<ApiRegularOpeningTime> = arrayListOf(),
    @SerializedName("paymentMethods")
    val paymentMethods: kotlin.collections.List<ApiPaymentMethod> = arrayListOf(),
    @SerializedName("availability")
    val availability: ApiAvailability = ApiAvailability.NOT_AVAILABLE,
    @SerializedName("access")
    val access: ApiAccess = ApiAccess.UNKNOWN,
    @SerializedName("eqRecommended")
    val eqRecommended: kotlin.Boolean,
    @SerializedName("otherCapabilities")
    val otherCapabilities: kotlin.collections.List<ApiCapability> = arrayListOf(),
    @SerializedName("timeZone")
    val timeZone: kotlin.String? = null,
    @SerializedName("operator")
    val operator: ApiPoolOperator? = null,
    @SerializedName("features")
    val features: kotlin.collections.List<ApiPoolFeature>? = arrayListOf(),
    @SerializedName("customerFeedback")
    val customerFeedback: ApiCustomerFeedback? = null,
    @SerializedName("twentyFourSeven")
    val twentyFourSeven: kotlin.Boolean? = null,
    @SerializedName("locationPaymentMethods")
    val locationPaymentMethods: kotlin.collections.List<ApiPaymentMethod>? = arrayListOf(),
    @SerializedName("dataOrigin")
    val dataOrigin: ApiPoolWithStationsV2DataOrigin? = null
) {
    /**
     * Charging modes supported at the pool.
     */
    @Suppress("EnumEntryName")
    enum class ChargingModes(private val value: String) {
        @SerializedName("AC1")
        AC1("AC1"),
        @SerializedName("AC3")
        AC3("AC3"),
        @SerializedName("DC")
        DC("DC");
        
        /**
         * Returns the string passed to the constructor, which matches the serialized name for
         * every entry; for example, AC3.getValue() gives "AC3".
         */
        fun getValue(): String = value
    };


}
