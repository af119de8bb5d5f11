package com.ixtatia.ris.enterprise.mymap.features.charging

/**
 * Sealed set of charging backend failures, each a Throwable, so one can be thrown or carried as a
 * failure cause. No subclass has fields and none is an object or data class, so every construction
 * is a new instance with a null message. Callers tell them apart by type, for example in an
 * exhaustive when, not by equality or text.
 */
sealed class ChargingApiError : Throwable() {
    class ContractForContractTokenNotFound : ChargingApiError()
    class ContractIDNotFound : ChargingApiError()
    class ContractTokenNotFound : ChargingApiError()
    class EVSEOutOfService : ChargingApiError()
    class PreviousUnpaidBills : ChargingApiError()
    class LockedEvcoId : ChargingApiError()
    class ExpiredEvcoId : ChargingApiError()
    class OtherActiveSession : ChargingApiError()
    class VehicleNotConnected : ChargingApiError()
    class StationReservedForOtherUser : ChargingApiError()
    class EVSEAlreadyInUse : ChargingApiError()
    class EmergencyButtonPressed : ChargingApiError()
    class FailedToStart : ChargingApiError()
    class InternalServerError : ChargingApiError()
    class InvalidSessionId : ChargingApiError()
    class CiamIdNotFound : ChargingApiError()
    class InvalidEvcoId : ChargingApiError()
    class CPOError : ChargingApiError()
    class InvalidDate : ChargingApiError()
    class PaymentError : ChargingApiError()
    class RequestTimedOut : ChargingApiError()
    class ResourceNotFound : ChargingApiError()
    class BMSError : ChargingApiError()
    class CustomerNotRegistered : ChargingApiError()
    class UnauthorizedAccess : ChargingApiError()
    class UnknownEvseId : ChargingApiError()
    class UnknownMarket : ChargingApiError()
}
