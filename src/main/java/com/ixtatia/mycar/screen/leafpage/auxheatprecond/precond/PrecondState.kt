/*
 * Derives a display status, one error to show and several yes/no checks for preconditioning from a
 * single immutable snapshot of vehicle values. getStatus is the main entry point. A warning from
 * any of the three error fields, or from missing availability, wins first. Next come immediate and
 * then scheduled activity. Only after that does getDepartureTimeStatus choose between a set
 * departure time, inactive and no value. getErrorState picks one error by a fixed priority, and
 * isRunning, isWarning and isBlockingWarning all recompute getStatus on every call.
 */
package com.ixtatia.mycar.screen.leafpage.auxheatprecond.precond

import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ActiveState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ActiveState.ACTIVE
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ActiveState.INACTIVE
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ActiveState.UNKNOWN
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.HeadUnit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.PrecondError
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.PrecondError.AVAILABLE_AFTER_RESTART
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.PrecondError.BATTERY_OR_FUEL_LOW
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.PrecondError.CHARGING_NOT_FINISHED
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.PrecondError.ENERGY_BUDGET_LOW
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.PrecondError.GENERAL_ERROR
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.PrecondError.NO_CHANGE
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.PrecondError.PRECONDITIONING_ABORTED
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.PrecondError.REGULAR_CLIMATIZATION_ACTIVE
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeViewModel.ZevDepartureTimeMode
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeViewModel.ZevDepartureTimeMode.SINGLE
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeViewModel.ZevDepartureTimeMode.WEEKLY

