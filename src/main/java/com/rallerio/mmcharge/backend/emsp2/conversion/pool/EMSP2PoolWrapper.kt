/*
 * Adapts one EMSP2Pool to EMSP2BasicPoolProtocol, EMSP2BasicPoiProtocol and
 * EMSP2AdvancedStationProtocol at once, so the same pool feeds all three. Most properties are
 * getters that read the matching pool field on each access, and nothing is cached. Several values
 * are fixed instead: taxes, eMSP capabilities, driver groups, EVSEs and charging speeds are always
 * empty, and the plugin dependency is always NoDependency. The pool details and the max power list
 * are derived from the pool and its stations on every read.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2AccessType
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2AddressGeoLocation
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2AuthenticationMethod
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2Availability
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2AvailabilityStatistics
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2AvailableCount
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2ChargingSpeed
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2Contact
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2ContentProvider
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2CustomerFeedback
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2DriverGroup
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2EVSE
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2EmspCapability
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2Image
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2LocalizedText
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2OpenState
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2OpeningTimeException
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2Operator
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2OtherCapability
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2PaymentMethod
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2PluginDependency
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2Pool
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2PoolType
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2RegularOpeningTime
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2Tax
import com.rallerio.mmcharge.backend.emspshared.model.EMSPSurrounding
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.common.chargingStation.ChargingStationPool

/**
 * As a data class holding only the pool, two wrappers are equal exactly when their pools are
 * equal. The pool is private, so callers reach it only through the protocol properties.
 */
internal data class EMSP2PoolWrapper(
    private val pool : EMSP2Pool
) : EMSP2BasicPoolProtocol, EMSP2BasicPoiProtocol, EMSP2AdvancedStationProtocol {

    override val identifier: String
        get() = pool.identifier

    override val addressGeoLocation: EMSP2AddressGeoLocation
        get() = pool.addressGeoLocation

    override val entryGeoLocations: List<EMSP2AddressGeoLocation>
        get() = pool.entryGeoLocations

    override val localizedNames: List<EMSP2LocalizedText>
        get() = pool.localizedNames

    override val localizedDescriptions: List<EMSP2LocalizedText>
        get() = pool.localizedDescriptions

    override val stationCount: EMSP2AvailableCount
        get() = pool.stationCount

    override val availability: GenericEnum<EMSP2Availability>
        get() = pool.availability

    override val accessType: GenericEnum<EMSP2AccessType>
        get() = pool.accessType

    override val evseCount: EMSP2AvailableCount
        get() = pool.evseCount

    override val customerFeedback: EMSP2CustomerFeedback?
        get() = pool.customerFeedback

    override val images: List<EMSP2Image>
        get() = pool.images

    override val availabilityStatistics: List<EMSP2AvailabilityStatistics>
        get() = pool.availabilityStatistics

    override val surroundings: List<GenericEnum<EMSPSurrounding>>
        get() = pool.surroundings

    override val contentProvider: EMSP2ContentProvider
        get() = pool.contentProvider

    override val operator: EMSP2Operator?
        get() = pool.operator

    override val poolType: GenericEnum<EMSP2PoolType>
        get() = pool.poolType

    /**
     * Always empty here, whatever the pool contains, so consumers of the pool protocol get no
     * taxes from this wrapper.
     */
    override val taxes: List<EMSP2Tax>
        get() = emptyList()

    override val emspCapabilities: List<GenericEnum<EMSP2EmspCapability>>
        get() = emptyList()

    override val driverGroups: List<EMSP2DriverGroup>
        get() = emptyList()

    /**
     * No EVSEs are exposed at this level, even though maxPower below reads the EVSEs of each
     * station.
     */
    override val evses: List<EMSP2EVSE>
        get() = emptyList()

    /**
     * Builds a new Some wrapping NoDependency on every read, so this never reports Missing,
     * Unmapped or Unparseable.
     */
    override val pluginDependency: GenericEnum<EMSP2PluginDependency>
        get() = GenericEnum.Some(EMSP2PluginDependency.NoDependency)

    /**
     * Nullable and passed through unchanged, so a null in the pool stays null here.
     */
    override val twentyFourSeven: Boolean?
        get() = pool.twentyFourSeven

    override val openState: GenericEnum<EMSP2OpenState>
        get() = pool.openState

    override val contacts: List<EMSP2Contact>
        get() = pool.contacts

    override val regularOpeningTimes: List<EMSP2RegularOpeningTime>
        get() = pool.regularOpeningTimes

    override val openingTimeExceptions: List<EMSP2OpeningTimeException>
        get() = pool.openingTimeExceptions

    override val paymentMethods: List<GenericEnum<EMSP2PaymentMethod>>
        get() = pool.paymentMethods

    override val authenticationMethods: List<GenericEnum<EMSP2AuthenticationMethod>>
        get() = pool.authenticationMethods

    override val otherCapabilities: List<GenericEnum<EMSP2OtherCapability>>
        get() = pool.otherCapabilities

    /**
     * Calls asChargingStationPool on every access, so repeated reads rebuild the details; asPoi
     * reads this value once per call.
     */
    override val details: ChargingStationPool
        get() = pool.asChargingStationPool()

    override val eqRecommended: Boolean
        get() = pool.eqRecommended

    /**
     * Flattens stations into EVSEs and EVSEs into connectors, then keeps each non-null maxPower in
     * that order, without removing duplicates or sorting. For example, connectors reporting 22,
     * null and 22 give [22, 22], and a pool with no stations gives an empty list.
     */
    override val maxPower: List<Int>
        get() = pool.stations.flatMap { it.evses }.flatMap { it.connectors }.mapNotNull { it.maxPower }

    /**
     * Always empty, even though maxPower is derived from the connectors.
     */
    override val chargingSpeeds: List<GenericEnum<EMSP2ChargingSpeed>>
        get() = emptyList()
}
