package com.ixtatia.ris.enterprise.mymap.features.charging

/**
 * Why a charging session failed: the codes of the charging backend, and IFChargingError for a start through the
 * intelligent finder that failed.
 */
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
    InvalidChargingStateError,
    IFChargingError
}
