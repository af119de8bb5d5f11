/*
 * Translates the parameter name of a command capability, as it arrives in the generated network
 * model, into the domain's CommandParameterName enum. The work is one stateless lookup in
 * mapToDomain. A null input is first folded into the network UNKNOWN constant, and then a when
 * expression picks the domain constant. Most branches pair constants of the same name, but a few
 * charge-schedule parameters drop their CHARGE_SCHEDULE_ prefix on the domain side. Anything
 * without a branch lands on the domain UNKNOWN.
 */
package com.ixtatia.mbmobilesdk.service.vehicleinfo.remotedata.mapper.apitodomain.capabilities

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiCommandCapabilitiesCommandsInnerParametersInner.ParameterName
import com.ixtatia.mbmobilesdk.network.rest.mapper.ApiToDomainMapper
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.CommandParameterName

/**
 * [ApiToDomainMapper] instance for converting from network model to domain model
 */
internal object CommandParameterNameMapper :
    ApiToDomainMapper<ParameterName?, CommandParameterName> {

    /**
     * The method never returns null and never throws for an unmatched value, so callers can map
     * every parameter of a capability list without filtering first. A parameter the domain cannot
     * name comes out as UNKNOWN instead of being dropped.
     */
    override fun mapToDomain(input: ParameterName?): CommandParameterName {
        // Replacing null with ParameterName.UNKNOWN lets one when expression handle both cases.
        // The network UNKNOWN has no branch of its own, so it falls to the else, e.g. null ->
        // ParameterName.UNKNOWN -> CommandParameterName.UNKNOWN.
        return when ((input ?: ParameterName.UNKNOWN)) {
            ParameterName.TIME_SELECTION -> CommandParameterName.TIME_SELECTION
            // CHARGE_PROGRAM and CHARGING_PROGRAM, mapped further down, are separate constants on
            // both sides and stay distinct here.
            ParameterName.CHARGE_PROGRAM -> CommandParameterName.CHARGE_PROGRAM
            ParameterName.MAX_SOC -> CommandParameterName.MAX_SOC
            ParameterName.AUTO_UNLOCK -> CommandParameterName.AUTO_UNLOCK
            ParameterName.LOCATION_BASED_CHARGING -> CommandParameterName.LOCATION_BASED_CHARGING
            ParameterName.WEEKLY_PROFILE -> CommandParameterName.WEEKLY_PROFILE
            ParameterName.ECO_CHARGING -> CommandParameterName.ECO_CHARGING
            ParameterName.DOORS -> CommandParameterName.DOORS
            ParameterName.HORN_REPEAT -> CommandParameterName.HORN_REPEAT
            ParameterName.HORN_TYPE -> CommandParameterName.HORN_TYPE
            ParameterName.LIGHT_TYPE -> CommandParameterName.LIGHT_TYPE
            ParameterName.SIGPOS_DURATION -> CommandParameterName.SIGPOS_DURATION
            ParameterName.SIGPOS_TYPE -> CommandParameterName.SIGPOS_TYPE
            ParameterName.THRESHOLD -> CommandParameterName.THRESHOLD
            ParameterName.ALERT_END_TIME -> CommandParameterName.ALERT_END_TIME
            ParameterName.TEMPERATURE_POINTS_TEMPERATURE -> CommandParameterName.TEMPERATURE_POINTS_TEMPERATURE
            ParameterName.TEMPERATURE_POINTS_ZONE -> CommandParameterName.TEMPERATURE_POINTS_ZONE
            ParameterName.WEEKLY_SET_HU_DAY -> CommandParameterName.WEEKLY_SET_HU_DAY
            ParameterName.WEEKLY_SET_HU_TIME -> CommandParameterName.WEEKLY_SET_HU_TIME
            ParameterName.DEPARTURE_TIME_MODE -> CommandParameterName.DEPARTURE_TIME_MODE
            ParameterName.DEPARTURE_TIME -> CommandParameterName.DEPARTURE_TIME
            ParameterName.FRONT_LEFT_SEAT -> CommandParameterName.FRONT_LEFT_SEAT
            ParameterName.FRONT_RIGHT_SEAT -> CommandParameterName.FRONT_RIGHT_SEAT
            ParameterName.REAR_LEFT_SEAT -> CommandParameterName.REAR_LEFT_SEAT
            ParameterName.REAR_RIGHT_SEAT -> CommandParameterName.REAR_RIGHT_SEAT
            ParameterName.TYPE -> CommandParameterName.TYPE
            ParameterName.PARAM_TIME_1 -> CommandParameterName.PARAM_TIME_1
            ParameterName.PARAM_TIME_2 -> CommandParameterName.PARAM_TIME_2
            ParameterName.PARAM_TIME_3 -> CommandParameterName.PARAM_TIME_3
            ParameterName.CLOCK_TIMER_CONFIGURE_ENTRY_DAYS -> CommandParameterName.CLOCK_TIMER_CONFIGURE_ENTRY_DAYS
            ParameterName.CLOCK_TIMER_CONFIGURE_ENTRY_ACTION -> CommandParameterName.CLOCK_TIMER_CONFIGURE_ENTRY_ACTION
            ParameterName.CLOCK_TIMER_CONFIGURE_ENTRY_END_TIME_HOUR -> CommandParameterName.CLOCK_TIMER_CONFIGURE_ENTRY_END_TIME_HOUR
            ParameterName.CLOCK_TIMER_CONFIGURE_ENTRY_END_TIME_MIN -> CommandParameterName.CLOCK_TIMER_CONFIGURE_ENTRY_END_TIME_MIN
            ParameterName.CLOCK_TIMER_CONFIGURE_ENTRY_START_TIME_HOUR -> CommandParameterName.CLOCK_TIMER_CONFIGURE_ENTRY_START_TIME_HOUR
            ParameterName.CLOCK_TIMER_CONFIGURE_ENTRY_START_TIME_MIN -> CommandParameterName.CLOCK_TIMER_CONFIGURE_ENTRY_START_TIME_MIN
            ParameterName.CLOCK_TIMER_CONFIGURE_ENTRY_TIMER_ID -> CommandParameterName.CLOCK_TIMER_CONFIGURE_ENTRY_TIMER_ID
            ParameterName.USER_PROFILE -> CommandParameterName.USER_PROFILE
            ParameterName.ACTION -> CommandParameterName.ACTION
            ParameterName.CHARGE_SCHEDULE_DURATION -> CommandParameterName.CHARGE_SCHEDULE_DURATION
            ParameterName.CHARGE_SCHEDULE_POWER -> CommandParameterName.CHARGE_SCHEDULE_POWER
            // This is kept apart from CHARGE_PROGRAM above and from DC_CHARGING_PROGRAM on the
            // next line, and each maps to its own domain constant.
            ParameterName.CHARGING_PROGRAM -> CommandParameterName.CHARGING_PROGRAM
            ParameterName.DC_CHARGING_PROGRAM -> CommandParameterName.DC_CHARGING_PROGRAM
            ParameterName.INLET_ID -> CommandParameterName.INLET_ID
            ParameterName.MIN_SOC -> CommandParameterName.MIN_SOC
            // Here the domain name drops the prefix: CHARGE_SCHEDULE_SCHEDULE_ID becomes
            // SCHEDULE_ID. Renaming either constant means this branch must be updated by hand.
            ParameterName.CHARGE_SCHEDULE_SCHEDULE_ID -> CommandParameterName.SCHEDULE_ID
            ParameterName.SOH_CALIBRATION_ACTIVATION -> CommandParameterName.SOH_CALIBRATION_ACTIVATION
            // This has the same prefix drop as the schedule id: CHARGE_SCHEDULE_START_TIME maps to
            // START_TIME. CHARGE_SCHEDULE_DURATION and CHARGE_SCHEDULE_POWER above keep their
            // prefix.
            ParameterName.CHARGE_SCHEDULE_START_TIME -> CommandParameterName.START_TIME
            ParameterName.TARGET_SOC -> CommandParameterName.TARGET_SOC
            ParameterName.TARGET_TIME -> CommandParameterName.TARGET_TIME
            // CHARGE_SCHEDULE_USE_CASE_ID becomes USE_CASE_ID, while CHARGE_SCHEDULE_OFFLINE_MODE
            // at the end keeps its prefix, so the renaming is decided per constant, not by a rule.
            ParameterName.CHARGE_SCHEDULE_USE_CASE_ID -> CommandParameterName.USE_CASE_ID
            ParameterName.TIME_PROFILE_DAYS -> CommandParameterName.TIME_PROFILE_DAYS
            ParameterName.HOUR -> CommandParameterName.HOUR
            ParameterName.MINUTE -> CommandParameterName.MINUTE
            ParameterName.ACTIVE -> CommandParameterName.ACTIVE
            ParameterName.APPLICATION_IDENTIFIER -> CommandParameterName.APPLICATION_IDENTIFIER
            ParameterName.IDENTIFIER -> CommandParameterName.IDENTIFIER
            ParameterName.SCHEDULE_TYPE -> CommandParameterName.SCHEDULE_TYPE
            ParameterName.ACTION_LIST_BATTERY_PRECOND -> CommandParameterName.ACTION_LIST_BATTERY_PRECOND
            ParameterName.ACTION_LIST_PRECOND -> CommandParameterName.ACTION_LIST_PRECOND
            ParameterName.ACTION_LIST_CHARGING -> CommandParameterName.ACTION_LIST_CHARGING
            ParameterName.PKG_ID -> CommandParameterName.PKG_ID
            ParameterName.RELEASE_PKG_ID -> CommandParameterName.RELEASE_PKG_ID
            ParameterName.SYNC_ZONES_TO_DRIVER -> CommandParameterName.SYNC_ZONES_TO_DRIVER
            ParameterName.CHARGING_LOCATION_ID -> CommandParameterName.CHARGING_LOCATION_ID
            ParameterName.BPT_REQUEST -> CommandParameterName.BPT_REQUEST
            ParameterName.EMERGENCY_POWER_SUPPLY -> CommandParameterName.EMERGENCY_POWER_SUPPLY
            ParameterName.ACTION_EVSE_PAIRING -> CommandParameterName.ACTION_EVSE_PAIRING
            // This is the last explicit branch. A constant added to the generated ParameterName
            // without its own line here still compiles and maps to UNKNOWN through the else below.
            ParameterName.CHARGE_SCHEDULE_OFFLINE_MODE -> CommandParameterName.CHARGE_SCHEDULE_OFFLINE_MODE
            else -> CommandParameterName.UNKNOWN
        }
    }
}
