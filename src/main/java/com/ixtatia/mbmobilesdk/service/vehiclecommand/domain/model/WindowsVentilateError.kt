/*
 * Gives each reason a windows ventilate command can fail its own singleton under the sealed
 * WindowsVentilateError, a VehicleCommandError, so a handler can branch with a when that lists
 * every object and has no else. Adding an object turns such a when, used as an expression, into a
 * compile error until the new object is handled. The object names are the same as in
 * WindowsCloseError, in the same order, but every one is its own type. Objects hold no fields: the
 * reason and any window, blind or sunroof are read from which object it is.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model

/**
 * Why a windows ventilate command failed, as the vehicle reports it; [GenericError] when it gives no reason.
 */
sealed class WindowsVentilateError : VehicleCommandError() {
    /**
     * Seven objects: the unsuffixed one and six positions from FrontLeftWindow through
     * RearRightWindow. The same positions, in the same order, recur in each later group.
     */
    object AfterRunActive : WindowsVentilateError()

    object AfterRunActiveFrontLeftWindow : WindowsVentilateError()

    object AfterRunActiveFrontRightWindow : WindowsVentilateError()

    object AfterRunActiveRearLeftRollerBlind : WindowsVentilateError()

    object AfterRunActiveRearLeftWindow : WindowsVentilateError()

    object AfterRunActiveRearRightRollerBlind : WindowsVentilateError()

    object AfterRunActiveRearRightWindow : WindowsVentilateError()

    /**
     * AntiTrapProtectionActive is kept apart from MultiAntiTrapProtections further down; a branch
     * on one group does not catch the other.
     */
    object AntiTrapProtectionActive : WindowsVentilateError()

    object AntiTrapProtectionActiveFrontLeftWindow : WindowsVentilateError()

    object AntiTrapProtectionActiveFrontRightWindow : WindowsVentilateError()

    object AntiTrapProtectionActiveRearLeftRollerBlind : WindowsVentilateError()

    object AntiTrapProtectionActiveRearLeftWindow : WindowsVentilateError()

    object AntiTrapProtectionActiveRearRightRollerBlind : WindowsVentilateError()

    object AntiTrapProtectionActiveRearRightWindow : WindowsVentilateError()

    object CancelledManuallyInVehicle : WindowsVentilateError()

    object CancelledManuallyInVehicleFrontLeftWindow : WindowsVentilateError()

    object CancelledManuallyInVehicleFrontRightWindow : WindowsVentilateError()

    object CancelledManuallyInVehicleRearLeftRollerBlind : WindowsVentilateError()

    object CancelledManuallyInVehicleRearLeftWindow : WindowsVentilateError()

    object CancelledManuallyInVehicleRearRightRollerBlind : WindowsVentilateError()

    object CancelledManuallyInVehicleRearRightWindow : WindowsVentilateError()

    /**
     * The only Sunroof object in this family, ending an eight-object group.
     */
    object CancelledManuallyInVehicleSunroof : WindowsVentilateError()

    object DriveMotorOverheated : WindowsVentilateError()

    object DriveMotorOverheatedFrontLeftWindow : WindowsVentilateError()

    object DriveMotorOverheatedFrontRightWindow : WindowsVentilateError()

    object DriveMotorOverheatedRearLeftRollerBlind : WindowsVentilateError()

    object DriveMotorOverheatedRearLeftWindow : WindowsVentilateError()

    object DriveMotorOverheatedRearRightRollerBlind : WindowsVentilateError()

    object DriveMotorOverheatedRearRightWindow : WindowsVentilateError()

    /**
     * Has no positional forms and no counterpart in WindowsMoveError.
     */
    object FastpathTimeout : WindowsVentilateError()

    /**
     * Starts without a general object and ends with RearRollerBlind. The same holds for the
     * InvalidPosition and UnavailableUiHandler groups.
     */
    object FeatureNotAvailableFrontLeftWindow : WindowsVentilateError()

