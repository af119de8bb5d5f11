/*
 * Defines the reasons a sunroof open command can fail, each a singleton object with no fields.
 * Being a sealed subtype of VehicleCommandError, they can sit in the same error list as the
 * general command errors, such as the one VehicleCommandCallback.onError receives.
 * VehicleCommandError.errorCode names only its own objects and sends every other error to its else
 * branch, so each object here reports InternalVehicleCommandError.CommandFailed.
 * VehicleCommandError.fromCode never returns any of these objects.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model

/**
 * Why a sunroof open command failed, as the vehicle reports it; [GenericError] when it gives no reason.
 */
sealed class SunroofOpenError : VehicleCommandError() {
    /**
     * Each object is one shared instance, so a received error can be matched with is or compared
     * with ==. Adding an object makes every exhaustive when over SunroofOpenError fail to compile
     * until that object gets a branch.
     */
    object AfterRunActive : SunroofOpenError()

    object AfterRunActiveFrontRoofRollerBlind : SunroofOpenError()

    object AfterRunActiveRearRoofRollerBlind : SunroofOpenError()

    /**
     * Many reasons come as a set: a plain form plus forms ending in FrontRoofRollerBlind,
     * RearRoofRollerBlind or Sunroof. Each form is its own object, so a branch for one form does
     * not catch the others.
     */
    object AfterRunActiveSunroof : SunroofOpenError()

    object AntiTrapProtectionActive : SunroofOpenError()

    object AntiTrapProtectionActiveFrontRoofRollerBlind : SunroofOpenError()

    object AntiTrapProtectionActiveRearRoofRollerBlind : SunroofOpenError()

    object AntiTrapProtectionActiveSunroof : SunroofOpenError()

    object CancelledManuallyInVehicle : SunroofOpenError()

    object CancelledManuallyInVehicleFrontRoofRollerBlind : SunroofOpenError()

    /**
     * This object and CancelledManuallyInVehicleRearRoofRollerBlind below are separate singletons,
     * so a check for one of them will not match the other.
     */
    object CancelledManuallyInVehicleRearRollerBlind : SunroofOpenError()

    object CancelledManuallyInVehicleRearRoofRollerBlind : SunroofOpenError()

    object DriveMotorOverheated : SunroofOpenError()

    object DriveMotorOverheatedFrontRoofRollerBlind : SunroofOpenError()

    object DriveMotorOverheatedRearRoofRollerBlind : SunroofOpenError()

    object DriveMotorOverheatedSunroof : SunroofOpenError()

    object FastpathTimeout : SunroofOpenError()

    object FeatureNotAvailableFrontRoofRollerBlind : SunroofOpenError()

    object FeatureNotAvailableRearRoofRollerBlind : SunroofOpenError()

    object FeatureNotAvailableSunroof : SunroofOpenError()

    object FrontRoofRollerBlindInMotion : SunroofOpenError()

    object GenericError : SunroofOpenError()

    object IgnitionOn : SunroofOpenError()

    object InternalSystemError : SunroofOpenError()

    object InvalidIgnitionState : SunroofOpenError()

    object InvalidIgnitionStateFrontRoofRollerBlind : SunroofOpenError()

    object InvalidIgnitionStateRearRoofRollerBlind : SunroofOpenError()

    object InvalidIgnitionStateSunroof : SunroofOpenError()

    object InvalidNumberFrontRoofRollerBlind : SunroofOpenError()

    object InvalidNumberRearRoofRollerBlind : SunroofOpenError()

    object InvalidNumberSunroof : SunroofOpenError()

    object InvalidPositionFrontRoofRollerBlind : SunroofOpenError()

    object InvalidPositionRearRoofRollerBlind : SunroofOpenError()

    object InvalidPositionSunroof : SunroofOpenError()

    object InvalidPowerStatus : SunroofOpenError()

    object InvalidPowerStatusFrontRoofRollerBlind : SunroofOpenError()

    object InvalidPowerStatusRearRoofRollerBlind : SunroofOpenError()

    object InvalidPowerStatusSunroof : SunroofOpenError()

    object LowBatteryLevel : SunroofOpenError()

    /**
     * LowBatteryLevel, LowBatteryLevel1 and LowBatteryLevel2 are three unrelated objects with no
     * order between them in code, so each must be matched on its own.
     */
    object LowBatteryLevel1 : SunroofOpenError()

    object LowBatteryLevel2 : SunroofOpenError()

    object MountedRoofBox : SunroofOpenError()

    object MultiAntiTrapProtections : SunroofOpenError()

    object MultiAntiTrapProtectionsFrontRoofRollerBlind : SunroofOpenError()

    object MultiAntiTrapProtectionsRearRoofRollerBlind : SunroofOpenError()

    object MultiAntiTrapProtectionsSunroof : SunroofOpenError()

    object RearRoofRollerBlindInMotion : SunroofOpenError()

    object RemoteEngineStartIsActive : SunroofOpenError()

    object RoofInMotion : SunroofOpenError()

    object RoofOrRollerBlindInMotion : SunroofOpenError()

    object ServiceNotAuthorized : SunroofOpenError()

    object SystemCouldNotBeNormed : SunroofOpenError()

    object SystemCouldNotBeNormedFrontRoofRollerBlind : SunroofOpenError()

    object SystemCouldNotBeNormedRearRoofRollerBlind : SunroofOpenError()

    object SystemCouldNotBeNormedSunroof : SunroofOpenError()

    object SystemMalfunction : SunroofOpenError()

    object SystemMalfunctionFrontRoofRollerBlind : SunroofOpenError()

    object SystemMalfunctionRearRoofRollerBlind : SunroofOpenError()

    object SystemMalfunctionSunroof : SunroofOpenError()

    object SystemNotNormed : SunroofOpenError()

    object SystemNotNormedFrontRoofRollerBlind : SunroofOpenError()

    object SystemNotNormedRearRoofRollerBlind : SunroofOpenError()

    object SystemNotNormedSunroof : SunroofOpenError()

    object UnavailableUiHandlerFrontRoofRollerBlind : SunroofOpenError()

    object UnavailableUiHandlerRearRoofRollerBlind : SunroofOpenError()

    object UnavailableUiHandlerSunroof : SunroofOpenError()

    object VehicleInMotion : SunroofOpenError()

    object WindowRoofCommandFailed : SunroofOpenError()

    object WindowRoofCommandFailedIgnState : SunroofOpenError()

    object WindowRoofCommandServiceNotActive : SunroofOpenError()

    /**
     * Like every object here, this one carries no code or message. A caller that needs the
     * backend's text gets it only from VehicleCommandError.CommandFailed, which is not a
     * SunroofOpenError.
     */
    object WindowRoofCommandWindowNotNormed : SunroofOpenError()
}
