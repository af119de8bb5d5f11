/*
 * Declares the read-only properties that only the full pool answer gives about its stations, which
 * wrappers expose beside the reduced fields. Each enum-valued field is a GenericEnum, whose Some
 * case holds a known constant; the converters shown treat every other case as unknown. Lists may
 * be empty.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2AccessType
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2AuthenticationMethod
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2AvailabilityStatistics
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2Contact
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2DriverGroup
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2EVSE
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2EmspCapability
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2OpenState
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2OpeningTimeException
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2OtherCapability
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2PaymentMethod
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2PluginDependency
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2RegularOpeningTime
import com.rallerio.mmcharge.backend.emspshared.model.EMSPSurrounding
import com.rallerio.mmcharge.backend.json.GenericEnum

/**
 * What only the full pool answer tells about its stations: access, opening times, payment,
 * authentication and the charge points.
 */
interface EMSP2AdvancedStationProtocol {
    val accessType: GenericEnum<EMSP2AccessType>
    val availabilityStatistics: List<EMSP2AvailabilityStatistics>
    /**
     * Each entry is its own GenericEnum, so one unknown surrounding leaves the others readable.
     */
    val surroundings: List<GenericEnum<EMSPSurrounding>>
    val emspCapabilities: List<GenericEnum<EMSP2EmspCapability>>
    val driverGroups: List<EMSP2DriverGroup>
    val evses: List<EMSP2EVSE>
    val pluginDependency: GenericEnum<EMSP2PluginDependency>
    /**
     * Null means the answer gave neither true nor false.
     */
    val twentyFourSeven: Boolean?
    val openState: GenericEnum<EMSP2OpenState>
    val contacts: List<EMSP2Contact>
    val regularOpeningTimes: List<EMSP2RegularOpeningTime>
    val openingTimeExceptions: List<EMSP2OpeningTimeException>
    val paymentMethods: List<GenericEnum<EMSP2PaymentMethod>>
    val authenticationMethods: List<GenericEnum<EMSP2AuthenticationMethod>>
    val otherCapabilities: List<GenericEnum<EMSP2OtherCapability>>
}
