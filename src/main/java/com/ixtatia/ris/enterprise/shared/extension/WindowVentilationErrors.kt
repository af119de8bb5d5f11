package com.ixtatia.ris.enterprise.shared.extension

/**
 * A window ventilation failure that a popup words: one that concerns the windows as a whole
 * ([SimpleWindowMoveErrors]) or one roller blind ([CompleteWindowMoveErrors]).
 */
sealed interface WindowsMoveErrorHolder

enum class SimpleWindowMoveErrors : WindowsMoveErrorHolder {
    AfterRunActive,
    AntiTrapProtectionActive,
    CancelledManuallyInVehicle,
    DriveMotorOverheated,
    FeatureNotAvailableRearRollerBlind,
    IgnitionOn,
    InternalSystemError,
    InvalidIgnitionState,
    InvalidPositionRearRollerBlind,
    InvalidPowerStatus,
    InvalidPowerStatusRearRollerBlind,
    MultiAntiTrapProtections,
    RemoteEngineStartIsActive,
    ServiceNotAuthorized,
    SystemCouldNotBeNormed,
    SystemMalfunction,
    SystemNotNormed,
    UnavailableUiHandlerRearRollerBlind,
    VehicleInMotion,
}

enum class CompleteWindowMoveErrors : WindowsMoveErrorHolder {
    CloseRearLeftRollerBlind,
    CloseRearRightRollerBlind,
    FeatureNotAvailableRearLeftRollerBlind,
    FeatureNotAvailableRearRightRollerBlind,
    InvalidNumberRearLeftRollerBlind,
    InvalidPositionRearLeftRollerBlind,
    InvalidPositionRearRightRollerBlind,
    InvalidPowerStatusRearLeftRollerBlind,
    InvalidPowerStatusRearRightRollerBlind,
}

/**
 * What the user does after a command: leave the page (LEAVEPAGE) or stay on it.
 */
enum class StatusOfAction {
    LEAVEPAGE,
    STAYONPAGE,
}

/**
 * A window ventilation command with what the user does after sending it.
 */
data class WindowVentilationCommand(val statusOfAction: StatusOfAction)
