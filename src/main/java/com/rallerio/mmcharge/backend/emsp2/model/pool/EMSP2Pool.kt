/*
 * Holds one pool record as an immutable data class whose properties mirror JSON keys, with Gson's
 * SerializedName renaming three of them: "id" to identifier, "isOpen" to openState and "access" to
 * accessType. Enum-typed values are wrapped in GenericEnum rather than stored as bare enums. Where
 * the constructor is called from Kotlin, omitted list properties default to empty lists, most
 * other optional ones to null, and openState and accessType to GenericEnum.Some wrapping their
 * Unknown constant. identifier, contentProvider, poolType, addressGeoLocation, stationCount,
 * evseCount, availability and eqRecommended have no default and must always be given.
 */
package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.google.gson.annotations.SerializedName
import com.rallerio.mmcharge.backend.emsp2.model.generic.EMSP2ChargeMode
import com.rallerio.mmcharge.backend.emspshared.model.EMSPSurrounding
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.backend.json.JsonObject

/**
 * Model of an EMSP2 pool.
 */
@JsonObject
data class EMSP2Pool(
        @SerializedName("id")
        val identifier: String,
        val timeZone: String? = null,
        val contentProvider: EMSP2ContentProvider,
        val operator: EMSP2Operator? = null,
        val poolType: GenericEnum<EMSP2PoolType>,
        val contacts: List<EMSP2Contact> = emptyList(),
        val addressGeoLocation: EMSP2AddressGeoLocation,
        val entryGeoLocations: List<EMSP2AddressGeoLocation> = emptyList(),
        val localizedNames: List<EMSP2LocalizedText> = emptyList(),
        val localizedDescriptions: List<EMSP2LocalizedText> = emptyList(),
        val stationCount: EMSP2AvailableCount,
        val customerFeedback: EMSP2CustomerFeedback? = null,
        val evseCount: EMSP2AvailableCount,
        val stations: List<EMSP2ReducedStation> = emptyList(),
        val images: List<EMSP2Image> = emptyList(),
        val surroundings: List<GenericEnum<EMSPSurrounding>> = emptyList(),
        val authenticationMethods: List<GenericEnum<EMSP2AuthenticationMethod>> = emptyList(),
        val availabilityStatistics: List<EMSP2AvailabilityStatistics> = emptyList(),
        val chargingModes: List<GenericEnum<EMSP2ChargeMode>> = emptyList(),
        val twentyFourSeven: Boolean? = null,
        @SerializedName("isOpen")
        val openState: GenericEnum<EMSP2OpenState> = GenericEnum.Some(EMSP2OpenState.Unknown),
        val openingTimeExceptions: List<EMSP2OpeningTimeException> = emptyList(),
        val regularOpeningTimes: List<EMSP2RegularOpeningTime> = emptyList(),
        val paymentMethods: List<GenericEnum<EMSP2PaymentMethod>> = emptyList(),
        val availability: GenericEnum<EMSP2Availability>,
        @SerializedName("access")
        val accessType: GenericEnum<EMSP2AccessType> = GenericEnum.Some(EMSP2AccessType.Unknown),
        val otherCapabilities: List<GenericEnum<EMSP2OtherCapability>> = emptyList(),
        val eqRecommended: Boolean
) {
    // The empty companion object gives other code a receiver, EMSP2Pool.Companion, for extension
    // functions such as factories called as EMSP2Pool.name().
    companion object
}
