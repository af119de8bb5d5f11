/*
 * Converts the SDK's AllowedEnums value into the wrapper model's AllowedEnums, so code above the
 * wrapper works only with the model type. Nearly every SDK constant has a same-named model
 * constant and maps straight to it. A block of SDK constants with no model counterpart collapses
 * to UNKNOWN. The function has no other state or order requirements; it is a pure lookup called on
 * a single SDK value.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model

import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.AllowedEnums as SdkAllowedEnums

// SDK values without a counterpart in this model map to UNKNOWN.
fun SdkAllowedEnums.mapAllowedEnums(): AllowedEnums =
    when (this) {
        // Each one-to-one branch returns the model constant with exactly the same name as the SDK
        // constant; nothing is renamed or merged here.
        SdkAllowedEnums.NO_SELECTION -> AllowedEnums.NO_SELECTION
        SdkAllowedEnums.TIME_1 -> AllowedEnums.TIME_1
        SdkAllowedEnums.TIME_2 -> AllowedEnums.TIME_2
        SdkAllowedEnums.TIME_3 -> AllowedEnums.TIME_3
        SdkAllowedEnums.DEFAULT -> AllowedEnums.DEFAULT
        SdkAllowedEnums.INSTANT -> AllowedEnums.INSTANT
        SdkAllowedEnums.DEFAULT_CHARGE_PROGRAM -> AllowedEnums.DEFAULT_CHARGE_PROGRAM
        SdkAllowedEnums.INSTANT_CHARGE_PROGRAM -> AllowedEnums.INSTANT_CHARGE_PROGRAM
        SdkAllowedEnums.HOME_CHARGE_PROGRAM -> AllowedEnums.HOME_CHARGE_PROGRAM
        SdkAllowedEnums.WORK_CHARGE_PROGRAM -> AllowedEnums.WORK_CHARGE_PROGRAM
        // From here through the seat positions, the mapping stays one-to-one by name.
        SdkAllowedEnums.TRUNK -> AllowedEnums.TRUNK
        SdkAllowedEnums.FUEL_FLAP -> AllowedEnums.FUEL_FLAP
        SdkAllowedEnums.CHARGE_FLAP -> AllowedEnums.CHARGE_FLAP
        SdkAllowedEnums.CHARGE_COUPLER -> AllowedEnums.CHARGE_COUPLER
        SdkAllowedEnums.HORN_OFF -> AllowedEnums.HORN_OFF
        SdkAllowedEnums.HORN_LOW_VOLUME -> AllowedEnums.HORN_LOW_VOLUME
        SdkAllowedEnums.HORN_HIGH_VOLUME -> AllowedEnums.HORN_HIGH_VOLUME
        SdkAllowedEnums.LIGHT_OFF -> AllowedEnums.LIGHT_OFF
        SdkAllowedEnums.DIPPED_HEAD_LIGHT -> AllowedEnums.DIPPED_HEAD_LIGHT
        SdkAllowedEnums.WARNING_LIGHT -> AllowedEnums.WARNING_LIGHT
        SdkAllowedEnums.LIGHT_ONLY -> AllowedEnums.LIGHT_ONLY
        SdkAllowedEnums.HORN_ONLY -> AllowedEnums.HORN_ONLY
        SdkAllowedEnums.LIGHT_AND_HORN -> AllowedEnums.LIGHT_AND_HORN
        SdkAllowedEnums.PANIC_ALARM -> AllowedEnums.PANIC_ALARM
        SdkAllowedEnums.FRONT_LEFT -> AllowedEnums.FRONT_LEFT
        SdkAllowedEnums.FRONT_RIGHT -> AllowedEnums.FRONT_RIGHT
        SdkAllowedEnums.FRONT_CENTER -> AllowedEnums.FRONT_CENTER
        SdkAllowedEnums.REAR_LEFT -> AllowedEnums.REAR_LEFT
        SdkAllowedEnums.REAR_RIGHT -> AllowedEnums.REAR_RIGHT
        SdkAllowedEnums.REAR_CENTER -> AllowedEnums.REAR_CENTER
        SdkAllowedEnums.REAR_2_LEFT -> AllowedEnums.REAR_2_LEFT
        SdkAllowedEnums.REAR_2_RIGHT -> AllowedEnums.REAR_2_RIGHT
        SdkAllowedEnums.REAR_2_CENTER -> AllowedEnums.REAR_2_CENTER
        // The weekday constants map by name, so a day read from the SDK keeps its identity in the
        // model.
        SdkAllowedEnums.MONDAY -> AllowedEnums.MONDAY
        SdkAllowedEnums.TUESDAY -> AllowedEnums.TUESDAY
        SdkAllowedEnums.WEDNESDAY -> AllowedEnums.WEDNESDAY
        SdkAllowedEnums.THURSDAY -> AllowedEnums.THURSDAY
        SdkAllowedEnums.FRIDAY -> AllowedEnums.FRIDAY
        SdkAllowedEnums.SATURDAY -> AllowedEnums.SATURDAY
        SdkAllowedEnums.SUNDAY -> AllowedEnums.SUNDAY
        SdkAllowedEnums.IMMEDIATE -> AllowedEnums.IMMEDIATE
        SdkAllowedEnums.DEPARTURE -> AllowedEnums.DEPARTURE
        SdkAllowedEnums.NOW -> AllowedEnums.NOW
        SdkAllowedEnums.DEPARTURE_WEEKLY -> AllowedEnums.DEPARTURE_WEEKLY
        SdkAllowedEnums.DISABLED -> AllowedEnums.DISABLED
        SdkAllowedEnums.SINGLE_DEPARTURE -> AllowedEnums.SINGLE_DEPARTURE
        SdkAllowedEnums.WEEKLY_DEPARTURE -> AllowedEnums.WEEKLY_DEPARTURE
        SdkAllowedEnums.ACTIVATE -> AllowedEnums.ACTIVATE
        SdkAllowedEnums.DEACTIVATE -> AllowedEnums.DEACTIVATE
        SdkAllowedEnums.DELETE -> AllowedEnums.DELETE
        // The SDK's own UNKNOWN also lands on the model's UNKNOWN. Together with the grouped
        // branch below, this means a model UNKNOWN cannot tell callers whether the SDK reported
        // UNKNOWN or sent one of the unmapped constants. For example, both SdkAllowedEnums.UNKNOWN
        // and SdkAllowedEnums.PITSTOP produce AllowedEnums.UNKNOWN.
        SdkAllowedEnums.UNKNOWN -> AllowedEnums.UNKNOWN
        SdkAllowedEnums.START -> AllowedEnums.START
        SdkAllowedEnums.PAUSE -> AllowedEnums.PAUSE
        SdkAllowedEnums.RESUME -> AllowedEnums.RESUME
        SdkAllowedEnums.STOP -> AllowedEnums.STOP
        SdkAllowedEnums.STANDARD -> AllowedEnums.STANDARD
        SdkAllowedEnums.SILENT_ECO -> AllowedEnums.SILENT_ECO
        SdkAllowedEnums.ULTRAFAST -> AllowedEnums.ULTRAFAST
        SdkAllowedEnums.SMART_CHARGING -> AllowedEnums.SMART_CHARGING
        SdkAllowedEnums.MERCEDES_INTELLIGENT_CHARGING -> AllowedEnums.MERCEDES_INTELLIGENT_CHARGING
        SdkAllowedEnums.BETA_COMMUNITY_CHARGING -> AllowedEnums.BETA_COMMUNITY_CHARGING
        SdkAllowedEnums.SOLAR_CHARGING -> AllowedEnums.SOLAR_CHARGING
        SdkAllowedEnums.GREEN_CHARGING -> AllowedEnums.GREEN_CHARGING
        SdkAllowedEnums.EFFICIENT_CHARGING -> AllowedEnums.EFFICIENT_CHARGING
        SdkAllowedEnums.ECO_FRIENDLY_CHARGING -> AllowedEnums.ECO_FRIENDLY_CHARGING
        SdkAllowedEnums.SUSTAINABLE_CHARGING -> AllowedEnums.SUSTAINABLE_CHARGING
        SdkAllowedEnums.INTELLIGENT_CHARGING -> AllowedEnums.INTELLIGENT_CHARGING
        SdkAllowedEnums.WORKPLACE_CHARGING_PLAN -> AllowedEnums.WORKPLACE_CHARGING_PLAN
        SdkAllowedEnums.HOME_CHARGING_PLAN -> AllowedEnums.HOME_CHARGING_PLAN
        SdkAllowedEnums.FLEET_MANAGED_CHARGING -> AllowedEnums.FLEET_MANAGED_CHARGING
        SdkAllowedEnums.PRICE_OPTIMIZED_CHARGING -> AllowedEnums.PRICE_OPTIMIZED_CHARGING
        SdkAllowedEnums.BATTERY_FRIENDLY_CHARGING -> AllowedEnums.BATTERY_FRIENDLY_CHARGING
        SdkAllowedEnums.EXTERNAL_NOISE_OPTIMIZED_CHARGING -> AllowedEnums.EXTERNAL_NOISE_OPTIMIZED_CHARGING
        SdkAllowedEnums.VIDEO_WATCHING_OPTIMIZED_CHARGING -> AllowedEnums.VIDEO_WATCHING_OPTIMIZED_CHARGING
        SdkAllowedEnums.TIME_CONTROLLED_CHARGING -> AllowedEnums.TIME_CONTROLLED_CHARGING
        SdkAllowedEnums.PEAK_SHAVING_CHARGING -> AllowedEnums.PEAK_SHAVING_CHARGING
        SdkAllowedEnums.DYNAMIC_LOAD_BALANCED_CHARGING -> AllowedEnums.DYNAMIC_LOAD_BALANCED_CHARGING
        SdkAllowedEnums.BUSINESS_SPECIFIC_CHARGING -> AllowedEnums.BUSINESS_SPECIFIC_CHARGING
        SdkAllowedEnums.PREFERRED_CHARGING_TIMES -> AllowedEnums.PREFERRED_CHARGING_TIMES
        // These entries are also passed through by name, with no special handling.
        SdkAllowedEnums.ENPAL -> AllowedEnums.ENPAL
        SdkAllowedEnums.TIBBER -> AllowedEnums.TIBBER
        SdkAllowedEnums.THE_MOBILITY_HOUSE -> AllowedEnums.THE_MOBILITY_HOUSE
        SdkAllowedEnums.AWATTAR -> AllowedEnums.AWATTAR
        SdkAllowedEnums.TRONITY -> AllowedEnums.TRONITY
        SdkAllowedEnums.DPD -> AllowedEnums.DPD
        SdkAllowedEnums.DEUTSCHE_POST -> AllowedEnums.DEUTSCHE_POST
        // The three recurrence constants map one-to-one, so recurring, non-recurring and
        // auto-deleting non-recurring stay distinct after mapping.
        SdkAllowedEnums.RECURRING -> AllowedEnums.RECURRING
        SdkAllowedEnums.NON_RECURRING -> AllowedEnums.NON_RECURRING
        SdkAllowedEnums.NON_RECURRING_AUTO_DELETE -> AllowedEnums.NON_RECURRING_AUTO_DELETE
        // This multi-value branch lists the SDK constants that have no model constant and turns
        // all of them into UNKNOWN. To expose one of them to callers, add the constant to the
        // model enum, then move its entry out of this list into its own branch. Leaving it here as
        // well would create a duplicate condition that the second branch never reaches.
        SdkAllowedEnums.NO_ACTION_SELECTED,
        SdkAllowedEnums.NO_DC_CHARGING_PROFILE_SELECTED,
        SdkAllowedEnums.NO_SOH_CALIBRATION_ACTIVATION_SELECTED,
        SdkAllowedEnums.NO_USE_CASE_SELECTED,
        SdkAllowedEnums.PITSTOP,
        SdkAllowedEnums.FAST_ECO_1,
        SdkAllowedEnums.FAST_ECO_2,
        SdkAllowedEnums.NO_OFFLINE_MODE_SELECTED,
        SdkAllowedEnums.OFFLINE_MODE_OFF,
        SdkAllowedEnums.OFFLINE_MODE_ON,
        SdkAllowedEnums.NO_BPT_REQUEST_SELECTED,
        SdkAllowedEnums.BPT_REQUEST_V2_X_DISABLED,
        SdkAllowedEnums.BPT_REQUEST_V2_X_EXTERNAL_CONTROL_ENABLED,
        SdkAllowedEnums.BPT_REQUEST_V2_X_VEHICLE_CONTROL_ENABLED,
        SdkAllowedEnums.NO_EMERGENCY_POWER_SUPPLY_SELECTED,
        SdkAllowedEnums.EMERGENCY_POWER_SUPPLY_OFF,
        SdkAllowedEnums.EMERGENCY_POWER_SUPPLY_ON,
        SdkAllowedEnums.NO_ACTION_EVSE_PAIRING_SELECTED,
        SdkAllowedEnums.ACTION_EVSE_PAIRING_START,
        SdkAllowedEnums.ACTION_EVSE_PAIRING_STOP,
        -> AllowedEnums.UNKNOWN
    }
