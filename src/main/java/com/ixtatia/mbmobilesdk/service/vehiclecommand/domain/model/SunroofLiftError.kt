/*
 * Lists sunroof lift failures as singleton objects of a sealed class with exactly the same member
 * names as SunroofCloseError, but no member of one ever equals a member of the other, so code
 * shared by both commands needs a branch per class.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model

/**
 * Why a sunroof lift command failed, as the vehicle reports it; [GenericError] when it gives no reason.
 */
sealed class SunroofLiftError : VehicleCommandError() {
    /**
     * As in the close errors, each condition's plain and suffixed forms are distinct objects;
     * AfterRunActive does not match AfterRunActiveRearRoofRollerBlind.
     */
    object AfterRunActive : SunroofLiftError()

    object AfterRunActiveFrontRoofRollerBlind : SunroofLiftError()

    object AfterRunActiveRearRoofRollerBlind : SunroofLiftError()

    object AfterRunActiveSunroof : SunroofLiftError()

    object AntiTrapProtectionActive : SunroofLiftError()

    object AntiTrapProtectionActiveFrontRoofRollerBlind : SunroofLiftError()

    object AntiTrapProtectionActiveRearRoofRollerBlind : SunroofLiftError()

    object AntiTrapProtectionActiveSunroof : SunroofLiftError()

    /**
     * CancelledManuallyInVehicle has front roof roller blind, rear roller blind and rear roof
     * roller blind forms but no Sunroof form; each is its own object.
     */
    object CancelledManuallyInVehicle : SunroofLiftError()

    object CancelledManuallyInVehicleFrontRoofRollerBlind : SunroofLiftError()

    object CancelledManuallyInVehicleRearRollerBlind : SunroofLiftError()

    object CancelledManuallyInVehicleRearRoofRollerBlind : SunroofLiftError()

    object DriveMotorOverheated : SunroofLiftError()

    object DriveMotorOverheatedFrontRoofRollerBlind : SunroofLiftError()

    object DriveMotorOverheatedRearRoofRollerBlind : SunroofLiftError()

    object DriveMotorOverheatedSunroof : SunroofLiftError()

    object FastpathTimeout : SunroofLiftError()

    /**
     * FeatureNotAvailable, InvalidNumber, InvalidPosition and UnavailableUiHandler exist only in
     * suffixed forms, so there is no plain object to match for them.
     */
    object FeatureNotAvailableFrontRoofRollerBlind : SunroofLiftError()

    object FeatureNotAvailableRearRoofRollerBlind : SunroofLiftError()

    object FeatureNotAvailableSunroof : SunroofLiftError()

    object FrontRoofRollerBlindInMotion : SunroofLiftError()

    /**
     * GenericError here is a different singleton from SunroofCloseError.GenericError.
     */
    object GenericError : SunroofLiftError()

    object IgnitionOn : SunroofLiftError()

    object InternalSystemError : SunroofLiftError()

    object InvalidIgnitionState : SunroofLiftError()

    object InvalidIgnitionStateFrontRoofRollerBlind : SunroofLiftError()

    object InvalidIgnitionStateRearRoofRollerBlind : SunroofLiftError()

    object InvalidIgnitionStateSunroof : SunroofLiftError()

    object InvalidNumberFrontRoofRollerBlind : SunroofLiftError()

    object InvalidNumberRearRoofRollerBlind : SunroofLiftError()

    object InvalidNumberSunroof : SunroofLiftError()

    object InvalidPositionFrontRoofRollerBlind : SunroofLiftError()

    object InvalidPositionRearRoofRollerBlind : SunroofLiftError()

    object InvalidPositionSunroof : SunroofLiftError()

    /**
     * InvalidPowerStatus, like InvalidIgnitionState, has four forms, and both are apart from
     * IgnitionOn.
     */
    object InvalidPowerStatus : SunroofLiftError()

    object InvalidPowerStatusFrontRoofRollerBlind : SunroofLiftError()

    object InvalidPowerStatusRearRoofRollerBlind : SunroofLiftError()

    object InvalidPowerStatusSunroof : SunroofLiftError()

    /**
     * The three LowBatteryLevel objects are unrelated in code; the digits imply no order that a
     * comparison could use.
     */
    object LowBatteryLevel : SunroofLiftError()

    object LowBatteryLevel1 : SunroofLiftError()

    object LowBatteryLevel2 : SunroofLiftError()

    object MountedRoofBox : SunroofLiftError()

    /**
     * MultiAntiTrapProtections and AntiTrapProtectionActive are two families of four objects each,
     * eight in all.
     */
    object MultiAntiTrapProtections : SunroofLiftError()

    object MultiAntiTrapProtectionsFrontRoofRollerBlind : SunroofLiftError()

    object MultiAntiTrapProtectionsRearRoofRollerBlind : SunroofLiftError()

    object MultiAntiTrapProtectionsSunroof : SunroofLiftError()

    object RearRoofRollerBlindInMotion : SunroofLiftError()

    object RemoteEngineStartIsActive : SunroofLiftError()

    /**
     * RoofInMotion, RoofOrRollerBlindInMotion and the two roller blind in-motion objects are
     * separate; none has a Sunroof form.
     */
    object RoofInMotion : SunroofLiftError()

    object RoofOrRollerBlindInMotion : SunroofLiftError()

    object ServiceNotAuthorized : SunroofLiftError()

    /**
     * SystemCouldNotBeNormed, SystemMalfunction and SystemNotNormed each have plain and three
     * suffixed forms, twelve objects together.
     */
    object SystemCouldNotBeNormed : SunroofLiftError()

    object SystemCouldNotBeNormedFrontRoofRollerBlind : SunroofLiftError()

    object SystemCouldNotBeNormedRearRoofRollerBlind : SunroofLiftError()

    object SystemCouldNotBeNormedSunroof : SunroofLiftError()

    object SystemMalfunction : SunroofLiftError()

    object SystemMalfunctionFrontRoofRollerBlind : SunroofLiftError()

    object SystemMalfunctionRearRoofRollerBlind : SunroofLiftError()

    object SystemMalfunctionSunroof : SunroofLiftError()

    object SystemNotNormed : SunroofLiftError()

    object SystemNotNormedFrontRoofRollerBlind : SunroofLiftError()

    object SystemNotNormedRearRoofRollerBlind : SunroofLiftError()

    object SystemNotNormedSunroof : SunroofLiftError()

    object UnavailableUiHandlerFrontRoofRollerBlind : SunroofLiftError()

    object UnavailableUiHandlerRearRoofRollerBlind : SunroofLiftError()

    object UnavailableUiHandlerSunroof : SunroofLiftError()

    object VehicleInMotion : SunroofLiftError()

    /**
     * The four WindowRoofCommand objects carry no part suffix and are matched only by their own
     * names.
     */
    object WindowRoofCommandFailed : SunroofLiftError()

    object WindowRoofCommandFailedIgnState : SunroofLiftError()

    object WindowRoofCommandServiceNotActive : SunroofLiftError()

    object WindowRoofCommandWindowNotNormed : SunroofLiftError()
}
