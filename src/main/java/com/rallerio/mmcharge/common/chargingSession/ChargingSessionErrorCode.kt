/*
 * Lists the error codes a charging session can report, covering authorization and ID problems,
 * station availability, start and stop failures, vehicle faults, billing and server-side errors.
 * The annotation silences the naming inspection for these mixed-case entry names.
 */
package com.rallerio.mmcharge.common.chargingSession

@Suppress("EnumEntryName")
enum class ChargingSessionErrorCode {
    UnauthorizedAccess,
    InvalidEvcoId,
    LockedEvcoId,
    ExpiredEvcoId,
    UnknownEvseId,
    InvalidSessionId,
    CPOError,
    EVSEAlreadyInUse,
    EVSEOutOfService,
    PaymentError,
    StationReservedForOtherUser,
    FailedToStart,
    FailedToStop,
    CustomerNotRegistered,
    OtherActiveSession,
    UnknownMarket,
    VehicleNotConnected,
    BMSError,
    EmergencyButtonPressed,
    InvalidDate,
    PreviousUnpaidBills,
    ResourceNotFound,
    RequestTimedOut,
    InternalServerError,
    UnknownProviderError,
    InvalidChargingStateError
}