    object FeatureNotAvailableFrontRightWindow : WindowsVentilateError()

    object FeatureNotAvailableRearLeftRollerBlind : WindowsVentilateError()

    object FeatureNotAvailableRearLeftWindow : WindowsVentilateError()

    object FeatureNotAvailableRearRightRollerBlind : WindowsVentilateError()

    object FeatureNotAvailableRearRightWindow : WindowsVentilateError()

    object FeatureNotAvailableRearRollerBlind : WindowsVentilateError()

    /**
     * This family's own GenericError, a different object from GenericError in the close, move and
     * open families.
     */
    object GenericError : WindowsVentilateError()

    object IgnitionOn : WindowsVentilateError()

    object InternalSystemError : WindowsVentilateError()

    /**
     * Separate from IgnitionOn above. Treating both alike needs both in the branch, plus the six
     * positional InvalidIgnitionState objects if they should match too.
     */
    object InvalidIgnitionState : WindowsVentilateError()

    object InvalidIgnitionStateFrontLeftWindow : WindowsVentilateError()

    object InvalidIgnitionStateFrontRightWindow : WindowsVentilateError()

    object InvalidIgnitionStateRearLeftRollerBlind : WindowsVentilateError()

    object InvalidIgnitionStateRearLeftWindow : WindowsVentilateError()

    object InvalidIgnitionStateRearRightRollerBlind : WindowsVentilateError()

    object InvalidIgnitionStateRearRightWindow : WindowsVentilateError()

    /**
     * The one group with positions that has neither a general object nor RearRollerBlind, six
     * objects in all.
     */
    object InvalidNumberFrontLeftWindow : WindowsVentilateError()

    object InvalidNumberFrontRightWindow : WindowsVentilateError()

    object InvalidNumberRearLeftRollerBlind : WindowsVentilateError()

    object InvalidNumberRearLeftWindow : WindowsVentilateError()

    object InvalidNumberRearRightRollerBlind : WindowsVentilateError()

    object InvalidNumberRearRightWindow : WindowsVentilateError()

    object InvalidPositionFrontLeftWindow : WindowsVentilateError()

    object InvalidPositionFrontRightWindow : WindowsVentilateError()

    object InvalidPositionRearLeftRollerBlind : WindowsVentilateError()

    object InvalidPositionRearLeftWindow : WindowsVentilateError()

    object InvalidPositionRearRightRollerBlind : WindowsVentilateError()

    object InvalidPositionRearRightWindow : WindowsVentilateError()

    object InvalidPositionRearRollerBlind : WindowsVentilateError()

    /**
     * Eight objects, a general one plus seven positions; SystemMalfunction has the same shape.
     */
    object InvalidPowerStatus : WindowsVentilateError()

    object InvalidPowerStatusFrontLeftWindow : WindowsVentilateError()

    object InvalidPowerStatusFrontRightWindow : WindowsVentilateError()

    object InvalidPowerStatusRearLeftRollerBlind : WindowsVentilateError()

    object InvalidPowerStatusRearLeftWindow : WindowsVentilateError()

    object InvalidPowerStatusRearRightRollerBlind : WindowsVentilateError()

    object InvalidPowerStatusRearRightWindow : WindowsVentilateError()

    object InvalidPowerStatusRearRollerBlind : WindowsVentilateError()

    /**
     * Three unrelated objects. The digits belong to the names, so nothing ranks LowBatteryLevel1
     * against LowBatteryLevel2.
     */
    object LowBatteryLevel : WindowsVentilateError()

    object LowBatteryLevel1 : WindowsVentilateError()

    object LowBatteryLevel2 : WindowsVentilateError()

    object MultiAntiTrapProtections : WindowsVentilateError()

    object MultiAntiTrapProtectionsFrontLeftWindow : WindowsVentilateError()

    object MultiAntiTrapProtectionsFrontRightWindow : WindowsVentilateError()

