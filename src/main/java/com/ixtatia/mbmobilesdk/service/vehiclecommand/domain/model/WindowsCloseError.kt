/*
 * Gives each reason a windows close command can fail its own singleton object under the sealed
 * WindowsCloseError, a VehicleCommandError, so a handler can branch with a when that lists every
 * object and needs no else. No object carries data: the condition and any window or blind it
 * concerns are told only by which object is chosen. Most groups with positional variants also have
 * a general object without a suffix; FeatureNotAvailable, InvalidNumber, InvalidPosition and
 * UnavailableUiHandler have only positional ones. Being objects, they compare by identity, so ==
 * and an is check match the same cases.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model

/**
 * Why a windows close command failed, as the vehicle reports it; [GenericError] when it gives no reason.
 */
sealed class WindowsCloseError : VehicleCommandError() {
    /**
     * The unsuffixed object carries no position, and the six after it add FrontLeftWindow,
     * FrontRightWindow, RearLeftRollerBlind, RearLeftWindow, RearRightRollerBlind or
     * RearRightWindow. AntiTrapProtectionActive, DriveMotorOverheated and several later groups
     * repeat this seven-object shape.
     */
    object AfterRunActive : WindowsCloseError()

    object AfterRunActiveFrontLeftWindow : WindowsCloseError()

    object AfterRunActiveFrontRightWindow : WindowsCloseError()

    object AfterRunActiveRearLeftRollerBlind : WindowsCloseError()

    object AfterRunActiveRearLeftWindow : WindowsCloseError()

    object AfterRunActiveRearRightRollerBlind : WindowsCloseError()

    object AfterRunActiveRearRightWindow : WindowsCloseError()

    object AntiTrapProtectionActive : WindowsCloseError()

    object AntiTrapProtectionActiveFrontLeftWindow : WindowsCloseError()

    object AntiTrapProtectionActiveFrontRightWindow : WindowsCloseError()

    object AntiTrapProtectionActiveRearLeftRollerBlind : WindowsCloseError()

    object AntiTrapProtectionActiveRearLeftWindow : WindowsCloseError()

    object AntiTrapProtectionActiveRearRightRollerBlind : WindowsCloseError()

    object AntiTrapProtectionActiveRearRightWindow : WindowsCloseError()

    object CancelledManuallyInVehicle : WindowsCloseError()

    object CancelledManuallyInVehicleFrontLeftWindow : WindowsCloseError()

    object CancelledManuallyInVehicleFrontRightWindow : WindowsCloseError()

    object CancelledManuallyInVehicleRearLeftRollerBlind : WindowsCloseError()

    object CancelledManuallyInVehicleRearLeftWindow : WindowsCloseError()

    object CancelledManuallyInVehicleRearRightRollerBlind : WindowsCloseError()

    object CancelledManuallyInVehicleRearRightWindow : WindowsCloseError()

    /**
     * Sunroof appears only here in this family, making CancelledManuallyInVehicle an eight-object
     * group. Code that reads a position from the suffix must handle Sunroof apart from the window
     * and blind positions.
     */
    object CancelledManuallyInVehicleSunroof : WindowsCloseError()

    object DriveMotorOverheated : WindowsCloseError()

    object DriveMotorOverheatedFrontLeftWindow : WindowsCloseError()

    object DriveMotorOverheatedFrontRightWindow : WindowsCloseError()

    object DriveMotorOverheatedRearLeftRollerBlind : WindowsCloseError()

    object DriveMotorOverheatedRearLeftWindow : WindowsCloseError()

    object DriveMotorOverheatedRearRightRollerBlind : WindowsCloseError()

    object DriveMotorOverheatedRearRightWindow : WindowsCloseError()

    /**
     * Stands alone with no positional forms. WindowsMoveError has no FastpathTimeout, so a mapping
     * shared across the window families cannot return this reason for a move command.
     */
    object FastpathTimeout : WindowsCloseError()

