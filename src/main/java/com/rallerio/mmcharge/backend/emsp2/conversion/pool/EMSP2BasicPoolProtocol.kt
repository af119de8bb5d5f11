/*
 * Declares the read-only summary of a charging station pool: identity, location, names and
 * descriptions, counts, availability, images, provider, operator, type, taxes, contacts and power
 * data. EMSP2PoolWrapper implements it by reading an EMSP2Pool. Some of its values are fixed
 * rather than read from the pool.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2AddressGeoLocation
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2Availability
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2AvailableCount
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2ChargingSpeed
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2Contact
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2ContentProvider
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2CustomerFeedback
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2Image
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2LocalizedText
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2Operator
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2PoolType
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2Tax
import com.rallerio.mmcharge.backend.json.GenericEnum

/**
 * This interface describes the basic details of a charging station pool.
 */
interface EMSP2BasicPoolProtocol {
    val identifier: String
    val addressGeoLocation: EMSP2AddressGeoLocation
    val entryGeoLocations: List<EMSP2AddressGeoLocation>
    val localizedNames: List<EMSP2LocalizedText>
    val localizedDescriptions: List<EMSP2LocalizedText>
    val stationCount: EMSP2AvailableCount
    /**
     * Wrapped in GenericEnum, so the value may be present, missing, unmapped or unparseable, and
     * consumers must handle each case.
     */
    val availability: GenericEnum<EMSP2Availability>
    val evseCount : EMSP2AvailableCount
    /**
     * Nullable, so a pool may have no feedback at all.
     */
    val customerFeedback : EMSP2CustomerFeedback?
    val images : List<EMSP2Image>
    val contentProvider: EMSP2ContentProvider
    val operator: EMSP2Operator?
    val poolType: GenericEnum<EMSP2PoolType>
    val taxes: List<EMSP2Tax>
    val contacts: List<EMSP2Contact>
    val eqRecommended : Boolean
    val chargingSpeeds : List<GenericEnum<EMSP2ChargingSpeed>>
    /**
     * In EMSP2PoolWrapper, this holds one entry for each connector that reports a max power,
     * gathered across all stations and EVSEs. It can therefore contain duplicates, and it is empty
     * when no connector reports a value.
     */
    val maxPower: List<Int>
}
