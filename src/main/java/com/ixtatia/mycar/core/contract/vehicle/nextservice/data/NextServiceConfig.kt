package com.ixtatia.mycar.core.contract.vehicle.nextservice.data

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DistanceUnit

/**
 * When the vehicle's next service is due: in days (OK_DAYS) or in distance (OK_DISTANCE), or
 * already OVERDUE; UNKNOWN when the vehicle reported neither.
 */
enum class State {
    OK_DAYS,
    OK_DISTANCE,
    OVERDUE,
    UNKNOWN,
}

/**
 * The next service with its days or distance left and whether it is near ([isImminent]).
 */
data class NextServiceConfig(
    val state: State = State.UNKNOWN,
    val daysValue: Int = 0,
    val distanceValue: Int = 0,
    val distanceUnit: DistanceUnit = DistanceUnit.UNSPECIFIED_DISTANCE_UNIT,
    val isImminent: Boolean = false,
) {
    /**
     * An overdue or near service is shown as a warning.
     */
    val isWarning: Boolean
        get() = state == State.OVERDUE || isImminent
}

/**
 * The next service as the fallback screens show it: its state and the days or distance left.
 */
data class NextServiceFallbackConfig(
    val state: State = State.UNKNOWN,
    val daysValue: Int? = null,
    val distanceValue: Int? = null,
    val distanceUnit: DistanceUnit = DistanceUnit.UNSPECIFIED_DISTANCE_UNIT,
)
