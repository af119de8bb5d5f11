package com.ixtatia.ris.enterprise.shared.domain.model

/**
 * The vehicle's ignition, or that it reported none (NO_VALUE) or an invalid one (INVALID).
 */
enum class IgnitionState {
    LOCK,
    OFF,
    ACCESSORY,
    ON,
    START,
    UNKNOWN,
    INVALID,
    NO_VALUE,
}

/**
 * Whether the vehicle's doors are locked, taken together.
 */
enum class DoorLockOverallState {
    LOCKED,
    UNLOCKED,
    UNKNOWN,
    INVALID,
    NO_VALUE,
}

/**
 * Whether a door is open.
 */
enum class DoorOpenState {
    OPENED,
    CLOSED,
    UNKNOWN,
    INVALID,
    NO_VALUE,
}

/**
 * A failure common to all vehicle commands (see [VagCommandError.getGenericCommandError]).
 */
enum class MyStarGenericCommandError {
    REJECTED,
    NO_INTERNET,
    WAKE_UP_SENDING_FAILED,
    WAKE_UP_FAILED,
    CMD_NOT_AUTHORIZED,
}
