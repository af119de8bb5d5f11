/*
 * Lists the use cases of a charging schedule as a domain enum in which each constant carries an
 * explicit integer id through IndexedEnum. The ids are sparse: 0–2, 10–27, 100–104, 200–201 and
 * 250–254, plus UNKNOWN at -1. The companion object is a GettableById built from these constants
 * and UNKNOWN.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.charging.schedule

import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableById
import com.ixtatia.mbmobilesdk.network.socket.mapper.IndexedEnum

/**
 * Domain value of the vehicle attribute that the backend sends as ChargingScheduleUseCaseId.
 */
public enum class ChargingScheduleUseCaseId(override val id: Int) : IndexedEnum {
    /**
     * Ids are set by hand, not taken from ordinal, so adding or moving a constant does not change
     * any other constant's id.
     */
    SMART_CHARGING(0),
    MERCEDES_INTELLIGENT_CHARGING(1),
    BETA_COMMUNITY_CHARGING(2),
    SOLAR_CHARGING(10),
    GREEN_CHARGING(11),
    EFFICIENT_CHARGING(12),
    ECO_FRIENDLY_CHARGING(13),
    SUSTAINABLE_CHARGING(14),
    INTELLIGENT_CHARGING(15),
    WORKPLACE_CHARGING_PLAN(16),
    HOME_CHARGING_PLAN(17),
    FLEET_MANAGED_CHARGING(18),
    PRICE_OPTIMIZED_CHARGING(19),
    BATTERY_FRIENDLY_CHARGING(20),
    EXTERNAL_NOISE_OPTIMIZED_CHARGING(21),
    VIDEO_WATCHING_OPTIMIZED_CHARGING(22),
    TIME_CONTROLLED_CHARGING(23),
    PEAK_SHAVING_CHARGING(24),
    DYNAMIC_LOAD_BALANCED_CHARGING(25),
    BUSINESS_SPECIFIC_CHARGING(26),
    PREFERRED_CHARGING_TIMES(27),
    ENPAL(100),
    TIBBER(101),
    THE_MOBILITY_HOUSE(102),
    AWATTAR(103),
    TRONITY(104),
    DPD(200),
    DEUTSCHE_POST(201),
    HACKATHON(250),
    SANDBOX_MODE(251),
    DEVELOPER_MODE(252),
    TEST_MODE(253),
    DEBUG_MODE(254),
    /**
     * -1 lies below every other id, and this constant is the one handed to the companion beside
     * entries.
     */
    UNKNOWN(-1);

    /**
     * entries holds the constants in declaration order, UNKNOWN last.
     */
    public companion object : GettableById<ChargingScheduleUseCaseId>(entries, UNKNOWN)
}
