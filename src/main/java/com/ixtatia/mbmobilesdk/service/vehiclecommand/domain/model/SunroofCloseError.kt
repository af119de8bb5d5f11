/*
 * Lists sunroof close failures as singleton objects of a sealed class; many conditions come as a
 * plain object plus variants suffixed Sunroof, FrontRoofRollerBlind and RearRoofRollerBlind, and
 * each variant is a separate object, so a when that wants any form of one condition must list
 * every form.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model

/**
 * Why a sunroof close command failed, as the vehicle reports it; [GenericError] when it gives no reason.
 */
sealed class SunroofCloseError : VehicleCommandError() {
    /**
     * AfterRunActive and its three suffixed forms are four objects; matching AfterRunActive alone
     * misses AfterRunActiveSunroof.
     */
    object AfterRunActive : SunroofCloseError()

    object AfterRunActiveFrontRoofRollerBlind : SunroofCloseError()

    object AfterRunActiveRearRoofRollerBlind : SunroofCloseError()

    object AfterRunActiveSunroof : SunroofCloseError()

    /**
     * AntiTrapProtectionActive and MultiAntiTrapProtections each have four forms; a check for any
     * anti-trap case must list all eight.
     */
    object AntiTrapProtectionActive : SunroofCloseError()

    object AntiTrapProtectionActiveFrontRoofRollerBlind : SunroofCloseError()

    object AntiTrapProtectionActiveRearRoofRollerBlind : SunroofCloseError()

    object AntiTrapProtectionActiveSunroof : SunroofCloseError()

    /**
     * This group has no Sunroof form but two rear forms, CancelledManuallyInVehicleRearRollerBlind
     * and CancelledManuallyInVehicleRearRoofRollerBlind, which are distinct objects.
     */
    object CancelledManuallyInVehicle : SunroofCloseError()

    object CancelledManuallyInVehicleFrontRoofRollerBlind : SunroofCloseError()

    object CancelledManuallyInVehicleRearRollerBlind : SunroofCloseError()

    object CancelledManuallyInVehicleRearRoofRollerBlind : SunroofCloseError()

    object DriveMotorOverheated : SunroofCloseError()

    object DriveMotorOverheatedFrontRoofRollerBlind : SunroofCloseError()

    object DriveMotorOverheatedRearRoofRollerBlind : SunroofCloseError()

    object DriveMotorOverheatedSunroof : SunroofCloseError()

    object FastpathTimeout : SunroofCloseError()

    /**
     * FeatureNotAvailable has only suffixed forms, with no plain object; InvalidNumber,
     * InvalidPosition and UnavailableUiHandler follow the same pattern.
     */
    object FeatureNotAvailableFrontRoofRollerBlind : SunroofCloseError()

    object FeatureNotAvailableRearRoofRollerBlind : SunroofCloseError()

    object FeatureNotAvailableSunroof : SunroofCloseError()

    /**
     * FrontRoofRollerBlindInMotion, RearRoofRollerBlindInMotion, RoofInMotion and
     * RoofOrRollerBlindInMotion are four distinct objects, and none carries a Sunroof suffix.
     */
    object FrontRoofRollerBlindInMotion : SunroofCloseError()

    /**
     * GenericError here is not SunroofLiftError.GenericError; each class has its own singleton.
     */
    object GenericError : SunroofCloseError()

    object IgnitionOn : SunroofCloseError()

    object InternalSystemError : SunroofCloseError()

    /**
     * InvalidIgnitionState and InvalidPowerStatus each have a plain and three suffixed forms;
     * IgnitionOn is a further separate object.
     */
    object InvalidIgnitionState : SunroofCloseError()

    object InvalidIgnitionStateFrontRoofRollerBlind : SunroofCloseError()

    object InvalidIgnitionStateRearRoofRollerBlind : SunroofCloseError()

    object InvalidIgnitionStateSunroof : SunroofCloseError()

    object InvalidNumberFrontRoofRollerBlind : SunroofCloseError()

    object InvalidNumberRearRoofRollerBlind : SunroofCloseError()

    object InvalidNumberSunroof : SunroofCloseError()

    object InvalidPositionFrontRoofRollerBlind : SunroofCloseError()

    object InvalidPositionRearRoofRollerBlind : SunroofCloseError()

    object InvalidPositionSunroof : SunroofCloseError()

    object InvalidPowerStatus : SunroofCloseError()

    object InvalidPowerStatusFrontRoofRollerBlind : SunroofCloseError()

    object InvalidPowerStatusRearRoofRollerBlind : SunroofCloseError()

    object InvalidPowerStatusSunroof : SunroofCloseError()

    /**
     * LowBatteryLevel, LowBatteryLevel1 and LowBatteryLevel2 are separate objects with no ordering
     * in code.
     */
    object LowBatteryLevel : SunroofCloseError()

    object LowBatteryLevel1 : SunroofCloseError()

    object LowBatteryLevel2 : SunroofCloseError()

    object MountedRoofBox : SunroofCloseError()

    object MultiAntiTrapProtections : SunroofCloseError()

    object MultiAntiTrapProtectionsFrontRoofRollerBlind : SunroofCloseError()

    object MultiAntiTrapProtectionsRearRoofRollerBlind : SunroofCloseError()

    object MultiAntiTrapProtectionsSunroof : SunroofCloseError()

    object RearRoofRollerBlindInMotion : SunroofCloseError()

    object RemoteEngineStartIsActive : SunroofCloseError()

    object RoofInMotion : SunroofCloseError()

    object RoofOrRollerBlindInMotion : SunroofCloseError()

    object ServiceNotAuthorized : SunroofCloseError()

    /**
     * SystemCouldNotBeNormed, SystemMalfunction and SystemNotNormed each come in plain and three
     * suffixed forms, twelve objects in all.
     */
    object SystemCouldNotBeNormed : SunroofCloseError()

    object SystemCouldNotBeNormedFrontRoofRollerBlind : SunroofCloseError()

    object SystemCouldNotBeNormedRearRoofRollerBlind : SunroofCloseError()

    object SystemCouldNotBeNormedSunroof : SunroofCloseError()

    object SystemMalfunction : SunroofCloseError()

    object SystemMalfunctionFrontRoofRollerBlind : SunroofCloseError()

    object SystemMalfunctionRearRoofRollerBlind : SunroofCloseError()

    object SystemMalfunctionSunroof : SunroofCloseError()

    object SystemNotNormed : SunroofCloseError()

    object SystemNotNormedFrontRoofRollerBlind : SunroofCloseError()

    object SystemNotNormedRearRoofRollerBlind : SunroofCloseError()

    object SystemNotNormedSunroof : SunroofCloseError()

    object UnavailableUiHandlerFrontRoofRollerBlind : SunroofCloseError()

    object UnavailableUiHandlerRearRoofRollerBlind : SunroofCloseError()

    object UnavailableUiHandlerSunroof : SunroofCloseError()

    object VehicleInMotion : SunroofCloseError()

    /**
     * The four WindowRoofCommand objects are distinct from the other failures and from one
     * another; none carries a part suffix.
     */
    object WindowRoofCommandFailed : SunroofCloseError()

    object WindowRoofCommandFailedIgnState : SunroofCloseError()

    object WindowRoofCommandServiceNotActive : SunroofCloseError()

    object WindowRoofCommandWindowNotNormed : SunroofCloseError()
}
