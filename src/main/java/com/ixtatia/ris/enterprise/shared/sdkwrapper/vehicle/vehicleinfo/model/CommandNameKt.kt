/*
 * Translates the mobile SDK's command-name enum into the wrapper's own CommandName, so code using
 * the wrapper does not depend on the SDK type. A single stateless extension function matches every
 * SDK constant explicitly. Most constants land on the wrapper constant of the same name, and the
 * rest collapse to CommandName.UNKNOWN.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model

import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.CommandName as SdkCommandName

/**
 * For example, SdkCommandName.DOORS_LOCK.mapCommandName() returns CommandName.DOORS_LOCK. The SDK
 * type is imported under an alias because both enums share the simple name CommandName.
 */
fun SdkCommandName.mapCommandName(): CommandName {
    // The when is used as an expression with no else branch, so the compiler requires every SDK
    // constant to be listed. A constant added to the SDK enum stops the build here until it is
    // given a branch.
    return when (this) {
        SdkCommandName.AUXHEAT_CONFIGURE -> CommandName.AUXHEAT_CONFIGURE
        SdkCommandName.AUXHEAT_START -> CommandName.AUXHEAT_START
        SdkCommandName.AUXHEAT_STOP -> CommandName.AUXHEAT_STOP
        SdkCommandName.BATTERY_CHARGE_PROGRAM_CONFIGURE -> CommandName.BATTERY_CHARGE_PROGRAM_CONFIGURE
        SdkCommandName.BATTERY_MAX_SOC_CONFIGURE -> CommandName.BATTERY_MAX_SOC_CONFIGURE
        SdkCommandName.CHARGE_PROGRAM_CONFIGURE -> CommandName.CHARGE_PROGRAM_CONFIGURE
        SdkCommandName.DOORS_LOCK -> CommandName.DOORS_LOCK
        SdkCommandName.DOORS_UNLOCK -> CommandName.DOORS_UNLOCK
        SdkCommandName.ENGINE_START -> CommandName.ENGINE_START
        SdkCommandName.ENGINE_STOP -> CommandName.ENGINE_STOP
        SdkCommandName.SIGPOS_START -> CommandName.SIGPOS_START
        SdkCommandName.SPEEDALERT_START -> CommandName.SPEEDALERT_START
        SdkCommandName.SPEEDALERT_STOP -> CommandName.SPEEDALERT_STOP
        SdkCommandName.SUNROOF_CLOSE -> CommandName.SUNROOF_CLOSE
        SdkCommandName.SUNROOF_LIFT -> CommandName.SUNROOF_LIFT
        SdkCommandName.SUNROOF_OPEN -> CommandName.SUNROOF_OPEN
        SdkCommandName.TEMPERATURE_CONFIGURE -> CommandName.TEMPERATURE_CONFIGURE
        SdkCommandName.THEFTALARM_SELECT_DAMAGE_DETECTION -> CommandName.THEFTALARM_SELECT_DAMAGE_DETECTION
        SdkCommandName.THEFTALARM_DESELECT_DAMAGE_DETECTION -> CommandName.THEFTALARM_DESELECT_DAMAGE_DETECTION
        SdkCommandName.THEFTALARM_SELECT_PICTURE_TAKING -> CommandName.THEFTALARM_SELECT_PICTURE_TAKING
        SdkCommandName.THEFTALARM_DESELECT_PICTURE_TAKING -> CommandName.THEFTALARM_DESELECT_PICTURE_TAKING
        SdkCommandName.THEFTALARM_SELECT_INTERIOR -> CommandName.THEFTALARM_SELECT_INTERIOR
        SdkCommandName.THEFTALARM_DESELECT_INTERIOR -> CommandName.THEFTALARM_DESELECT_INTERIOR
        SdkCommandName.THEFTALARM_SELECT_TOW -> CommandName.THEFTALARM_SELECT_TOW
        SdkCommandName.THEFTALARM_DESELECT_TOW -> CommandName.THEFTALARM_DESELECT_TOW
        SdkCommandName.THEFTALARM_START -> CommandName.THEFTALARM_START
        SdkCommandName.THEFTALARM_STOP -> CommandName.THEFTALARM_STOP
        SdkCommandName.WEEK_PROFILE_CONFIGURE -> CommandName.WEEK_PROFILE_CONFIGURE
        SdkCommandName.WINDOWS_CLOSE -> CommandName.WINDOWS_CLOSE
        SdkCommandName.WINDOWS_OPEN -> CommandName.WINDOWS_OPEN
        SdkCommandName.WINDOWS_VENTILATE -> CommandName.WINDOWS_VENTILATE
        SdkCommandName.ZEV_PRECONDITION_CONFIGURE -> CommandName.ZEV_PRECONDITION_CONFIGURE
        SdkCommandName.ZEV_PRECONDITION_CONFIGURE_SEATS -> CommandName.ZEV_PRECONDITION_CONFIGURE_SEATS
        SdkCommandName.ZEV_PRECONDITIONING_START -> CommandName.ZEV_PRECONDITIONING_START
        SdkCommandName.ZEV_PRECONDITIONING_STOP -> CommandName.ZEV_PRECONDITIONING_STOP
        SdkCommandName.REMOTE_UPDATE_START -> CommandName.REMOTE_UPDATE_START
        SdkCommandName.CHARGING_CLOCK_TIMER_CONFIGURE -> CommandName.CHARGING_CLOCK_TIMER_CONFIGURE
        SdkCommandName.CHARGING_CONFIGURE -> CommandName.CHARGING_CONFIGURE
        SdkCommandName.WEEK_PROFILE_CONFIGURE_V2 -> CommandName.WEEK_PROFILE_CONFIGURE_V2
        SdkCommandName.EXTERIOR_MONITORING_TAKE_PICTURE -> CommandName.EXTERIOR_MONITORING_TAKE_PICTURE
        SdkCommandName.INTERIOR_MONITORING_TAKE_PICTURE -> CommandName.INTERIOR_MONITORING_TAKE_PICTURE
        // The names differ on the two sides here, so the mapping cannot rely on matching constant
        // names as strings. The SDK's joined spelling becomes the wrapper's underscored one.
        SdkCommandName.CHILDPRESENCEDETECTION_TAKEPICTURE -> CommandName.CHILD_PRESENCE_DETECTION_TAKE_PICTURE
        SdkCommandName.CHARGE_COUPLER_STOP -> CommandName.CHARGE_COUPLER_STOP
        SdkCommandName.HVBATTERY_START_CONDITIONING -> CommandName.HVBATTERY_START_CONDITIONING
        SdkCommandName.HVBATTERY_STOP_CONDITIONING -> CommandName.HVBATTERY_STOP_CONDITIONING
        SdkCommandName.STAGEMODE_START -> CommandName.STAGEMODE_START
        SdkCommandName.STAGEMODE_STOP -> CommandName.STAGEMODE_STOP

        // Both SDK constants return CommandName.UNKNOWN, so a caller cannot tell a
        // deactivate-alarm command from an unrecognised one. Giving it a distinct result takes its
        // own branch and a matching wrapper constant.
        SdkCommandName.CHILDPRESENCEDETECTION_DEACTIVATEALARM
            , SdkCommandName.UNKNOWN -> CommandName.UNKNOWN
    }
}
