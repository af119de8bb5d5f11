/*
 * Translates the mobile SDK's command-parameter-name enum into the wrapper's CommandParameterName,
 * the type stored in CommandParameter.name. One stateless extension function matches every SDK
 * constant. Most pass through to the wrapper constant of the same name, while UNKNOWN and six
 * further SDK constants all become CommandParameterName.UNKNOWN.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model

import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.CommandParameterName as SdkCommandParameterName

/**
 * For example, SdkCommandParameterName.MAX_SOC.mapCommandParameterName() returns
 * CommandParameterName.MAX_SOC, while SdkCommandParameterName.BPT_REQUEST returns
 * CommandParameterName.UNKNOWN. The import alias exists because both enums are named
 * CommandParameterName.
 */
fun SdkCommandParameterName.mapCommandParameterName(): CommandParameterName {
    // Because this is a when expression without else, it must cover every SDK constant. A new SDK
    // constant fails compilation here instead of silently mapping to UNKNOWN, and branch order has
    // no effect because each constant appears once.
    return when(this) {
        SdkCommandParameterName.TIME_SELECTION -> CommandParameterName.TIME_SELECTION
        SdkCommandParameterName.CHARGE_PROGRAM -> CommandParameterName.CHARGE_PROGRAM
        SdkCommandParameterName.MAX_SOC -> CommandParameterName.MAX_SOC
        SdkCommandParameterName.WEEKDAY_TARIFF_RATE -> CommandParameterName.WEEKDAY_TARIFF_RATE
        SdkCommandParameterName.WEEKDAY_TARIFF_TIME -> CommandParameterName.WEEKDAY_TARIFF_TIME
        SdkCommandParameterName.AUTO_UNLOCK -> CommandParameterName.AUTO_UNLOCK
        SdkCommandParameterName.LOCATION_BASED_CHARGING -> CommandParameterName.LOCATION_BASED_CHARGING
        SdkCommandParameterName.WEEKLY_PROFILE -> CommandParameterName.WEEKLY_PROFILE
        SdkCommandParameterName.DOORS -> CommandParameterName.DOORS
        SdkCommandParameterName.HORN_REPEAT -> CommandParameterName.HORN_REPEAT
        SdkCommandParameterName.HORN_TYPE -> CommandParameterName.HORN_TYPE
        SdkCommandParameterName.LIGHT_TYPE -> CommandParameterName.LIGHT_TYPE
        SdkCommandParameterName.SIGPOS_DURATION -> CommandParameterName.SIGPOS_DURATION
        SdkCommandParameterName.SIGPOS_TYPE -> CommandParameterName.SIGPOS_TYPE
        SdkCommandParameterName.THRESHOLD -> CommandParameterName.THRESHOLD
        SdkCommandParameterName.ALERT_END_TIME -> CommandParameterName.ALERT_END_TIME
        SdkCommandParameterName.TEMPERATURE_POINTS_TEMPERATURE -> CommandParameterName.TEMPERATURE_POINTS_TEMPERATURE
        SdkCommandParameterName.TEMPERATURE_POINTS_ZONE -> CommandParameterName.TEMPERATURE_POINTS_ZONE
        SdkCommandParameterName.WEEKLY_SET_HU_DAY -> CommandParameterName.WEEKLY_SET_HU_DAY
        SdkCommandParameterName.WEEKLY_SET_HU_TIME -> CommandParameterName.WEEKLY_SET_HU_TIME
        SdkCommandParameterName.DEPARTURE_TIME_MODE -> CommandParameterName.DEPARTURE_TIME_MODE
        SdkCommandParameterName.DEPARTURE_TIME -> CommandParameterName.DEPARTURE_TIME
        SdkCommandParameterName.FRONT_LEFT_SEAT -> CommandParameterName.FRONT_LEFT_SEAT
        SdkCommandParameterName.FRONT_RIGHT_SEAT -> CommandParameterName.FRONT_RIGHT_SEAT
        SdkCommandParameterName.REAR_LEFT_SEAT -> CommandParameterName.REAR_LEFT_SEAT
        SdkCommandParameterName.REAR_RIGHT_SEAT -> CommandParameterName.REAR_RIGHT_SEAT
        SdkCommandParameterName.TYPE -> CommandParameterName.TYPE
        // The three time parameters keep their numbering on both sides. The compiler checks only
        // that every source constant is covered, not which target it reaches, so swapping targets
        // here would silently move values between slots.
        SdkCommandParameterName.PARAM_TIME_1 -> CommandParameterName.PARAM_TIME_1
        SdkCommandParameterName.PARAM_TIME_2 -> CommandParameterName.PARAM_TIME_2
        SdkCommandParameterName.PARAM_TIME_3 -> CommandParameterName.PARAM_TIME_3
        SdkCommandParameterName.ECO_CHARGING -> CommandParameterName.ECO_CHARGING
        // Each clock-timer field, including start and end hour and minute, keeps its own wrapper
        // constant, so the separate values stay distinguishable after mapping.
        SdkCommandParameterName.CLOCK_TIMER_CONFIGURE_ENTRY_DAYS -> CommandParameterName.CLOCK_TIMER_CONFIGURE_ENTRY_DAYS
        SdkCommandParameterName.CLOCK_TIMER_CONFIGURE_ENTRY_ACTION -> CommandParameterName.CLOCK_TIMER_CONFIGURE_ENTRY_ACTION
        SdkCommandParameterName.CLOCK_TIMER_CONFIGURE_ENTRY_END_TIME_HOUR -> CommandParameterName.CLOCK_TIMER_CONFIGURE_ENTRY_END_TIME_HOUR
        SdkCommandParameterName.CLOCK_TIMER_CONFIGURE_ENTRY_END_TIME_MIN -> CommandParameterName.CLOCK_TIMER_CONFIGURE_ENTRY_END_TIME_MIN
        SdkCommandParameterName.CLOCK_TIMER_CONFIGURE_ENTRY_START_TIME_HOUR -> CommandParameterName.CLOCK_TIMER_CONFIGURE_ENTRY_START_TIME_HOUR
        SdkCommandParameterName.CLOCK_TIMER_CONFIGURE_ENTRY_START_TIME_MIN -> CommandParameterName.CLOCK_TIMER_CONFIGURE_ENTRY_START_TIME_MIN
        SdkCommandParameterName.CLOCK_TIMER_CONFIGURE_ENTRY_TIMER_ID -> CommandParameterName.CLOCK_TIMER_CONFIGURE_ENTRY_TIMER_ID
        SdkCommandParameterName.USER_PROFILE -> CommandParameterName.USER_PROFILE
        SdkCommandParameterName.ACTION -> CommandParameterName.ACTION
        SdkCommandParameterName.CHARGE_SCHEDULE_DURATION -> CommandParameterName.CHARGE_SCHEDULE_DURATION
        SdkCommandParameterName.CHARGE_SCHEDULE_POWER -> CommandParameterName.CHARGE_SCHEDULE_POWER
        SdkCommandParameterName.CHARGING_PROGRAM -> CommandParameterName.CHARGING_PROGRAM
        SdkCommandParameterName.DC_CHARGING_PROGRAM -> CommandParameterName.DC_CHARGING_PROGRAM
        SdkCommandParameterName.INLET_ID -> CommandParameterName.INLET_ID
        SdkCommandParameterName.MIN_SOC -> CommandParameterName.MIN_SOC
        SdkCommandParameterName.SCHEDULE_ID -> CommandParameterName.SCHEDULE_ID
        SdkCommandParameterName.SOH_CALIBRATION_ACTIVATION -> CommandParameterName.SOH_CALIBRATION_ACTIVATION
        SdkCommandParameterName.START_TIME -> CommandParameterName.START_TIME
        SdkCommandParameterName.TARGET_SOC -> CommandParameterName.TARGET_SOC
        SdkCommandParameterName.TARGET_TIME -> CommandParameterName.TARGET_TIME
        SdkCommandParameterName.USE_CASE_ID -> CommandParameterName.USE_CASE_ID
        SdkCommandParameterName.TIME_PROFILE_DAYS -> CommandParameterName.TIME_PROFILE_DAYS
        // HOUR and MINUTE are separate from the clock-timer hour and minute constants above, and
        // each maps only to its own same-named wrapper value.
        SdkCommandParameterName.HOUR -> CommandParameterName.HOUR
        SdkCommandParameterName.MINUTE -> CommandParameterName.MINUTE
        SdkCommandParameterName.ACTIVE -> CommandParameterName.ACTIVE
        SdkCommandParameterName.APPLICATION_IDENTIFIER -> CommandParameterName.APPLICATION_IDENTIFIER
        SdkCommandParameterName.IDENTIFIER -> CommandParameterName.IDENTIFIER
        SdkCommandParameterName.SCHEDULE_TYPE -> CommandParameterName.SCHEDULE_TYPE
        // The three action-list variants stay distinct after mapping, and merging their targets
        // would make them indistinguishable to callers.
        SdkCommandParameterName.ACTION_LIST_BATTERY_PRECOND -> CommandParameterName.ACTION_LIST_BATTERY_PRECOND
        SdkCommandParameterName.ACTION_LIST_PRECOND -> CommandParameterName.ACTION_LIST_PRECOND
        SdkCommandParameterName.ACTION_LIST_CHARGING -> CommandParameterName.ACTION_LIST_CHARGING
        SdkCommandParameterName.PKG_ID -> CommandParameterName.PKG_ID
        SdkCommandParameterName.RELEASE_PKG_ID -> CommandParameterName.RELEASE_PKG_ID

        // Seven SDK constants land here, so CommandParameterName.UNKNOWN can stand for a true
        // unknown or for any of the six named ones below, and a caller receiving UNKNOWN cannot
        // tell which. Moving one out of this group needs its own branch and a wrapper constant to
        // return.
        SdkCommandParameterName.UNKNOWN
            , SdkCommandParameterName.SYNC_ZONES_TO_DRIVER
            , SdkCommandParameterName.CHARGING_LOCATION_ID
            , SdkCommandParameterName.ACTION_EVSE_PAIRING
            , SdkCommandParameterName.CHARGE_SCHEDULE_OFFLINE_MODE
            , SdkCommandParameterName.EMERGENCY_POWER_SUPPLY
            , SdkCommandParameterName.BPT_REQUEST -> CommandParameterName.UNKNOWN
    }
}
