/*
 * Translates the API's command-name enum into the domain CommandName enum through a single when,
 * with one branch for each constant it knows. A null input is first replaced by the API's UNKNOWN
 * constant, so the when always matches a non-null value, and every case without its own branch
 * falls to the else branch. The mapper holds no state; each call depends only on its argument.
 */
package com.ixtatia.mbmobilesdk.service.vehicleinfo.remotedata.mapper.apitodomain.capabilities

import com.ixtatia.mbmobilesdk.network.generated.bff.models.ApiCommandCapabilitiesCommandsInner
import com.ixtatia.mbmobilesdk.network.rest.mapper.ApiToDomainMapper
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.CommandName

/**
 * A singleton implementing ApiToDomainMapper with a nullable input type, so a caller can pass a
 * missing command name straight in without checking it first.
 */
object CommandNameMapper :
    ApiToDomainMapper<ApiCommandCapabilitiesCommandsInner.CommandName?, CommandName> {

    /**
     * Returns a non-null CommandName for every input. Each branch below pairs one API constant
     * with one domain constant, and the names on the two sides mostly match.
     */
    override fun mapToDomain(input: ApiCommandCapabilitiesCommandsInner.CommandName?): CommandName {
        // Folding null into UNKNOWN here means the when needs no null branch. For example, a
        // command entry with no name gives null, which becomes UNKNOWN and then reaches the else
        // branch.
        val _input = input ?: ApiCommandCapabilitiesCommandsInner.CommandName.UNKNOWN
        return when (_input) {
            ApiCommandCapabilitiesCommandsInner.CommandName.AUXHEAT_CONFIGURE -> CommandName.AUXHEAT_CONFIGURE
            ApiCommandCapabilitiesCommandsInner.CommandName.AUXHEAT_START -> CommandName.AUXHEAT_START
            ApiCommandCapabilitiesCommandsInner.CommandName.AUXHEAT_STOP -> CommandName.AUXHEAT_STOP
            ApiCommandCapabilitiesCommandsInner.CommandName.BATTERY_CHARGE_PROGRAM_CONFIGURE -> CommandName.BATTERY_CHARGE_PROGRAM_CONFIGURE
            ApiCommandCapabilitiesCommandsInner.CommandName.BATTERY_MAX_SOC_CONFIGURE -> CommandName.BATTERY_MAX_SOC_CONFIGURE
            ApiCommandCapabilitiesCommandsInner.CommandName.CHARGE_COUPLER_STOP -> CommandName.CHARGE_COUPLER_STOP
            ApiCommandCapabilitiesCommandsInner.CommandName.CHARGE_PROGRAM_CONFIGURE -> CommandName.CHARGE_PROGRAM_CONFIGURE
            ApiCommandCapabilitiesCommandsInner.CommandName.CHARGING_CLOCK_TIMER_CONFIGURE -> CommandName.CHARGING_CLOCK_TIMER_CONFIGURE
            ApiCommandCapabilitiesCommandsInner.CommandName.CHILDPRESENCEDETECTION_DEACTIVATEALARM ->
                CommandName.CHILDPRESENCEDETECTION_DEACTIVATEALARM
            ApiCommandCapabilitiesCommandsInner.CommandName.DOORS_LOCK -> CommandName.DOORS_LOCK
            ApiCommandCapabilitiesCommandsInner.CommandName.DOORS_UNLOCK -> CommandName.DOORS_UNLOCK
            ApiCommandCapabilitiesCommandsInner.CommandName.ENGINE_START -> CommandName.ENGINE_START
            ApiCommandCapabilitiesCommandsInner.CommandName.ENGINE_STOP -> CommandName.ENGINE_STOP
            ApiCommandCapabilitiesCommandsInner.CommandName.REMOTE_UPDATE_START -> CommandName.REMOTE_UPDATE_START
            ApiCommandCapabilitiesCommandsInner.CommandName.SIGPOS_START -> CommandName.SIGPOS_START
            ApiCommandCapabilitiesCommandsInner.CommandName.SPEEDALERT_START -> CommandName.SPEEDALERT_START
            ApiCommandCapabilitiesCommandsInner.CommandName.SPEEDALERT_STOP -> CommandName.SPEEDALERT_STOP
            ApiCommandCapabilitiesCommandsInner.CommandName.SUNROOF_CLOSE -> CommandName.SUNROOF_CLOSE
            ApiCommandCapabilitiesCommandsInner.CommandName.SUNROOF_LIFT -> CommandName.SUNROOF_LIFT
            ApiCommandCapabilitiesCommandsInner.CommandName.SUNROOF_OPEN -> CommandName.SUNROOF_OPEN
            ApiCommandCapabilitiesCommandsInner.CommandName.TEMPERATURE_CONFIGURE -> CommandName.TEMPERATURE_CONFIGURE
            // The names differ here. The API's THEFTALARM_SELECT_DAMAGEDETECTION becomes
            // THEFTALARM_SELECT_DAMAGE_DETECTION, and the DESELECT pair below is renamed the same
            // way. A lookup of the domain constant by the API constant's name would therefore not
            // find these two, which is why each pair is written out as its own branch.
            ApiCommandCapabilitiesCommandsInner.CommandName.THEFTALARM_SELECT_DAMAGEDETECTION -> CommandName.THEFTALARM_SELECT_DAMAGE_DETECTION
            ApiCommandCapabilitiesCommandsInner.CommandName.THEFTALARM_DESELECT_DAMAGEDETECTION -> CommandName.THEFTALARM_DESELECT_DAMAGE_DETECTION
            ApiCommandCapabilitiesCommandsInner.CommandName.THEFTALARM_DESELECT_PICTURE_TAKING -> CommandName.THEFTALARM_DESELECT_PICTURE_TAKING
            ApiCommandCapabilitiesCommandsInner.CommandName.THEFTALARM_SELECT_PICTURE_TAKING -> CommandName.THEFTALARM_SELECT_PICTURE_TAKING
            ApiCommandCapabilitiesCommandsInner.CommandName.THEFTALARM_SELECT_INTERIOR -> CommandName.THEFTALARM_SELECT_INTERIOR
            ApiCommandCapabilitiesCommandsInner.CommandName.THEFTALARM_DESELECT_INTERIOR -> CommandName.THEFTALARM_DESELECT_INTERIOR
            ApiCommandCapabilitiesCommandsInner.CommandName.THEFTALARM_SELECT_TOW -> CommandName.THEFTALARM_SELECT_TOW
            ApiCommandCapabilitiesCommandsInner.CommandName.THEFTALARM_DESELECT_TOW -> CommandName.THEFTALARM_DESELECT_TOW
            ApiCommandCapabilitiesCommandsInner.CommandName.THEFTALARM_START -> CommandName.THEFTALARM_START
            ApiCommandCapabilitiesCommandsInner.CommandName.THEFTALARM_STOP -> CommandName.THEFTALARM_STOP
            ApiCommandCapabilitiesCommandsInner.CommandName.WEEK_PROFILE_CONFIGURE -> CommandName.WEEK_PROFILE_CONFIGURE
            ApiCommandCapabilitiesCommandsInner.CommandName.WINDOWS_CLOSE -> CommandName.WINDOWS_CLOSE
            ApiCommandCapabilitiesCommandsInner.CommandName.WINDOWS_OPEN -> CommandName.WINDOWS_OPEN
            ApiCommandCapabilitiesCommandsInner.CommandName.WINDOWS_VENTILATE -> CommandName.WINDOWS_VENTILATE
            ApiCommandCapabilitiesCommandsInner.CommandName.ZEV_PRECONDITION_CONFIGURE -> CommandName.ZEV_PRECONDITION_CONFIGURE
            ApiCommandCapabilitiesCommandsInner.CommandName.ZEV_PRECONDITION_CONFIGURE_SEATS -> CommandName.ZEV_PRECONDITION_CONFIGURE_SEATS
            ApiCommandCapabilitiesCommandsInner.CommandName.ZEV_PRECONDITIONING_START -> CommandName.ZEV_PRECONDITIONING_START
            ApiCommandCapabilitiesCommandsInner.CommandName.ZEV_PRECONDITIONING_STOP -> CommandName.ZEV_PRECONDITIONING_STOP
            // The constants from here on come after the ZEV group rather than in alphabetical
            // order; the order has no effect on the result. If a constant were listed twice, only
            // its first branch would ever run, so a new command needs a new branch and not an edit
            // to an existing one.
            ApiCommandCapabilitiesCommandsInner.CommandName.CHARGING_CONFIGURE -> CommandName.CHARGING_CONFIGURE
            ApiCommandCapabilitiesCommandsInner.CommandName.WEEK_PROFILE_CONFIGURE_V2 -> CommandName.WEEK_PROFILE_CONFIGURE_V2
            ApiCommandCapabilitiesCommandsInner.CommandName.EXTERIOR_MONITORING_TAKE_PICTURE -> CommandName.EXTERIOR_MONITORING_TAKE_PICTURE
            ApiCommandCapabilitiesCommandsInner.CommandName.INTERIOR_MONITORING_TAKE_PICTURE -> CommandName.INTERIOR_MONITORING_TAKE_PICTURE
            ApiCommandCapabilitiesCommandsInner.CommandName.CHILDPRESENCEDETECTION_TAKEPICTURE -> CommandName.CHILDPRESENCEDETECTION_TAKEPICTURE
            ApiCommandCapabilitiesCommandsInner.CommandName.HVBATTERY_START_CONDITIONING -> CommandName.HVBATTERY_START_CONDITIONING
            ApiCommandCapabilitiesCommandsInner.CommandName.HVBATTERY_STOP_CONDITIONING -> CommandName.HVBATTERY_STOP_CONDITIONING
            ApiCommandCapabilitiesCommandsInner.CommandName.STAGEMODE_START -> CommandName.STAGEMODE_START
            // This is the last explicit branch. Because of the else branch, a constant added later
            // to the generated API enum causes no compile error here and maps to
            // CommandName.UNKNOWN until someone adds a branch for it.
            ApiCommandCapabilitiesCommandsInner.CommandName.STAGEMODE_STOP -> CommandName.STAGEMODE_STOP
            else -> CommandName.UNKNOWN // UNKNOWN or NULL will be mapped to UNKNOWN
        }
    }
}
