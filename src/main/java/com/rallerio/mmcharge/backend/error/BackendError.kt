/*
 * Errors from backends form a sealed hierarchy of Exception subclasses. They can therefore be sent
 * as Rx error signals, and a when over them is checked for exhaustiveness. ChargingApi has one
 * singleton object per error, so errors are compared by identity, and allValues gathers them all.
 */
package com.rallerio.mmcharge.backend.error

/**
 * An error that a backend answered with.
 */
sealed class BackendError : Exception() {

    /**
     * The errors of the charging API, each known by its HTTP status and error code.
     */
    sealed class ChargingApi : BackendError() {
        /**
         * Each error is an object with no fields, so every throw uses the same instance, and no
         * message or cause travels with it. Its stack trace is captured once, when the object is
         * first initialized, not where it is thrown.
         */
        object PreviousUnpaidBills : ChargingApi()
        object CPOError : ChargingApi()
        object UnauthorizedAccess : ChargingApi()
        object InvalidEvcoId : ChargingApi()
        object LockedEvcoId : ChargingApi()
        object ExpiredEvcoId : ChargingApi()
        object EVSEAlreadyInUse : ChargingApi()
        object EVSEOutOfService : ChargingApi()
        object PaymentError : ChargingApi()
        object StationReservedForOtherUser : ChargingApi()
        object InvalidProviderId : ChargingApi()
        object FailedToStart : ChargingApi()
        object CustomerNotRegistered : ChargingApi()
        object OtherActiveSession : ChargingApi()
        object UnknownMarket : ChargingApi()
        object VehicleNotConnected : ChargingApi()
        object BMSError : ChargingApi()
        object EmergencyButtonPressed : ChargingApi()
        object InvalidDate : ChargingApi()
        object UserAlreadyRegistered : ChargingApi()
        object RemoteStopDisabled : ChargingApi()
        object PreviousStartStillOngoing : ChargingApi()
        object InvalidSessionId : ChargingApi()
        object UnknownEvseId : ChargingApi()
        object ResourceNotFound : ChargingApi()
        object RequestTimedOut : ChargingApi()
        object InternalServerError : ChargingApi()
        object UnknownProviderError : ChargingApi()

        /**
         * allValues lists all 28 objects in declaration order and builds a new list on each
         * access. It must be kept in step with the objects above by hand, because an object left
         * out of it is skipped by any code that iterates the list.
         */
        companion object {
            val allValues: List<ChargingApi>
                get() = listOf(
                    PreviousUnpaidBills, CPOError, UnauthorizedAccess, InvalidEvcoId, LockedEvcoId, ExpiredEvcoId,
                    EVSEAlreadyInUse, EVSEOutOfService, PaymentError, StationReservedForOtherUser, InvalidProviderId,
                    FailedToStart, CustomerNotRegistered, OtherActiveSession, UnknownMarket, VehicleNotConnected,
                    BMSError, EmergencyButtonPressed, InvalidDate, UserAlreadyRegistered, RemoteStopDisabled,
                    PreviousStartStillOngoing, InvalidSessionId, UnknownEvseId, ResourceNotFound, RequestTimedOut,
                    InternalServerError, UnknownProviderError
                )
        }
    }
}
