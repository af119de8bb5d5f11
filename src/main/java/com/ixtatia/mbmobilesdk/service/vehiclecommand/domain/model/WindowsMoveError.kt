/*
 * Gives each reason a windows move command can fail its own singleton under the sealed
 * WindowsMoveError, a VehicleCommandError, so callers pick one object and branch with a when that
 * needs no else. The set is smaller than in the close, open and ventilate families: there is no
 * FastpathTimeout, no plain LowBatteryLevel and no WindowRoofCommand object. A when over
 * WindowsMoveError cannot name those, and code mapping shared failure reasons needs another
 * outcome for them here. Positions appear only as name suffixes, since no object holds a field.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model

/**
 * Why a windows move command failed, as the vehicle reports it; [GenericError] when it gives no reason.
 */
sealed class WindowsMoveError : VehicleCommandError() {
    /**
     * The general object comes first, then six positional ones. The same seven-object pattern
     * recurs for AntiTrapProtectionActive, DriveMotorOverheated, InvalidIgnitionState,
     * MultiAntiTrapProtections, SystemCouldNotBeNormed and SystemNotNormed.
     */
    object AfterRunActive : WindowsMoveError()

    object AfterRunActiveFrontLeftWindow : WindowsMoveError()

    object AfterRunActiveFrontRightWindow : WindowsMoveError()

    object AfterRunActiveRearLeftRollerBlind : WindowsMoveError()

    object AfterRunActiveRearLeftWindow : WindowsMoveError()

    object AfterRunActiveRearRightRollerBlind : WindowsMoveError()

    object AfterRunActiveRearRightWindow : WindowsMoveError()

    object AntiTrapProtectionActive : WindowsMoveError()

    object AntiTrapProtectionActiveFrontLeftWindow : WindowsMoveError()

    object AntiTrapProtectionActiveFrontRightWindow : WindowsMoveError()

    object AntiTrapProtectionActiveRearLeftRollerBlind : WindowsMoveError()

    object AntiTrapProtectionActiveRearLeftWindow : WindowsMoveError()

    object AntiTrapProtectionActiveRearRightRollerBlind : WindowsMoveError()

    object AntiTrapProtectionActiveRearRightWindow : WindowsMoveError()

    object CancelledManuallyInVehicle : WindowsMoveError()

    object CancelledManuallyInVehicleFrontLeftWindow : WindowsMoveError()

    object CancelledManuallyInVehicleFrontRightWindow : WindowsMoveError()

    object CancelledManuallyInVehicleRearLeftRollerBlind : WindowsMoveError()

    object CancelledManuallyInVehicleRearLeftWindow : WindowsMoveError()

    object CancelledManuallyInVehicleRearRightRollerBlind : WindowsMoveError()

    object CancelledManuallyInVehicleRearRightWindow : WindowsMoveError()

    /**
     * This is the only Sunroof object in this family, so position handling keyed on suffixes needs
     * a case beyond windows and roller blinds.
     */
    object CancelledManuallyInVehicleSunroof : WindowsMoveError()

    object DriveMotorOverheated : WindowsMoveError()

    object DriveMotorOverheatedFrontLeftWindow : WindowsMoveError()

    object DriveMotorOverheatedFrontRightWindow : WindowsMoveError()

    object DriveMotorOverheatedRearLeftRollerBlind : WindowsMoveError()

    object DriveMotorOverheatedRearLeftWindow : WindowsMoveError()

    object DriveMotorOverheatedRearRightRollerBlind : WindowsMoveError()

    object DriveMotorOverheatedRearRightWindow : WindowsMoveError()

    /**
     * Follows DriveMotorOverheated directly because this family has no FastpathTimeout. The group
     * has no general object and ends with RearRollerBlind.
     */
    object FeatureNotAvailableFrontLeftWindow : WindowsMoveError()

    object FeatureNotAvailableFrontRightWindow : WindowsMoveError()

    object FeatureNotAvailableRearLeftRollerBlind : WindowsMoveError()

    object FeatureNotAvailableRearLeftWindow : WindowsMoveError()

    object FeatureNotAvailableRearRightRollerBlind : WindowsMoveError()

    object FeatureNotAvailableRearRightWindow : WindowsMoveError()

    object FeatureNotAvailableRearRollerBlind : WindowsMoveError()

    /**
     * Shares its simple name with GenericError in the other window families but is a different
     * object. An is check against WindowsMoveError.GenericError matches only move failures.
     */
    object GenericError : WindowsMoveError()

    object IgnitionOn : WindowsMoveError()

    object InternalSystemError : WindowsMoveError()

    object InvalidIgnitionState : WindowsMoveError()

    object InvalidIgnitionStateFrontLeftWindow : WindowsMoveError()

    object InvalidIgnitionStateFrontRightWindow : WindowsMoveError()

    object InvalidIgnitionStateRearLeftRollerBlind : WindowsMoveError()

    object InvalidIgnitionStateRearLeftWindow : WindowsMoveError()

    object InvalidIgnitionStateRearRightRollerBlind : WindowsMoveError()

    object InvalidIgnitionStateRearRightWindow : WindowsMoveError()

    /**
     * A when that should catch this reason at any position must list all six objects, as no
     * general object exists.
     */
    object InvalidNumberFrontLeftWindow : WindowsMoveError()

    object InvalidNumberFrontRightWindow : WindowsMoveError()

    object InvalidNumberRearLeftRollerBlind : WindowsMoveError()

