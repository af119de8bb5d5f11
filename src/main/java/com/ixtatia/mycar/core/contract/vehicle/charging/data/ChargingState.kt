package com.ixtatia.mycar.core.contract.vehicle.charging.data

/**
 * The charging state of the vehicle as the screens word it (a long and a short text), or the
 * charging errors the vehicle reports.
 */
sealed class ChargingState(open val text: String?, open val shortText: String?) {
    class ChargingEnds(text: String, shortText: String) : ChargingState(text, shortText)
    class ChargeBreak(text: String, shortText: String) : ChargingState(text, shortText)
    class Unplugged(text: String, shortText: String) : ChargingState(text, shortText)
    class Charging(text: String, shortText: String) : ChargingState(text, shortText)
    class Slow(text: String, shortText: String) : ChargingState(text, shortText)
    class Fast(text: String, shortText: String) : ChargingState(text, shortText)
    class Discharging(text: String, shortText: String) : ChargingState(text, shortText)
    class NoCharging(text: String, shortText: String) : ChargingState(text, shortText)
    class SlowChargingAfterReachingTripTarget(text: String, shortText: String) : ChargingState(text, shortText)
    class ChargingAfterReachingTripTarget(text: String, shortText: String) : ChargingState(text, shortText)
    class FastChargingAfterReachingTripTarget(text: String, shortText: String) : ChargingState(text, shortText)
    class SohBatteryCalibrationActive(text: String, shortText: String) : ChargingState(text, shortText)
    class Unknown(text: String, shortText: String) : ChargingState(text, shortText)
    class Failure(text: String, shortText: String) : ChargingState(text, shortText)
    class UnknownStatus(text: String, shortText: String) : ChargingState(text, shortText)

    sealed class ErrorState(text: String?, shortText: String?) : ChargingState(text, shortText) {
        /**
         * One charging error, worded by its short text where it has one.
         */
        class Single(val error: ChargingErrorDetail) :
            ErrorState(error.shortText ?: error.messageText, error.shortText)

        /**
         * Several charging errors; the text is the first error's.
         */
        class Multiple(val errors: List<ChargingErrorDetail>) :
            ErrorState(
                errors.firstOrNull()?.let { it.shortText ?: it.messageText },
                errors.firstOrNull()?.shortText,
            )
    }
}
