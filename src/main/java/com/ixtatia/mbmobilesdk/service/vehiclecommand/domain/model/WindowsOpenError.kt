/*
 * Gives each reason a windows open command can fail its own singleton under the sealed
 * WindowsOpenError, a VehicleCommandError, so a caller can turn a failure into one object and
 * branch with a when that needs no else. Its names match WindowsCloseError and
 * WindowsVentilateError one for one, yet each object is a distinct type from its namesake there.
 * GenericError is declared last rather than in alphabetical place; when matches by type, so that
 * placement does not change which branch runs. No object holds data, so a position is known only
 * from the name suffix.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model

/**
 * Why a windows open command failed, as the vehicle reports it; [GenericError] when it gives no reason.
 */
sealed class WindowsOpenError : VehicleCommandError() {
    /**
     * The unsuffixed object comes first, then FrontLeftWindow, FrontRightWindow,
     * RearLeftRollerBlind, RearLeftWindow, RearRightRollerBlind and RearRightWindow. Each group
     * below lists its positions in this order, adding RearRollerBlind or Sunroof last where
     * present.
     */
    object AfterRunActive : WindowsOpenError()

    object AfterRunActiveFrontLeftWindow : WindowsOpenError()

    object AfterRunActiveFrontRightWindow : WindowsOpenError()

    object AfterRunActiveRearLeftRollerBlind : WindowsOpenError()

    object AfterRunActiveRearLeftWindow : WindowsOpenError()

    object AfterRunActiveRearRightRollerBlind : WindowsOpenError()

    object AfterRunActiveRearRightWindow : WindowsOpenError()

    object AntiTrapProtectionActive : WindowsOpenError()

    object AntiTrapProtectionActiveFrontLeftWindow : WindowsOpenError()

    object AntiTrapProtectionActiveFrontRightWindow : WindowsOpenError()

    object AntiTrapProtectionActiveRearLeftRollerBlind : WindowsOpenError()

    object AntiTrapProtectionActiveRearLeftWindow : WindowsOpenError()

    object AntiTrapProtectionActiveRearRightRollerBlind : WindowsOpenError()

    object AntiTrapProtectionActiveRearRightWindow : WindowsOpenError()

    object CancelledManuallyInVehicle : WindowsOpenError()

    object CancelledManuallyInVehicleFrontLeftWindow : WindowsOpenError()

    object CancelledManuallyInVehicleFrontRightWindow : WindowsOpenError()

    object CancelledManuallyInVehicleRearLeftRollerBlind : WindowsOpenError()

    object CancelledManuallyInVehicleRearLeftWindow : WindowsOpenError()

    object CancelledManuallyInVehicleRearRightRollerBlind : WindowsOpenError()

    object CancelledManuallyInVehicleRearRightWindow : WindowsOpenError()

    /**
     * Sunroof occurs only in this group, so it is the one position outside the window and roller
     * blind set.
     */
    object CancelledManuallyInVehicleSunroof : WindowsOpenError()

    object DriveMotorOverheated : WindowsOpenError()

    object DriveMotorOverheatedFrontLeftWindow : WindowsOpenError()

    object DriveMotorOverheatedFrontRightWindow : WindowsOpenError()

    object DriveMotorOverheatedRearLeftRollerBlind : WindowsOpenError()

    object DriveMotorOverheatedRearLeftWindow : WindowsOpenError()

    object DriveMotorOverheatedRearRightRollerBlind : WindowsOpenError()

    object DriveMotorOverheatedRearRightWindow : WindowsOpenError()

    /**
     * Present here as in the close and ventilate families, but absent from WindowsMoveError. Code
     * handling all window families cannot assume every reason exists in each.
     */
    object FastpathTimeout : WindowsOpenError()

    object FeatureNotAvailableFrontLeftWindow : WindowsOpenError()

    object FeatureNotAvailableFrontRightWindow : WindowsOpenError()

    object FeatureNotAvailableRearLeftRollerBlind : WindowsOpenError()

    object FeatureNotAvailableRearLeftWindow : WindowsOpenError()

    object FeatureNotAvailableRearRightRollerBlind : WindowsOpenError()

    object FeatureNotAvailableRearRightWindow : WindowsOpenError()

    object FeatureNotAvailableRearRollerBlind : WindowsOpenError()

    /**
     * IgnitionOn directly follows the FeatureNotAvailable group here, since GenericError is
     * declared at the end. IgnitionOn stays a separate object from InvalidIgnitionState.
     */
    object IgnitionOn : WindowsOpenError()

    object InternalSystemError : WindowsOpenError()

    object InvalidIgnitionState : WindowsOpenError()

    object InvalidIgnitionStateFrontLeftWindow : WindowsOpenError()

    object InvalidIgnitionStateFrontRightWindow : WindowsOpenError()

    object InvalidIgnitionStateRearLeftRollerBlind : WindowsOpenError()

    object InvalidIgnitionStateRearLeftWindow : WindowsOpenError()

    object InvalidIgnitionStateRearRightRollerBlind : WindowsOpenError()

    object InvalidIgnitionStateRearRightWindow : WindowsOpenError()

    /**
     * Six positional objects with neither a general form nor RearRollerBlind. Catching this reason
     * at any position means listing all six.
     */
    object InvalidNumberFrontLeftWindow : WindowsOpenError()

    object InvalidNumberFrontRightWindow : WindowsOpenError()

    object InvalidNumberRearLeftRollerBlind : WindowsOpenError()

    object InvalidNumberRearLeftWindow : WindowsOpenError()

    object InvalidNumberRearRightRollerBlind : WindowsOpenError()

