/*
 * Derives an overall preconditioning status and the leading precond error from the mapped ZEV
 * fields. getStatus checks in priority order: errors first, then active flags, then a set
 * departure time, then inactive flags. Whether a departure time counts as set depends on the
 * injected revision. The SINCE_NTG_7 type looks for enabled entries in a valid head-unit weekly
 * profile. Other types read the departure mode and time from the ZEV status. Cars whose precond
 * flags are both INVALID can also qualify through the legacy check.
 */
package com.ixtatia.mycar.screen.leafpagenew.climatecontrol.services.precond

import com.ixtatia.mycar.screen.leafpage.auxheatprecond.precond.PrecondState.Status
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.WeeklyProfile
import com.ixtatia.mycar.carstatus.domain.vehicle.map.MappedVehicleStatus
import com.ixtatia.mycar.carstatus.domain.vehicle.map.zev.ActiveState
import com.ixtatia.mycar.carstatus.domain.vehicle.map.zev.DepartureTimeMode
import com.ixtatia.mycar.carstatus.domain.vehicle.map.zev.PrecondErrorState
import com.ixtatia.mycar.screen.leafpage.zev.DepartureTimeRevision
import com.ixtatia.mycar.screen.leafpage.zev.DepartureTimeType
import com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.DepartureTimeHelper

class ClimatePrecondState(
    private val departureTimeRevision: DepartureTimeRevision
) {

    /**
     * For e-cars we can derive an overall precond status from detailed precond statuses.
     */
    fun getStatus(status: MappedVehicleStatus): Status {
        // An error in either field gives WARNING, and REGULAR_CLIMATIZATION_ACTIVE counts as an
        // error here.
        return if (isError(status.zev.precondError) || isError(status.zev.precondNowError)) {
            Status.WARNING
        } else if (status.zev.precondNow == ActiveState.ACTIVE || status.zev.precondActive == ActiveState.ACTIVE) {
            Status.ACTIVE
        } else if (hasDepartureTimeActive(status)) {
            Status.DEPARTURE_TIME_SET
        } else if (status.zev.precondNow == ActiveState.INACTIVE || status.zev.precondActive == ActiveState.INACTIVE) {
            Status.INACTIVE
        } else {
            Status.NO_VALUE
        }
    }

    fun isPrecondAtDepartureActiveForLegacyCars(status: MappedVehicleStatus): Boolean {
        // Needs a departure time, precondAtDeparture ACTIVE, and a mode from SINGLE to WEEKLY
        // inclusive. The range uses the enum's declaration order, so any mode declared between
        // those two also passes.
        return status.zev.departureTime != null &&
                status.zev.precondAtDeparture == ActiveState.ACTIVE &&
                status.zev.departureTimeMode >= DepartureTimeMode.SINGLE &&
                status.zev.departureTimeMode <= DepartureTimeMode.WEEKLY
    }

    /**
     * Gets the precond error that occurred. Order of checking predefined.
     *
     * @return The precond error or [PrecondErrorState.NO_CHANGE] if no error occurred.
     */
    fun getErrorState(status: MappedVehicleStatus): PrecondErrorState {
        // The first match wins when the two fields differ. For example, precondError GENERAL_ERROR
        // with precondNowError BATTERY_OR_FUEL_LOW returns BATTERY_OR_FUEL_LOW.
        // REGULAR_CLIMATIZATION_ACTIVE is not among the checks, so it yields NO_CHANGE here.
        return when {
            checkError(status, PrecondErrorState.BATTERY_OR_FUEL_LOW) -> {
                PrecondErrorState.BATTERY_OR_FUEL_LOW
            }
            checkError(status, PrecondErrorState.AVAILABLE_AFTER_RESTART) -> {
                PrecondErrorState.AVAILABLE_AFTER_RESTART
            }
            checkError(status, PrecondErrorState.CHARGING_NOT_FINISHED) -> {
                PrecondErrorState.CHARGING_NOT_FINISHED
            }
            checkError(status, PrecondErrorState.GENERAL_ERROR) -> {
                PrecondErrorState.GENERAL_ERROR
            }
            else -> {
                PrecondErrorState.NO_CHANGE
            }
        }
    }

    private fun checkError(status: MappedVehicleStatus, errorState: PrecondErrorState): Boolean {
        // Either of the two error fields may match.
        return errorState == status.zev.precondError || errorState == status.zev.precondNowError
    }

    private fun hasDepartureTimeActive(status: MappedVehicleStatus): Boolean {
        val departureTimeType = departureTimeRevision.departureTimeType
        val weeklyProfile = status.vehicleStatus.hu.weeklyProfile
        // Only a valid weekly profile with a value is taken into account
        val weeklyProfileValue: WeeklyProfile? = if (weeklyProfile.isValid) weeklyProfile.value else null

        // When neither precond flag is available, a passing legacy check returns true right away.
        // If that check fails, the revision-specific check below still runs.
        if (status.zev.precondNow == ActiveState.INVALID &&
            status.zev.precondActive == ActiveState.INVALID &&
            isPrecondAtDepartureActiveForLegacyCars(status)
        ) {
            return true
        }

        // A missing or invalid weekly profile, or one with no enabled entry, gives false.
        return if (departureTimeType === DepartureTimeType.SINCE_NTG_7) {
            weeklyProfileValue
                ?.let { with(DepartureTimeHelper) { it.getProfileEntryList() } }
                ?.any { it.isEnabled } ?: false
        } else {
            // Departure time is existing and either weekly or single departure time is running
            isDepartureTimeSetWeeklyOrSingle(status)
        }
    }

    private fun isDepartureTimeSetWeeklyOrSingle(status: MappedVehicleStatus): Boolean {
        // Unlike the legacy check, precondAtDeparture INVALID also passes here, and only exactly
        // WEEKLY or SINGLE counts.
        return (status.zev.precondAtDeparture == ActiveState.INVALID ||
                status.zev.precondAtDeparture == ActiveState.ACTIVE) &&
                (status.zev.departureTimeMode == DepartureTimeMode.WEEKLY ||
                        status.zev.departureTimeMode == DepartureTimeMode.SINGLE) &&
                status.zev.departureTime != null
    }

    private fun isError(errorState: PrecondErrorState?): Boolean {
        // This when covers null and every listed constant, so adding a PrecondErrorState constant
        // requires putting it on one side here.
        return when (errorState) {
            null,
            PrecondErrorState.INVALID,
            PrecondErrorState.UNKNOWN,
            PrecondErrorState.NO_CHANGE -> {
                false
            }
            PrecondErrorState.BATTERY_OR_FUEL_LOW,
            PrecondErrorState.AVAILABLE_AFTER_RESTART,
            PrecondErrorState.CHARGING_NOT_FINISHED,
            PrecondErrorState.GENERAL_ERROR,
            PrecondErrorState.REGULAR_CLIMATIZATION_ACTIVE -> {
                true
            }
        }
    }
}
