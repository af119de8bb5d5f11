/*
 * Lists lock failures as singleton objects of a sealed class; a plain object's toString prints the
 * class name with a hash, so text for the user should come from a when over these cases, which
 * compiles without else only while it names each one.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model

/**
 * Why a doors lock command failed, as the vehicle reports it; [GenericError] when it gives no reason.
 */
sealed class DoorsLockError : VehicleCommandError() {
    object DecklidNotClosed : DoorsLockError()

    object DecklidNotLocked : DoorsLockError()

    /**
     * Each door has its own NotClosed and NotLocked objects, separate from the general
     * DoorNotClosed and DoorsNotLocked, so a check for an open door must list all of them.
     */
    object DoorFrontLeftNotClosed : DoorsLockError()

    object DoorFrontLeftNotLocked : DoorsLockError()

    object DoorFrontRightNotClosed : DoorsLockError()

    object DoorFrontRightNotLocked : DoorsLockError()

    object DoorNotClosed : DoorsLockError()

    object DoorOpen : DoorsLockError()

    object DoorRearLeftNotClosed : DoorsLockError()

    object DoorRearLeftNotLocked : DoorsLockError()

    object DoorRearRightNotClosed : DoorsLockError()

    object DoorRearRightNotLocked : DoorsLockError()

    object DoorsNotLocked : DoorsLockError()

    object DriverDoorOpen : DoorsLockError()

    object DriverIsInVehicle : DoorsLockError()

    object ExternallyLocked : DoorsLockError()

    /**
     * Failed, GeneralErrorLocking and GenericError are three distinct objects; matching one never
     * catches the others.
     */
    object Failed : DoorsLockError()

    object FlipWindowNotClosed : DoorsLockError()

    object FlipWindowNotLocked : DoorsLockError()

    object FuelFlapNotClosed : DoorsLockError()

    object FuelFlapNotLocked : DoorsLockError()

    object GeneralErrorChargeCoupler : DoorsLockError()

    object GeneralErrorChargeFlap : DoorsLockError()

    object GeneralErrorLocking : DoorsLockError()

    object GenericError : DoorsLockError()

    object HoldActive : DoorsLockError()

    object IgnitionActive : DoorsLockError()

    object IgnitionOn : DoorsLockError()

    /**
     * Lock and unlock errors are separate types; this class alone has LockNotAuthorized and
     * DoorOpen, while DoorsUnlockError has UnlockNotAuthorized and IgnitionInTransition.
     */
    object LockNotAuthorized : DoorsLockError()

    object LowBatteryLevel1 : DoorsLockError()

    object LowBatteryLevel2 : DoorsLockError()

    object NotExternallyLocked : DoorsLockError()

    object NotInPark : DoorsLockError()

    object ParallelRequestToLocking : DoorsLockError()

    object RearChargeFlapNotClosed : DoorsLockError()

    object RemoteEngineStartIsActive : DoorsLockError()

    object ServiceNotAuthorized : DoorsLockError()

    object SideChargeFlapNotClosed : DoorsLockError()

    object TooManyRequestsToLocking : DoorsLockError()

    object UnlockErrorChargeCoupler : DoorsLockError()

    object ValetParkingActive : DoorsLockError()

    object VehicleReady : DoorsLockError()
}