    /**
     * This group has no general object. It adds RearRollerBlind, a position found in this family
     * only here and under InvalidPosition, InvalidPowerStatus, SystemMalfunction and
     * UnavailableUiHandler.
     */
    object FeatureNotAvailableFrontLeftWindow : WindowsCloseError()

    object FeatureNotAvailableFrontRightWindow : WindowsCloseError()

    object FeatureNotAvailableRearLeftRollerBlind : WindowsCloseError()

    object FeatureNotAvailableRearLeftWindow : WindowsCloseError()

    object FeatureNotAvailableRearRightRollerBlind : WindowsCloseError()

    object FeatureNotAvailableRearRightWindow : WindowsCloseError()

    object FeatureNotAvailableRearRollerBlind : WindowsCloseError()

    /**
     * Each window family declares its own GenericError. From outside the class this one is reached
     * as WindowsCloseError.GenericError, and it never equals the GenericError of another family.
     */
    object GenericError : WindowsCloseError()

    /**
     * IgnitionOn and the general InvalidIgnitionState are distinct objects. A branch meant for
     * both has to name both, and the positional InvalidIgnitionState objects too if they should
     * match.
     */
    object IgnitionOn : WindowsCloseError()

    object InternalSystemError : WindowsCloseError()

    object InvalidIgnitionState : WindowsCloseError()

    object InvalidIgnitionStateFrontLeftWindow : WindowsCloseError()

    object InvalidIgnitionStateFrontRightWindow : WindowsCloseError()

    object InvalidIgnitionStateRearLeftRollerBlind : WindowsCloseError()

    object InvalidIgnitionStateRearLeftWindow : WindowsCloseError()

    object InvalidIgnitionStateRearRightRollerBlind : WindowsCloseError()

    object InvalidIgnitionStateRearRightWindow : WindowsCloseError()

    /**
     * Positional only and, unlike InvalidPosition below, without a RearRollerBlind object, so this
     * group has six members.
     */
    object InvalidNumberFrontLeftWindow : WindowsCloseError()

    object InvalidNumberFrontRightWindow : WindowsCloseError()

    object InvalidNumberRearLeftRollerBlind : WindowsCloseError()

    object InvalidNumberRearLeftWindow : WindowsCloseError()

    object InvalidNumberRearRightRollerBlind : WindowsCloseError()

    object InvalidNumberRearRightWindow : WindowsCloseError()

    object InvalidPositionFrontLeftWindow : WindowsCloseError()

    object InvalidPositionFrontRightWindow : WindowsCloseError()

    object InvalidPositionRearLeftRollerBlind : WindowsCloseError()

    object InvalidPositionRearLeftWindow : WindowsCloseError()

    object InvalidPositionRearRightRollerBlind : WindowsCloseError()

    object InvalidPositionRearRightWindow : WindowsCloseError()

    object InvalidPositionRearRollerBlind : WindowsCloseError()

    /**
     * With SystemMalfunction, one of two groups holding both a general object and RearRollerBlind,
     * giving eight objects in all.
     */
    object InvalidPowerStatus : WindowsCloseError()

    object InvalidPowerStatusFrontLeftWindow : WindowsCloseError()

    object InvalidPowerStatusFrontRightWindow : WindowsCloseError()

    object InvalidPowerStatusRearLeftRollerBlind : WindowsCloseError()

    object InvalidPowerStatusRearLeftWindow : WindowsCloseError()

    object InvalidPowerStatusRearRightRollerBlind : WindowsCloseError()

    object InvalidPowerStatusRearRightWindow : WindowsCloseError()

    object InvalidPowerStatusRearRollerBlind : WindowsCloseError()

    /**
     * LowBatteryLevel, LowBatteryLevel1 and LowBatteryLevel2 are three unrelated objects. The
     * digits live only in the names, so nothing in the code orders them or lets one stand for
     * another.
     */
    object LowBatteryLevel : WindowsCloseError()