    object InvalidNumberRearRightWindow : WindowsOpenError()

    object InvalidPositionFrontLeftWindow : WindowsOpenError()

    object InvalidPositionFrontRightWindow : WindowsOpenError()

    object InvalidPositionRearLeftRollerBlind : WindowsOpenError()

    object InvalidPositionRearLeftWindow : WindowsOpenError()

    object InvalidPositionRearRightRollerBlind : WindowsOpenError()

    object InvalidPositionRearRightWindow : WindowsOpenError()

    object InvalidPositionRearRollerBlind : WindowsOpenError()

    /**
     * InvalidPowerStatus and SystemMalfunction are the two groups here with both a general object
     * and RearRollerBlind.
     */
    object InvalidPowerStatus : WindowsOpenError()

    object InvalidPowerStatusFrontLeftWindow : WindowsOpenError()

    object InvalidPowerStatusFrontRightWindow : WindowsOpenError()

    object InvalidPowerStatusRearLeftRollerBlind : WindowsOpenError()

    object InvalidPowerStatusRearLeftWindow : WindowsOpenError()

    object InvalidPowerStatusRearRightRollerBlind : WindowsOpenError()

    object InvalidPowerStatusRearRightWindow : WindowsOpenError()

    object InvalidPowerStatusRearRollerBlind : WindowsOpenError()

    /**
     * Three separate objects; the trailing digits are only part of the names. WindowsMoveError has
     * just the two numbered ones.
     */
    object LowBatteryLevel : WindowsOpenError()

    object LowBatteryLevel1 : WindowsOpenError()

    object LowBatteryLevel2 : WindowsOpenError()

    /**
     * A different group from AntiTrapProtectionActive with the same seven members; one never
     * matches the other.
     */
    object MultiAntiTrapProtections : WindowsOpenError()

    object MultiAntiTrapProtectionsFrontLeftWindow : WindowsOpenError()

    object MultiAntiTrapProtectionsFrontRightWindow : WindowsOpenError()

    object MultiAntiTrapProtectionsRearLeftRollerBlind : WindowsOpenError()

    object MultiAntiTrapProtectionsRearLeftWindow : WindowsOpenError()

    object MultiAntiTrapProtectionsRearRightRollerBlind : WindowsOpenError()

    object MultiAntiTrapProtectionsRearRightWindow : WindowsOpenError()

    object RemoteEngineStartIsActive : WindowsOpenError()

    object ServiceNotAuthorized : WindowsOpenError()

    /**
     * SystemCouldNotBeNormed and SystemNotNormed below are distinct groups of seven; neither
     * covers the other.
     */
    object SystemCouldNotBeNormed : WindowsOpenError()

    object SystemCouldNotBeNormedFrontLeftWindow : WindowsOpenError()

    object SystemCouldNotBeNormedFrontRightWindow : WindowsOpenError()

    object SystemCouldNotBeNormedRearLeftRollerBlind : WindowsOpenError()

    object SystemCouldNotBeNormedRearLeftWindow : WindowsOpenError()

    object SystemCouldNotBeNormedRearRightRollerBlind : WindowsOpenError()

    object SystemCouldNotBeNormedRearRightWindow : WindowsOpenError()

    object SystemMalfunction : WindowsOpenError()

    object SystemMalfunctionFrontLeftWindow : WindowsOpenError()

    object SystemMalfunctionFrontRightWindow : WindowsOpenError()

    object SystemMalfunctionRearLeftRollerBlind : WindowsOpenError()

    object SystemMalfunctionRearLeftWindow : WindowsOpenError()

    object SystemMalfunctionRearRightRollerBlind : WindowsOpenError()

    object SystemMalfunctionRearRightWindow : WindowsOpenError()

    object SystemMalfunctionRearRollerBlind : WindowsOpenError()

    object SystemNotNormed : WindowsOpenError()

    object SystemNotNormedFrontLeftWindow : WindowsOpenError()

    object SystemNotNormedFrontRightWindow : WindowsOpenError()

    object SystemNotNormedRearLeftRollerBlind : WindowsOpenError()

    object SystemNotNormedRearLeftWindow : WindowsOpenError()

    object SystemNotNormedRearRightRollerBlind : WindowsOpenError()

    object SystemNotNormedRearRightWindow : WindowsOpenError()

    /**
     * There is no unsuffixed object here, so all seven, RearRollerBlind included, must be named to
     * catch this reason.
     */
    object UnavailableUiHandlerFrontLeftWindow : WindowsOpenError()

    object UnavailableUiHandlerFrontRightWindow : WindowsOpenError()

    object UnavailableUiHandlerRearLeftRollerBlind : WindowsOpenError()

    object UnavailableUiHandlerRearLeftWindow : WindowsOpenError()

    object UnavailableUiHandlerRearRightRollerBlind : WindowsOpenError()

    object UnavailableUiHandlerRearRightWindow : WindowsOpenError()

    object UnavailableUiHandlerRearRollerBlind : WindowsOpenError()

    object VehicleInMotion : WindowsOpenError()

    /**
     * These four WindowRoofCommand objects have no positions and have no counterpart in
     * WindowsMoveError.
     */
    object WindowRoofCommandFailed : WindowsOpenError()

    object WindowRoofCommandFailedIgnState : WindowsOpenError()

    object WindowRoofCommandServiceNotActive : WindowsOpenError()

    object WindowRoofCommandWindowNotNormed : WindowsOpenError()

    /**
     * Declared last, out of alphabetical order. It is referenced as WindowsOpenError.GenericError
     * and never equals the GenericError of another family.
     */
    object GenericError : WindowsOpenError()
}
