/*
 * Lists signal failures as sealed singleton objects; a when without else must name every one.
 */
package com.ixtatia.mbmobilesdk.service.vehiclecommand.domain.model

/**
 * Why a signal position command failed, as the vehicle reports it; [GenericError] when it gives no reason.
 */
sealed class SignalPositionError : VehicleCommandError() {
    object ErrorInHornControlSystem : SignalPositionError()

    object ErrorInLightControlSystem : SignalPositionError()

    /**
     * ErrorInLightOrHornControlSystem is separate from ErrorInLightControlSystem and
     * ErrorInHornControlSystem, so matching those two does not catch it.
     */
    object ErrorInLightOrHornControlSystem : SignalPositionError()

    object FastpathTimeout : SignalPositionError()

    object GenericError : SignalPositionError()

    object InvalidHornRepeat : SignalPositionError()

    /**
     * LowBatteryLevel, LowBatteryLevel1 and LowBatteryLevel2 are three objects with no order
     * between them in code.
     */
    object LowBatteryLevel : SignalPositionError()

    object LowBatteryLevel1 : SignalPositionError()

    object LowBatteryLevel2 : SignalPositionError()

    object RvfFailed : SignalPositionError()

    object RvfFailedNotAuthorized : SignalPositionError()

    object RvfFailedVehicleStageInIgn : SignalPositionError()

    object TooManyRequestsToHornControlSystem : SignalPositionError()
}