class PrecondState(
    val precondActive: ActiveState?,
    val precondNow: ActiveState?,
    private val precondError: PrecondError?,
    private val precondNowError: PrecondError?,
    private val precondOperabilityError: PrecondError?,
    private val isPrecondAvailable: Boolean,
    val precondAtDeparture: ActiveState?,
    val departureTimeMode: ZevDepartureTimeMode,
    val departureTimeWeekday: Day?,
    val departureTime: Int?,
    val precondDuration: Int?,
    private val is24HourUnit: Boolean,
    private val hu: HeadUnit
) {
    fun is24HourUnit() = is24HourUnit

    fun getStatus(): Status {
        // Any recognised error in the three error fields beats every activity flag, so precondNow
        // ACTIVE with precondError GENERAL_ERROR yields WARNING, not ACTIVE.
        return when {
            listOf(
                isError(precondError),
                isError(precondNowError),
                isError(precondOperabilityError)
            ).any {
                it
            } -> return Status.WARNING
            !isPrecondAvailable -> return Status.WARNING
            isPrecondNowActive() -> Status.ACTIVE
            // Reached only when precondNow is not ACTIVE; a duration of null or 0 gives plain
            // ACTIVE, while 15 gives ACTIVE_WITH_DURATION.
            isPrecondActive() -> if (hasPrecondDuration()) Status.ACTIVE_WITH_DURATION else Status.ACTIVE
            else -> getDepartureTimeStatus()
        }
    }

    fun getDepartureTimeStatus(): Status {
        return when {
            // Branches are tried in order, so a departure time in any mode other than DISABLED is
            // reported before the inactive checks run.
            departureTime != null && departureTimeMode != ZevDepartureTimeMode.DISABLED -> Status.DEPARTURE_TIME_SET
            // This path needs precondActive null or INACTIVE, precondNow null, a departure time,
            // precondAtDeparture ACTIVE and a mode from SINGLE to WEEKLY.
            isPrecondInactiveOrNull() && precondNow == null && isPrecondAtDepartureActiveForLegacyCars() -> Status.DEPARTURE_TIME_SET
            // A null value counts as not UNKNOWN, so precondActive null with precondNow INACTIVE
            // gives INACTIVE, while both UNKNOWN falls through to NO_VALUE.
            listOf(precondActive, precondNow).any { it != UNKNOWN } && isInactive() -> Status.INACTIVE
            else -> Status.NO_VALUE
        }
    }

    private fun isInactive(): Boolean =
        precondNow == INACTIVE || precondActive == INACTIVE

    private fun hasPrecondDuration(): Boolean = precondDuration.let { it != null && it > 0 }

    /**
     * Each candidate is looked up in all three error fields and the first match in this order
     * wins, so precondError GENERAL_ERROR with precondNowError BATTERY_OR_FUEL_LOW returns
     * BATTERY_OR_FUEL_LOW; unavailability with no matching error is reported as
     * REGULAR_CLIMATIZATION_ACTIVE.
     */
    fun getErrorState(): PrecondError {
        return when {
            checkError(BATTERY_OR_FUEL_LOW) -> BATTERY_OR_FUEL_LOW
            checkError(AVAILABLE_AFTER_RESTART) -> AVAILABLE_AFTER_RESTART
            checkError(CHARGING_NOT_FINISHED) -> CHARGING_NOT_FINISHED
            checkError(GENERAL_ERROR) -> GENERAL_ERROR
            checkError(ENERGY_BUDGET_LOW) -> ENERGY_BUDGET_LOW
            checkError(PRECONDITIONING_ABORTED) -> PRECONDITIONING_ABORTED
            checkError(REGULAR_CLIMATIZATION_ACTIVE) -> REGULAR_CLIMATIZATION_ACTIVE
            !isPrecondAvailable -> REGULAR_CLIMATIZATION_ACTIVE
            else -> NO_CHANGE
        }
    }

    /**
     * A null precondAtDeparture is treated like ACTIVE, so only INACTIVE or UNKNOWN blocks this,
     * and a departure time is still required.
     */
    fun isDepartureTimeSetWeeklyOrSingle() =
        (precondAtDeparture == null || precondAtDeparture == ACTIVE)
                && (departureTimeMode == WEEKLY
                || departureTimeMode == SINGLE) && departureTime != null

    fun isPrecondRunning() = isPrecondActive() || isPrecondNowActive()
    fun isPrecondActive() = precondActive == ACTIVE
    fun isPrecondNowActive() = precondNow == ACTIVE
    /**
     * Unlike isPrecondRunning, this goes through getStatus, so any warning makes it false even
     * while precondNow is ACTIVE.
     */
    fun isRunning() = listOf(Status.ACTIVE, Status.ACTIVE_WITH_DURATION).contains(getStatus())
    /**
     * This and isPrecondInactive both return false when precondActive or precondAtDeparture is
     * null.
     */
    fun isPrecondSet() = precondActive == INACTIVE && precondAtDeparture == ACTIVE
    fun isPrecondInactive()  = precondActive == INACTIVE && precondAtDeparture == INACTIVE

    /**
     * The range test follows the declaration order of ZevDepartureTimeMode, so it also accepts any
     * constant declared between SINGLE and WEEKLY.
     */
    fun isPrecondAtDepartureActiveForLegacyCars(): Boolean =
        departureTime != null && precondAtDeparture == ACTIVE
                && departureTimeMode in SINGLE..WEEKLY

    fun isPrecond4Available() = precondNow != null && precondNow != UNKNOWN

    fun isPrecondInactiveOrNull() = precondActive == null || precondActive == INACTIVE

    /**
     * errorState is never null, so a null error field never matches it.
     */
    private fun checkError(errorState: PrecondError): Boolean =
        errorState == precondNowError
                || errorState == precondOperabilityError
                || errorState == precondError

    fun isWarning(): Boolean = (getStatus() == Status.WARNING)

    /**
     * Needs a warning plus either REGULAR_CLIMATIZATION_ACTIVE in any of the three error fields or
     * unavailability; a warning from CHARGING_NOT_FINISHED alone is not blocking.
     */
    fun isBlockingWarning(): Boolean {
        return isWarning() && (listOf(
            precondError, precondNowError, precondOperabilityError
        ).contains(REGULAR_CLIMATIZATION_ACTIVE) || !isPrecondAvailable)
    }

    /**
     * Returns true only when all eight listed values are null. Operability error, availability,
     * mode, hour format and head unit are not consulted, so a snapshot holding only an operability
     * error still counts as invalid.
     */
    fun isInvalid(): Boolean {
        val list = listOf(
            precondActive,
            precondNow,
            precondError,
            precondNowError,
            precondAtDeparture,
            departureTimeWeekday,
            departureTime,
            precondDuration
        )
        if (list.isNotEmpty()) {
            list.forEach {
                if (it != null) return false
            }
            return true
        }
        return true
    }

    /**
     * The when has no else, so adding a PrecondError constant stops compilation until it is
     * classified here; UNKNOWN and NO_CHANGE are the only non-error values.
     */
    private fun isError(error: PrecondError?): Boolean = when (error) {
        null -> false
        PrecondError.UNKNOWN, NO_CHANGE -> false
        BATTERY_OR_FUEL_LOW, AVAILABLE_AFTER_RESTART, CHARGING_NOT_FINISHED,
        ENERGY_BUDGET_LOW, PRECONDITIONING_ABORTED, REGULAR_CLIMATIZATION_ACTIVE,
        GENERAL_ERROR -> true
    }

    /**
     * getStatus can return every constant, while getDepartureTimeStatus returns only NO_VALUE,
     * INACTIVE or DEPARTURE_TIME_SET.
     */
    enum class Status {
        NO_VALUE,
        WARNING,
        INACTIVE,
        ACTIVE,
        DEPARTURE_TIME_SET,
        ACTIVE_WITH_DURATION
    }
}
