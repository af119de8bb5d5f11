/*
 * Lists unlock failures as singleton objects of a sealed class that shares most member names with
 * DoorsLockError, yet DoorsLockError.IgnitionOn never equals DoorsUnlockError.IgnitionOn, so code
 * handling both needs a branch per class.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model

/**
 * Why a doors unlock command failed, as the vehicle reports it; [GenericError] when it gives no reason.
 */
sealed class DoorsUnlockError : VehicleCommandError() {
    object DecklidNotClosed : DoorsUnlockError()

    object DecklidNotLocked : DoorsUnlockError()

    object DoorFrontLeftNotClosed : DoorsUnlockError()

    object DoorFrontLeftNotLocked : DoorsUnlockError()

    object DoorFrontRightNotClosed : DoorsUnlockError()

    object DoorFrontRightNotLocked : DoorsUnlockError()

    object DoorNotClosed : DoorsUnlockError()

    object DoorRearLeftNotClosed : DoorsUnlockError()

    object DoorRearLeftNotLocked : DoorsUnlockError()

    object DoorRearRightNotClosed : DoorsUnlockError()

    object DoorRearRightNotLocked : DoorsUnlockError()

    /**
     * DoorsNotLocked and the per-door NotLocked objects all stay distinct; a when must name each
     * one it means to handle.
     */
    object DoorsNotLocked : DoorsUnlockError()

    object DriverDoorOpen : DoorsUnlockError()

    object DriverIsInVehicle : DoorsUnlockError()

    /**
     * ExternallyLocked and NotExternallyLocked have opposite names but are unrelated objects;
     * nothing links them in code.
     */
    object ExternallyLocked : DoorsUnlockError()

    object Failed : DoorsUnlockError()

    object FlipWindowNotClosed : DoorsUnlockError()

    object FlipWindowNotLocked : DoorsUnlockError()

    object FuelFlapNotClosed : DoorsUnlockError()

    object FuelFlapNotLocked : DoorsUnlockError()

    object GeneralErrorChargeCoupler : DoorsUnlockError()

    object GeneralErrorChargeFlap : DoorsUnlockError()

    object GeneralErrorLocking : DoorsUnlockError()

    object GenericError : DoorsUnlockError()

    object HoldActive : DoorsUnlockError()

    /**
     * IgnitionActive, IgnitionInTransition and IgnitionOn are three separate objects; only this
     * class has IgnitionInTransition.
     */
    object IgnitionActive : DoorsUnlockError()

    object IgnitionInTransition : DoorsUnlockError()

    object IgnitionOn : DoorsUnlockError()

    /**
     * Only LowBatteryLevel1 and LowBatteryLevel2 exist here, with no plain LowBatteryLevel as in
     * SignalPositionError; the digits carry no order in code.
     */
    object LowBatteryLevel1 : DoorsUnlockError()

    object LowBatteryLevel2 : DoorsUnlockError()

    object NotExternallyLocked : DoorsUnlockError()

    object NotInPark : DoorsUnlockError()

    object ParallelRequestToLocking : DoorsUnlockError()

    object RearChargeFlapNotClosed : DoorsUnlockError()

    object RemoteEngineStartIsActive : DoorsUnlockError()

    object ServiceNotAuthorized : DoorsUnlockError()

    object SideChargeFlapNotClosed : DoorsUnlockError()

    object TooManyRequestsToLocking : DoorsUnlockError()

    object UnlockErrorChargeCoupler : DoorsUnlockError()

    /**
     * UnlockNotAuthorized sits beside ServiceNotAuthorized as a separate object.
     */
    object UnlockNotAuthorized : DoorsUnlockError()

    object ValetParkingActive : DoorsUnlockError()

    object VehicleReady : DoorsUnlockError()
}
