/*
 * Models one status report for a charging session: a lifecycle state, a UTC timestamp kept as a
 * raw string, an optional message and an error code. Both state and code are wrapped in
 * GenericEnum over nested enums that implement JsonEnumRepresentation. Each enum constant supplies
 * exactly one wire string through its rawValues getter.
 */
package com.rallerio.mmcharge.backend.emsp2.model.chargingSession

import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.backend.json.JsonEnumRepresentation
import com.rallerio.mmcharge.backend.json.JsonObject

/**
 * Only message has a default. The code field is non-nullable with no default, so every instance,
 * including one with no error, must carry an ErrorCode value.
 */
@JsonObject
data class EMSP2ChargingSessionState(
    val state: GenericEnum<State>,
    val timestampUTC: String,
    val message: String? = null,
    val code: GenericEnum<ErrorCode>
) {

    /**
     * The when in rawValues names every constant with no else branch. A constant added here
     * without a matching branch therefore fails to compile.
     */
    enum class State : JsonEnumRepresentation {
        Pending,
        Failed,
        Active,
        Stopping,
        Stopped,
        Completed,
        WaitingForUser;

        /**
         * The getter is computed and wraps a single string in a new array on each access, so
         * WaitingForUser yields ["WAITING_FOR_USER"].
         */
        override val rawValues: Array<String>
            get() = arrayOf(
                when (this) {
                    Pending -> "PENDING"
                    Failed -> "FAILED"
                    // Branch order differs from declaration order; when matches each constant by
                    // identity, so the order has no effect.
                    Stopped -> "STOPPED"
                    Active -> "ACTIVE"
                    Stopping -> "STOPPING"
                    Completed -> "COMPLETED"
                    WaitingForUser -> "WAITING_FOR_USER"
                }
            )
    }

    /**
     * Constant names do not mirror their wire strings, e.g. PaymentError maps to
     * "CHARGING_ADD_PAYMENT_METHOD". Renaming a constant leaves the JSON text unchanged, while
     * editing a string changes it.
     */
    enum class ErrorCode : JsonEnumRepresentation {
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
        UnknownProviderError;

        override val rawValues: Array<String>
            get() = arrayOf(
                when (this) {
                    UnauthorizedAccess -> "CHARGING_AUTH_FAILED"
                    InvalidEvcoId -> "CHARGING_INVALID_EVCO_ID"
                    LockedEvcoId -> "CHARGING_LOCKED_EVCO_ID"
                    ExpiredEvcoId -> "CHARGING_EXPIRED_EVCO_ID"
                    UnknownEvseId -> "CHARGING_EVSEID_NOT_FOUND"
                    InvalidSessionId -> "CHARGING_SESSION_NOT_FOUND"
                    CPOError -> "CHARGING_UNKNOWN_CPO_PROVIDER"
                    EVSEAlreadyInUse -> "CHARGING_EVSEID_ALREADY_IN_USE"
                    EVSEOutOfService -> "CHARGING_EVSEID_OUT_OF_SERVICE"
                    PaymentError -> "CHARGING_ADD_PAYMENT_METHOD"
                    StationReservedForOtherUser -> "CHARGING_STATION_RESERVED"
                    FailedToStart -> "CHARGING_START_ERROR"
                    FailedToStop -> "CHARGING_STOP_ERROR"
                    CustomerNotRegistered -> "CHARGING_CUSTOMER_NOT_REGISTERED"
                    OtherActiveSession -> "CHARGING_ANOTHER_ACTIVE_SESSION"
                    UnknownMarket -> "CHARGING_UNKNOWN_MARKET"
                    VehicleNotConnected -> "CHARGING_VEHICLE_NOT_CONNECTED"
                    BMSError -> "CHARGING_BMS_ERROR"
                    EmergencyButtonPressed -> "CHARGING_EMERGENCY_BUTTON_PRESSED"
                    InvalidDate -> "CHARGING_INVALID_DATE"
                    PreviousUnpaidBills -> "CHARGING_UNPAID_BILLS"
                    ResourceNotFound -> "CHARGING_SESSION_RESOURCE_NOT_FOUND"
                    RequestTimedOut -> "CHARGING_NETWORK_TIMEOUT"
                    InternalServerError -> "CHARGING_ERROR"
                    UnknownProviderError -> "CHARGING_UNKNOWN_PROVIDER"
                }
            )
    }

    /**
     * Declared without members; in Kotlin this still lets extension functions be attached to the
     * companion.
     */
    companion object
}
