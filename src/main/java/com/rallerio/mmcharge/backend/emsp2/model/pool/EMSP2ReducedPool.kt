/*
 * Holds a reduced pool record as an immutable data class whose fields mirror a JSON payload,
 * nesting location, count, summary, contact and feedback objects, with enum-valued fields wrapped
 * in GenericEnum.
 */
package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.google.gson.annotations.SerializedName
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.backend.json.JsonObject

/**
 * SerializedName binds the JSON key id to identifier while the other fields keep their own names;
 * Kotlin callers may omit the nullable and list fields, which default to null or an empty list.
 */
@JsonObject
data class EMSP2ReducedPool(
    @SerializedName("id") val identifier: String,
    val timeZone: String? = null,
    val contentProvider: EMSP2ContentProvider,
    val operator: EMSP2Operator? = null,
    val poolType: GenericEnum<EMSP2PoolType>,
    val taxes: List<EMSP2Tax> = emptyList(),
    val contacts: List<EMSP2Contact> = emptyList(),
    val addressGeoLocation: EMSP2AddressGeoLocation,
    val entryGeoLocations: List<EMSP2AddressGeoLocation> = emptyList(),
    val localizedNames: List<EMSP2LocalizedText> = emptyList(),
    val localizedDescriptions: List<EMSP2LocalizedText> = emptyList(),
    val stationCount: EMSP2AvailableCount,
    val stationsSummary: List<EMSP2StationSummary> = emptyList(),
    val availability: GenericEnum<EMSP2Availability>,
    val evseCount: EMSP2AvailableCount,
    val customerFeedback: EMSP2CustomerFeedback? = null,
    val eqRecommended: Boolean
) {
    /**
     * Left empty so extension members can be declared on EMSP2ReducedPool.Companion.
     */
    companion object
}