    object InvalidNumberRearLeftWindow : WindowsMoveError()

    object InvalidNumberRearRightRollerBlind : WindowsMoveError()

    object InvalidNumberRearRightWindow : WindowsMoveError()

    object InvalidPositionFrontLeftWindow : WindowsMoveError()

    object InvalidPositionFrontRightWindow : WindowsMoveError()

    object InvalidPositionRearLeftRollerBlind : WindowsMoveError()

    object InvalidPositionRearLeftWindow : WindowsMoveError()

    object InvalidPositionRearRightRollerBlind : WindowsMoveError()

    object InvalidPositionRearRightWindow : WindowsMoveError()

    object InvalidPositionRearRollerBlind : WindowsMoveError()

    /**
     * Eight objects: general, six positional and RearRollerBlind. SystemMalfunction is the only
     * other group here with that shape.
     */
    object InvalidPowerStatus : WindowsMoveError()

    object InvalidPowerStatusFrontLeftWindow : WindowsMoveError()

    object InvalidPowerStatusFrontRightWindow : WindowsMoveError()

    object InvalidPowerStatusRearLeftRollerBlind : WindowsMoveError()

    object InvalidPowerStatusRearLeftWindow : WindowsMoveError()

    object InvalidPowerStatusRearRightRollerBlind : WindowsMoveError()

    object InvalidPowerStatusRearRightWindow : WindowsMoveError()

    object InvalidPowerStatusRearRollerBlind : WindowsMoveError()

    /**
     * Only the numbered levels exist here. The digits are part of the names, not values, so
     * neither object can be compared with or ordered against the other.
     */
    object LowBatteryLevel1 : WindowsMoveError()

    object LowBatteryLevel2 : WindowsMoveError()

    /**
     * Separate from AntiTrapProtectionActive despite the similar name; a branch for one group does
     * not catch the other.
     */
    object MultiAntiTrapProtections : WindowsMoveError()

    object MultiAntiTrapProtectionsFrontLeftWindow : WindowsMoveError()

    object MultiAntiTrapProtectionsFrontRightWindow : WindowsMoveError()

    object MultiAntiTrapProtectionsRearLeftRollerBlind : WindowsMoveError()

    object MultiAntiTrapProtectionsRearLeftWindow : WindowsMoveError()

    object MultiAntiTrapProtectionsRearRightRollerBlind : WindowsMoveError()

    object MultiAntiTrapProtectionsRearRightWindow : WindowsMoveError()

    /**
     * These are plain objects, not data objects, so toString returns the JVM default: the binary
     * class name ending in WindowsMoveError$RemoteEngineStartIsActive, then @ and a hex hash.
     * ::class.simpleName gives just the short name for logs.
     */
    object RemoteEngineStartIsActive : WindowsMoveError()

    object ServiceNotAuthorized : WindowsMoveError()

    object SystemCouldNotBeNormed : WindowsMoveError()

    object SystemCouldNotBeNormedFrontLeftWindow : WindowsMoveError()

    object SystemCouldNotBeNormedFrontRightWindow : WindowsMoveError()

    object SystemCouldNotBeNormedRearLeftRollerBlind : WindowsMoveError()

    object SystemCouldNotBeNormedRearLeftWindow : WindowsMoveError()

    object SystemCouldNotBeNormedRearRightRollerBlind : WindowsMoveError()

    object SystemCouldNotBeNormedRearRightWindow : WindowsMoveError()

    object SystemMalfunction : WindowsMoveError()

    object SystemMalfunctionFrontLeftWindow : WindowsMoveError()

    object SystemMalfunctionFrontRightWindow : WindowsMoveError()

    object SystemMalfunctionRearLeftRollerBlind : WindowsMoveError()

    object SystemMalfunctionRearLeftWindow : WindowsMoveError()

    object SystemMalfunctionRearRightRollerBlind : WindowsMoveError()

    object SystemMalfunctionRearRightWindow : WindowsMoveError()

    object SystemMalfunctionRearRollerBlind : WindowsMoveError()

    object SystemNotNormed : WindowsMoveError()

    object SystemNotNormedFrontLeftWindow : WindowsMoveError()

    object SystemNotNormedFrontRightWindow : WindowsMoveError()

    object SystemNotNormedRearLeftRollerBlind : WindowsMoveError()

    object SystemNotNormedRearLeftWindow : WindowsMoveError()

    object SystemNotNormedRearRightRollerBlind : WindowsMoveError()

    object SystemNotNormedRearRightWindow : WindowsMoveError()

    /**
     * Positional only, with seven objects including RearRollerBlind. There is no unsuffixed
     * UnavailableUiHandler to catch them all.
     */
    object UnavailableUiHandlerFrontLeftWindow : WindowsMoveError()

    object UnavailableUiHandlerFrontRightWindow : WindowsMoveError()

    object UnavailableUiHandlerRearLeftRollerBlind : WindowsMoveError()

    object UnavailableUiHandlerRearLeftWindow : WindowsMoveError()

    object UnavailableUiHandlerRearRightRollerBlind : WindowsMoveError()

    object UnavailableUiHandlerRearRightWindow : WindowsMoveError()

    object UnavailableUiHandlerRearRollerBlind : WindowsMoveError()

    /**
     * This is the last object here. Unlike the close, open and ventilate families, no
     * WindowRoofCommand objects follow.
     */
    object VehicleInMotion : WindowsMoveError()
}
