/*
 * Lists engine start failures as sealed singleton objects; several look like pairs but are
 * separate, so a when that handles one must list the other too to cover it.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model

/**
 * Why a engine start command failed, as the vehicle reports it; [GenericError] when it gives no reason.
 */
sealed class EngineStartError : VehicleCommandError() {
    object AcceleratorPressed : EngineStartError()

    object AlarmActive : EngineStartError()

    object ChargeCablePlugged : EngineStartError()

    object CryptoError : EngineStartError()

    object DoorsNotLocked : EngineStartError()

    /**
     * DoorsOpen and DoorsOpened are distinct objects, as are EngineHoodOpen and EngineHoodOpened.
     */
    object DoorsOpen : EngineStartError()

    object DoorsOpened : EngineStartError()

    object EngineControlShutsOff : EngineStartError()

    object EngineHoodOpen : EngineStartError()

    object EngineHoodOpened : EngineStartError()

    object EngineShutOff : EngineStartError()

    object FsbChallengeResponseError : EngineStartError()

    object FsbUnableToCreateChallengeResponse : EngineStartError()

    object FsbUnreachable : EngineStartError()

    /**
     * FuelLow and FuelTankTooLow, and KeyPluggedIn and KeyPluggedInWhileEngineIsRunning, are
     * separate objects as well; equality is by identity only.
     */
    object FuelLow : EngineStartError()

    object FuelTankTooLow : EngineStartError()

    object GearNotInPark : EngineStartError()

    object GenericError : EngineStartError()

    object KeyPluggedIn : EngineStartError()

    object KeyPluggedInWhileEngineIsRunning : EngineStartError()

    object NewRsRequested : EngineStartError()

    /**
     * NoCallbackReceived is its own case, distinct from InternalVehicleCommandError.Timeout, which
     * belongs to a separate hierarchy.
     */
    object NoCallbackReceived : EngineStartError()

    object RemoteStartBlocked : EngineStartError()

    object RequestReceivedTwice : EngineStartError()

    object TcuCanError : EngineStartError()

    object TcuNoRemoteService : EngineStartError()

    object WindowsOrRoofOpen : EngineStartError()
}
