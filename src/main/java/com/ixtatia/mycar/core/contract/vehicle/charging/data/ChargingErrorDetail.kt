/*
 * Models charging failures as a closed set of types, each carrying display text: a required
 * message, an optional solution and an optional short text. No subclass adds fields or behaviour,
 * so the subclass type is the only thing that tells cases apart, and callers branch on it with
 * is-checks or a when. Because the hierarchy is sealed, adding a subclass forces every exhaustive
 * when expression over it to handle the new case.
 */
package com.ixtatia.mycar.core.contract.vehicle.charging.data

/**
 * Each subclass constructor sets these fields once and they never change; shortText stays null
 * unless a subclass forwards one, which only ChargingDisorder, Cable, ChargingStation,
 * ChargingType and ChargingPartialCompatibility do.
 */
sealed class ChargingErrorDetail(
    val messageText: String,
    val solutionText: String?,
    val shortText: String? = null,
) {
    /**
     * Passes null for the solution, so solutionText is always null here; the same holds for
     * ChargingFlapPositionUnknown and StopVehicleChargeBattery.
     */
    class StatusFailure(message: String) : ChargingErrorDetail(message, null)

    /**
     * Requires a non-null solution but never forwards a short text, so shortText stays null for
     * this and every other subclass built from message and solution alone.
     */
    class EvInitiatedShutdown(message: String, solution: String) : ChargingErrorDetail(message, solution)
    /**
     * Both solution and shortText default to null, so ChargingDisorder("x") leaves both null,
     * while named arguments let a caller set only the short text.
     */
    class ChargingDisorder(
        message: String,
        solution: String? = null,
        shortText: String? = null
    ) : ChargingErrorDetail(message, solution, shortText)

    class Cable(
        message: String,
        solution: String? = null,
        shortText: String? = null
    ) : ChargingErrorDetail(message, solution, shortText)

    class ChargingStation(
        message: String,
        solution: String? = null,
        shortText: String? = null
    ) : ChargingErrorDetail(message, solution, shortText)

    class ChargingType(
        message: String,
        solution: String? = null,
        shortText: String? = null
    ) : ChargingErrorDetail(message, solution, shortText)

    class ChargingSystemDefect(message: String, solution: String) : ChargingErrorDetail(message, solution)
    class ReplugChargingCable(message: String, solution: String) : ChargingErrorDetail(message, solution)
    class AuthorizationFailed(
        message: String,
        solution: String
    ) : ChargingErrorDetail(message, solution)

    class ChargingFlapPositionUnknown(message: String) : ChargingErrorDetail(message, null)
    class ImpossibleStuckTo400v(message: String, solution: String) : ChargingErrorDetail(message, solution)
    class ChargingFlapBlocked(message: String, solution: String) : ChargingErrorDetail(message, solution)
    /**
     * Unlike the four classes above, the solution is mandatory here while the short text remains
     * optional.
     */
    class ChargingPartialCompatibility(
        message: String,
        solution: String,
        shortText: String? = null
    ) : ChargingErrorDetail(message, solution, shortText)

    class ChargingNotPossible(message: String, solution: String) : ChargingErrorDetail(message, solution)
    class ImpossibleStuckTo800V(message: String, solution: String) : ChargingErrorDetail(message, solution)
    class StopVehicleChargeBattery(message: String) : ChargingErrorDetail(message, null)
    class ChargeStopButtonDefect(message: String, solution: String) : ChargingErrorDetail(message, solution)
    class ChargeCouplerLockDefect(message: String, solution: String) : ChargingErrorDetail(message, solution)
    class ChargingFlapClosingAutomatedDefect(
        message: String,
        solution: String
    ) : ChargingErrorDetail(message, solution)

    class ChargingFlapDrivingPosition(message: String, solution: String) : ChargingErrorDetail(message, solution)
    class ChargingFlapOpenDefect(message: String, solution: String) : ChargingErrorDetail(message, solution)
    class ChargingFlapPressedDetectionDefect(
        message: String,
        solution: String
    ) : ChargingErrorDetail(message, solution)

    class ChargingNoCompatibility(message: String, solution: String) : ChargingErrorDetail(message, solution)
    class RelieveChargeCouplerAndRetry(message: String, solution: String) : ChargingErrorDetail(message, solution)
    class UnplugAndReplugChargeCoupler(message: String, solution: String) : ChargingErrorDetail(message, solution)
    class ContactServiceHotlineForEmergencyUnlock(
        message: String,
        solution: String
    ) : ChargingErrorDetail(message, solution)

    class DcChargingDefect(message: String, solution: String) : ChargingErrorDetail(message, solution)
    class AcChargingDefect(message: String, solution: String) : ChargingErrorDetail(message, solution)
    class AcInternalComponentDefect(
        message: String,
        solution: String
    ) : ChargingErrorDetail(message, solution)

    class DcInternalComponentDefect(
        message: String,
        solution: String
    ) : ChargingErrorDetail(message, solution)

    class ChademoInletUnlockError(message: String, solution: String) : ChargingErrorDetail(message, solution)
    class EvseDoesNotRespondEvseDefect(message: String, solution: String) : ChargingErrorDetail(message, solution)
    class EvseDoesNotRespondTryOther(message: String, solution: String) : ChargingErrorDetail(message, solution)
    class EvseDoesNotRespondUseOtherAuth(
        message: String,
        solution: String
    ) : ChargingErrorDetail(message, solution)

    class EvseDoesNotRespondReconnect(message: String, solution: String) : ChargingErrorDetail(message, solution)
    class NoValidPlugAndChargeCertificate(message: String, solution: String) : ChargingErrorDetail(message, solution)
    class UnknownChargingErrorNotCompleted(
        message: String,
        solution: String
    ) : ChargingErrorDetail(message, solution)

    /**
     * Like every subclass here, this is a plain class rather than a data class, so two instances
     * with identical texts compare unequal under == because equals falls back to identity.
     */
    class NacsChargingStationNotCompatible(message: String, solution: String) : ChargingErrorDetail(message, solution)
}