    object MultiAntiTrapProtectionsRearLeftRollerBlind : WindowsVentilateError()

    object MultiAntiTrapProtectionsRearLeftWindow : WindowsVentilateError()

    object MultiAntiTrapProtectionsRearRightRollerBlind : WindowsVentilateError()

    object MultiAntiTrapProtectionsRearRightWindow : WindowsVentilateError()

    object RemoteEngineStartIsActive : WindowsVentilateError()

    /**
     * A plain object, so toString is the JVM default of binary class name, @ and hex hash code.
     * Use ::class.simpleName where a short readable name is needed.
     */
    object ServiceNotAuthorized : WindowsVentilateError()

    /**
     * SystemCouldNotBeNormed and SystemNotNormed further down are separate seven-object groups
     * with distinct names; matching one catches nothing from the other.
     */
    object SystemCouldNotBeNormed : WindowsVentilateError()

    object SystemCouldNotBeNormedFrontLeftWindow : WindowsVentilateError()

    object SystemCouldNotBeNormedFrontRightWindow : WindowsVentilateError()

    object SystemCouldNotBeNormedRearLeftRollerBlind : WindowsVentilateError()

    object SystemCouldNotBeNormedRearLeftWindow : WindowsVentilateError()

    object SystemCouldNotBeNormedRearRightRollerBlind : WindowsVentilateError()

    object SystemCouldNotBeNormedRearRightWindow : WindowsVentilateError()

    object SystemMalfunction : WindowsVentilateError()

    object SystemMalfunctionFrontLeftWindow : WindowsVentilateError()

    object SystemMalfunctionFrontRightWindow : WindowsVentilateError()

    object SystemMalfunctionRearLeftRollerBlind : WindowsVentilateError()

    object SystemMalfunctionRearLeftWindow : WindowsVentilateError()

    object SystemMalfunctionRearRightRollerBlind : WindowsVentilateError()

    object SystemMalfunctionRearRightWindow : WindowsVentilateError()

    object SystemMalfunctionRearRollerBlind : WindowsVentilateError()

    object SystemNotNormed : WindowsVentilateError()

    object SystemNotNormedFrontLeftWindow : WindowsVentilateError()

    object SystemNotNormedFrontRightWindow : WindowsVentilateError()

    object SystemNotNormedRearLeftRollerBlind : WindowsVentilateError()

    object SystemNotNormedRearLeftWindow : WindowsVentilateError()

    object SystemNotNormedRearRightRollerBlind : WindowsVentilateError()

    object SystemNotNormedRearRightWindow : WindowsVentilateError()

    /**
     * No unsuffixed UnavailableUiHandler exists, so a branch for this reason at any position lists
     * all seven objects.
     */
    object UnavailableUiHandlerFrontLeftWindow : WindowsVentilateError()

    object UnavailableUiHandlerFrontRightWindow : WindowsVentilateError()

    object UnavailableUiHandlerRearLeftRollerBlind : WindowsVentilateError()

    object UnavailableUiHandlerRearLeftWindow : WindowsVentilateError()

    object UnavailableUiHandlerRearRightRollerBlind : WindowsVentilateError()

    object UnavailableUiHandlerRearRightWindow : WindowsVentilateError()

    object UnavailableUiHandlerRearRollerBlind : WindowsVentilateError()

    /**
     * Stands alone with no positional variants, like IgnitionOn and ServiceNotAuthorized.
     */
    object VehicleInMotion : WindowsVentilateError()

    /**
     * The four WindowRoofCommand objects end the list without positions. WindowsMoveError has none
     * of them, while WindowsCloseError and WindowsOpenError do.
     */
    object WindowRoofCommandFailed : WindowsVentilateError()

    object WindowRoofCommandFailedIgnState : WindowsVentilateError()

    object WindowRoofCommandServiceNotActive : WindowsVentilateError()

    object WindowRoofCommandWindowNotNormed : WindowsVentilateError()
}
