/*
 * Translates the API's allowed-value enum for a command parameter into the domain AllowedEnums,
 * with one when branch for each constant it knows. A null input is replaced by the API's UNKNOWN
 * constant before matching, so the when always sees a non-null value. UNKNOWN, null and any API
 * constant without its own branch all end in AllowedEnums.UNKNOWN. Most branches keep the
 * constant's name; four rename it, which is one reason the mapping is written out by hand rather
 * than derived from names.
 */
package com.ixtatia.mbmobilesdk.service.vehicleinfo.remotedata.mapper.apitodomain.capabilities

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiCommandCapabilitiesCommandsInnerParametersInner
import com.ixtatia.mbmobilesdk.network.rest.mapper.ApiToDomainMapper
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.AllowedEnums

/**
 * Declared with a nullable input type, so a parameter whose allowed value is missing can be passed
 * in directly. The stateless singleton returns a non-null AllowedEnums for every input.
 */
object CommandParameterAllowedEnumsMapper :
    ApiToDomainMapper<ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums?, AllowedEnums> {

    override fun mapToDomain(input: ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums?): AllowedEnums {
        // The elvis operator sits in the when subject itself, so no local variable is needed. For
        // example, null becomes the API's UNKNOWN, matches none of the branches below and reaches
        // the else branch.
        return when (input ?: ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.UNKNOWN) {
            // NO_SELECTION is a value of its own and is kept apart from the null case. Null ends
            // as AllowedEnums.UNKNOWN, while NO_SELECTION keeps the domain constant NO_SELECTION,
            // so a caller can tell an explicit empty choice from a missing value.
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.NO_SELECTION ->
                AllowedEnums.NO_SELECTION
            // The numbered TIME constants are matched one by one, with no range or arithmetic. Any
            // further numbered constant in the API enum would have no branch and would come out as
            // UNKNOWN.
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.TIME_1 ->
                AllowedEnums.TIME_1
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.TIME_2 ->
                AllowedEnums.TIME_2
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.TIME_3 ->
                AllowedEnums.TIME_3
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.DEFAULT ->
                AllowedEnums.DEFAULT
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.INSTANT ->
                AllowedEnums.INSTANT
            // The renamed pairs start here. DEFAULT_CHARGEPROGRAM becomes DEFAULT_CHARGE_PROGRAM,
            // and the INSTANT, HOME and WORK charge-program branches below insert the same
            // underscore. Matching by name alone would not give these four results.
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.DEFAULT_CHARGEPROGRAM ->
                AllowedEnums.DEFAULT_CHARGE_PROGRAM
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.INSTANT_CHARGEPROGRAM ->
                AllowedEnums.INSTANT_CHARGE_PROGRAM
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.HOME_CHARGEPROGRAM ->
                AllowedEnums.HOME_CHARGE_PROGRAM
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.WORK_CHARGEPROGRAM ->
                AllowedEnums.WORK_CHARGE_PROGRAM
            // Every branch from here to the end maps to the domain constant with the identical
            // name. The four charge-program branches above are the only renames in this mapper.
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.TRUNK ->
                AllowedEnums.TRUNK
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.FUEL_FLAP ->
                AllowedEnums.FUEL_FLAP
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.CHARGE_FLAP ->
                AllowedEnums.CHARGE_FLAP
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.CHARGE_COUPLER ->
                AllowedEnums.CHARGE_COUPLER
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.HORN_OFF ->
                AllowedEnums.HORN_OFF
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.HORN_LOW_VOLUME ->
                AllowedEnums.HORN_LOW_VOLUME
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.HORN_HIGH_VOLUME ->
                AllowedEnums.HORN_HIGH_VOLUME
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.LIGHT_OFF ->
                AllowedEnums.LIGHT_OFF
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.DIPPED_HEAD_LIGHT ->
                AllowedEnums.DIPPED_HEAD_LIGHT
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.WARNING_LIGHT ->
                AllowedEnums.WARNING_LIGHT
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.LIGHT_ONLY ->
                AllowedEnums.LIGHT_ONLY
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.HORN_ONLY ->
                AllowedEnums.HORN_ONLY
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.LIGHT_AND_HORN ->
                AllowedEnums.LIGHT_AND_HORN
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.PANIC_ALARM ->
                AllowedEnums.PANIC_ALARM
            // The nine position constants (front, rear and REAR_2, each with left, right and
            // centre) each map to their own counterpart. No value stands for another, and none is
            // collapsed into a shared one.
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.FRONT_LEFT ->
                AllowedEnums.FRONT_LEFT
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.FRONT_RIGHT ->
                AllowedEnums.FRONT_RIGHT
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.FRONT_CENTER ->
                AllowedEnums.FRONT_CENTER
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.REAR_LEFT ->
                AllowedEnums.REAR_LEFT
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.REAR_RIGHT ->
                AllowedEnums.REAR_RIGHT
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.REAR_CENTER ->
                AllowedEnums.REAR_CENTER
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.REAR_2_LEFT ->
                AllowedEnums.REAR_2_LEFT
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.REAR_2_RIGHT ->
                AllowedEnums.REAR_2_RIGHT
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.REAR_2_CENTER ->
                AllowedEnums.REAR_2_CENTER
            // The seven weekday constants are mapped one by one into AllowedEnums rather than
            // through any date or time type, so the result stays a single AllowedEnums value like
            // every other branch.
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.MONDAY ->
                AllowedEnums.MONDAY
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.TUESDAY ->
                AllowedEnums.TUESDAY
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.WEDNESDAY ->
                AllowedEnums.WEDNESDAY
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.THURSDAY ->
                AllowedEnums.THURSDAY
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.FRIDAY ->
                AllowedEnums.FRIDAY
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.SATURDAY ->
                AllowedEnums.SATURDAY
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.SUNDAY ->
                AllowedEnums.SUNDAY
            // IMMEDIATE, DEPARTURE and NOW, and the departure variants below them, remain separate
            // constants. The mapper does not merge similar names, so a caller must compare against
            // the exact domain constant that matches the API value.
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.IMMEDIATE ->
                AllowedEnums.IMMEDIATE
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.DEPARTURE ->
                AllowedEnums.DEPARTURE
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.NOW ->
                AllowedEnums.NOW
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.DEPARTURE_WEEKLY ->
                AllowedEnums.DEPARTURE_WEEKLY
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.DISABLED ->
                AllowedEnums.DISABLED
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.SINGLE_DEPARTURE ->
                AllowedEnums.SINGLE_DEPARTURE
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.WEEKLY_DEPARTURE ->
                AllowedEnums.WEEKLY_DEPARTURE
            // These action values (activate, deactivate, delete, start, pause, resume, stop) map
            // name for name. The mapper does not check whether a given action makes sense for the
            // parameter it came with; it only translates the constant.
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.ACTIVATE ->
                AllowedEnums.ACTIVATE
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.DEACTIVATE ->
                AllowedEnums.DEACTIVATE
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.DELETE ->
                AllowedEnums.DELETE
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.START ->
                AllowedEnums.START
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.PAUSE ->
                AllowedEnums.PAUSE
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.RESUME ->
                AllowedEnums.RESUME
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.STOP ->
                AllowedEnums.STOP
            // The long run of charging-mode constants from here maps name for name. The mapper
            // does not group, rank or filter them; each API constant yields exactly its
            // counterpart.
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.STANDARD ->
                AllowedEnums.STANDARD
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.SILENT_ECO ->
                AllowedEnums.SILENT_ECO
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.ULTRAFAST ->
                AllowedEnums.ULTRAFAST
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.SMART_CHARGING ->
                AllowedEnums.SMART_CHARGING
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.MERCEDES_INTELLIGENT_CHARGING ->
                AllowedEnums.MERCEDES_INTELLIGENT_CHARGING
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.BETA_COMMUNITY_CHARGING ->
                AllowedEnums.BETA_COMMUNITY_CHARGING
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.SOLAR_CHARGING ->
                AllowedEnums.SOLAR_CHARGING
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.GREEN_CHARGING ->
                AllowedEnums.GREEN_CHARGING
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.EFFICIENT_CHARGING ->
                AllowedEnums.EFFICIENT_CHARGING
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.ECO_FRIENDLY_CHARGING ->
                AllowedEnums.ECO_FRIENDLY_CHARGING
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.SUSTAINABLE_CHARGING ->
                AllowedEnums.SUSTAINABLE_CHARGING
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.INTELLIGENT_CHARGING ->
                AllowedEnums.INTELLIGENT_CHARGING
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.WORKPLACE_CHARGING_PLAN ->
                AllowedEnums.WORKPLACE_CHARGING_PLAN
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.HOME_CHARGING_PLAN ->
                AllowedEnums.HOME_CHARGING_PLAN
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.FLEET_MANAGED_CHARGING ->
                AllowedEnums.FLEET_MANAGED_CHARGING
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.PRICE_OPTIMIZED_CHARGING ->
                AllowedEnums.PRICE_OPTIMIZED_CHARGING
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.BATTERY_FRIENDLY_CHARGING ->
                AllowedEnums.BATTERY_FRIENDLY_CHARGING
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.EXTERNAL_NOISE_OPTIMIZED_CHARGING ->
                AllowedEnums.EXTERNAL_NOISE_OPTIMIZED_CHARGING
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.VIDEO_WATCHING_OPTIMIZED_CHARGING ->
                AllowedEnums.VIDEO_WATCHING_OPTIMIZED_CHARGING
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.TIME_CONTROLLED_CHARGING ->
                AllowedEnums.TIME_CONTROLLED_CHARGING
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.PEAK_SHAVING_CHARGING ->
                AllowedEnums.PEAK_SHAVING_CHARGING
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.DYNAMIC_LOAD_BALANCED_CHARGING ->
                AllowedEnums.DYNAMIC_LOAD_BALANCED_CHARGING
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.BUSINESS_SPECIFIC_CHARGING ->
                AllowedEnums.BUSINESS_SPECIFIC_CHARGING
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.PREFERRED_CHARGING_TIMES ->
                AllowedEnums.PREFERRED_CHARGING_TIMES
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.ENPAL ->
                AllowedEnums.ENPAL
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.TIBBER ->
                AllowedEnums.TIBBER
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.THE_MOBILITY_HOUSE ->
                AllowedEnums.THE_MOBILITY_HOUSE
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.AWATTAR ->
                AllowedEnums.AWATTAR
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.TRONITY ->
                AllowedEnums.TRONITY
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.DPD ->
                AllowedEnums.DPD
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.DEUTSCHE_POST ->
                AllowedEnums.DEUTSCHE_POST
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.RECURRING ->
                AllowedEnums.RECURRING
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.NON_RECURRING ->
                AllowedEnums.NON_RECURRING
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.NON_RECURRING_AUTO_DELETE ->
                AllowedEnums.NON_RECURRING_AUTO_DELETE
            // Each of these NO_..._SELECTED constants keeps a domain constant of its own rather
            // than collapsing into NO_SELECTION or UNKNOWN. This lets a caller tell an explicit
            // "nothing chosen" for one particular parameter from a value the mapper did not
            // recognise.
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.NO_ACTION_SELECTED ->
                AllowedEnums.NO_ACTION_SELECTED
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.NO_DC_CHARGING_PROFILE_SELECTED ->
                AllowedEnums.NO_DC_CHARGING_PROFILE_SELECTED
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.NO_SOH_CALIBRATION_ACTIVATION_SELECTED ->
                AllowedEnums.NO_SOH_CALIBRATION_ACTIVATION_SELECTED
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.NO_USE_CASE_SELECTED ->
                AllowedEnums.NO_USE_CASE_SELECTED
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.PITSTOP ->
                AllowedEnums.PITSTOP
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.FAST_ECO_1 ->
                AllowedEnums.FAST_ECO_1
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.FAST_ECO_2 ->
                AllowedEnums.FAST_ECO_2
            // The offline-mode values form a group of three: none selected, off and on. The
            // emergency-power-supply group below follows the same shape, and each member maps to
            // its own domain constant.
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.NO_OFFLINE_MODE_SELECTED ->
                AllowedEnums.NO_OFFLINE_MODE_SELECTED
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.OFFLINE_MODE_OFF ->
                AllowedEnums.OFFLINE_MODE_OFF
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.OFFLINE_MODE_ON ->
                AllowedEnums.OFFLINE_MODE_ON
            // This group has four members: a none-selected value, a disabled value and two enabled
            // variants that differ only in their suffix. All four are kept distinct.
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.NO_BPT_REQUEST_SELECTED ->
                AllowedEnums.NO_BPT_REQUEST_SELECTED
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.BPT_REQUEST_V2_X_DISABLED ->
                AllowedEnums.BPT_REQUEST_V2_X_DISABLED
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.BPT_REQUEST_V2_X_EXTERNAL_CONTROL_ENABLED ->
                AllowedEnums.BPT_REQUEST_V2_X_EXTERNAL_CONTROL_ENABLED
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.BPT_REQUEST_V2_X_VEHICLE_CONTROL_ENABLED ->
                AllowedEnums.BPT_REQUEST_V2_X_VEHICLE_CONTROL_ENABLED
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.NO_EMERGENCY_POWER_SUPPLY_SELECTED ->
                AllowedEnums.NO_EMERGENCY_POWER_SUPPLY_SELECTED
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.EMERGENCY_POWER_SUPPLY_OFF ->
                AllowedEnums.EMERGENCY_POWER_SUPPLY_OFF
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.EMERGENCY_POWER_SUPPLY_ON ->
                AllowedEnums.EMERGENCY_POWER_SUPPLY_ON
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.NO_ACTION_EVSE_PAIRING_SELECTED ->
                AllowedEnums.NO_ACTION_EVSE_PAIRING_SELECTED
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.ACTION_EVSE_PAIRING_START ->
                AllowedEnums.ACTION_EVSE_PAIRING_START
            // This is the last explicit branch. Because of the else branch, a constant added later
            // to the generated API enum compiles without complaint and maps to
            // AllowedEnums.UNKNOWN until someone adds a branch for it.
            ApiCommandCapabilitiesCommandsInnerParametersInner.AllowedEnums.ACTION_EVSE_PAIRING_STOP ->
                AllowedEnums.ACTION_EVSE_PAIRING_STOP

            else -> AllowedEnums.UNKNOWN // UNKNOWN or NULL will be mapped to UNKNOWN
        }
    }
}