    object LowBatteryLevel1 : WindowsCloseError()

    object LowBatteryLevel2 : WindowsCloseError()

    /**
     * A separate group from AntiTrapProtectionActive with the same seven-object shape. Matching
     * AntiTrapProtectionActive never matches MultiAntiTrapProtections or its positional forms.
     */
    object MultiAntiTrapProtections : WindowsCloseError()

    object MultiAntiTrapProtectionsFrontLeftWindow : WindowsCloseError()

    object MultiAntiTrapProtectionsFrontRightWindow : WindowsCloseError()

    object MultiAntiTrapProtectionsRearLeftRollerBlind : WindowsCloseError()

    object MultiAntiTrapProtectionsRearLeftWindow : WindowsCloseError()

    object MultiAntiTrapProtectionsRearRightRollerBlind : WindowsCloseError()

    object MultiAntiTrapProtectionsRearRightWindow : WindowsCloseError()

    object RemoteEngineStartIsActive : WindowsCloseError()

    object ServiceNotAuthorized : WindowsCloseError()

    object SystemCouldNotBeNormed : WindowsCloseError()

    object SystemCouldNotBeNormedFrontLeftWindow : WindowsCloseError()

    object SystemCouldNotBeNormedFrontRightWindow : WindowsCloseError()

    object SystemCouldNotBeNormedRearLeftRollerBlind : WindowsCloseError()

    object SystemCouldNotBeNormedRearLeftWindow : WindowsCloseError()

    object SystemCouldNotBeNormedRearRightRollerBlind : WindowsCloseError()

    object SystemCouldNotBeNormedRearRightWindow : WindowsCloseError()

    object SystemMalfunction : WindowsCloseError()

    object SystemMalfunctionFrontLeftWindow : WindowsCloseError()

    object SystemMalfunctionFrontRightWindow : WindowsCloseError()

    object SystemMalfunctionRearLeftRollerBlind : WindowsCloseError()

    object SystemMalfunctionRearLeftWindow : WindowsCloseError()

    object SystemMalfunctionRearRightRollerBlind : WindowsCloseError()

    object SystemMalfunctionRearRightWindow : WindowsCloseError()

    object SystemMalfunctionRearRollerBlind : WindowsCloseError()

    object SystemNotNormed : WindowsCloseError()

    object SystemNotNormedFrontLeftWindow : WindowsCloseError()

    object SystemNotNormedFrontRightWindow : WindowsCloseError()

    object SystemNotNormedRearLeftRollerBlind : WindowsCloseError()

    object SystemNotNormedRearLeftWindow : WindowsCloseError()

    object SystemNotNormedRearRightRollerBlind : WindowsCloseError()

    object SystemNotNormedRearRightWindow : WindowsCloseError()

    /**
     * No general object exists here, so testing for this condition at any position means naming
     * all seven objects, including RearRollerBlind.
     */
    object UnavailableUiHandlerFrontLeftWindow : WindowsCloseError()

    object UnavailableUiHandlerFrontRightWindow : WindowsCloseError()

    object UnavailableUiHandlerRearLeftRollerBlind : WindowsCloseError()

    object UnavailableUiHandlerRearLeftWindow : WindowsCloseError()

    object UnavailableUiHandlerRearRightRollerBlind : WindowsCloseError()

    object UnavailableUiHandlerRearRightWindow : WindowsCloseError()

    object UnavailableUiHandlerRearRollerBlind : WindowsCloseError()

    object VehicleInMotion : WindowsCloseError()

    /**
     * The four WindowRoofCommand objects close the list without positional forms. They also appear
     * under WindowsOpenError and WindowsVentilateError but not under WindowsMoveError.
     */
    object WindowRoofCommandFailed : WindowsCloseError()

    object WindowRoofCommandFailedIgnState : WindowsCloseError()

    object WindowRoofCommandServiceNotActive : WindowsCloseError()

    object WindowRoofCommandWindowNotNormed : WindowsCloseError()
}
