/*
 * Derives the value text and warning flag for the aux heating and preconditioning widgets from a
 * VehicleStatus, together with their service and invalid checks. Each public method rebuilds the
 * states it needs from its arguments, and the class has no fields. For precond, whether service
 * 752 is activated switches between a precond-only text and a combined precond plus aux heat text,
 * and also picks the feature key. The strings come from the WidgetViewMapper argument; this class
 * chooses which mapper call to make and the order in which cases are tested.
 */
package com.ixtatia.mycar.screen.vehicle.widget.factory

import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ActiveState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.AuxheatTimeSelectionState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.PrecondError
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.vehicle.map.auxheat.AuxHeatStatus
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.PrecondStateFactory
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.auxheat.AuxHeatState
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.precond.PrecondState
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeViewModel
import com.ixtatia.mycar.screen.shared.featurevisibility.service.AuxHeatServiceChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.screen.shared.widget.WidgetViewMapper
import com.ixtatia.mycar.shared.extension.isInvalidOrNotAvailable
import com.ixtatia.mycar.shared.extension.mapToAuxHeatState

class AuxHeatPreCondWidgetHelper {

    /**
     * A fresh AuxHeatServiceChecker is built on every call instead of being kept.
     */
    fun isAuxHeatServiceActive(activatedServices: List<Int>): Boolean =
        AuxHeatServiceChecker().isAuxHeatServiceActive(activatedServices)

    /**
     * Maps the status anew each time; evaluateAuxHeatWidgetContent repeats the same mapping.
     */
    fun isAuxHeatWidgetInvalid(status: VehicleStatus): Boolean =
        status.mapToAuxHeatState().isInvalid

    fun evaluateAuxHeatWidgetContent(
        status: VehicleStatus,
        viewMapper: WidgetViewMapper
    ): WidgetContent {
        val auxHeatState = status.mapToAuxHeatState()
        // Warnings are dropped while ventilating, so a ventilating heater with a stored warning
        // shows its status text. It shows no warning icon unless the status is NO_VALUE or
        // INVALID.
        val highestWarning = auxHeatState.highestWarning.takeUnless { auxHeatState.isVentilating }
        // Missing or invalid data raises the icon on its own; for example, status INVALID with no
        // warning gives showWarning true.
        val showWarning = highestWarning != null ||
            auxHeatState.status in listOf(AuxHeatStatus.NO_VALUE, AuxHeatStatus.INVALID)
        // Only INACTIVE without a warning shows the preselected time; INACTIVE with a warning
        // still goes through mapAuxHeatStateToValue.
        val value =
            if (highestWarning == null && auxHeatState.status == AuxHeatStatus.INACTIVE) {
                getAuxHeatInactiveText(auxHeatState, viewMapper)
            } else {
                viewMapper.mapAuxHeatStateToValue(
                    highestWarning,
                    auxHeatState.status
                )
            }
        return WidgetContent(value, showWarning)
    }

    private fun getAuxHeatInactiveText(
        auxHeatState: AuxHeatState,
        viewModel: WidgetViewMapper
    ): String {
        val minutes = getMinutesFromAuxHeatState(auxHeatState)
        return viewModel.mapToAuxHeatInactiveState(minutes)
    }

    /**
     * Reads minutes from the aux heat state, so the combined precond text shows the aux heat
     * preset time.
     */
    private fun getPrecondInactiveText(
        auxHeatState: AuxHeatState,
        viewModel: WidgetViewMapper
    ): String {
        val minutes = getMinutesFromAuxHeatState(auxHeatState)
        return viewModel.mapToPrecondInactiveState(minutes)
    }

    /**
     * Selects the time of the active slot; for example, TIME2 returns times.second. NONE and
     * UNKNOWN give null, which is passed on to the mapper as is.
     */
    private fun getMinutesFromAuxHeatState(auxHeatState: AuxHeatState) =
        when (auxHeatState.timeSelectionState) {
            AuxheatTimeSelectionState.TIME1 -> auxHeatState.times.first
            AuxheatTimeSelectionState.TIME2 -> auxHeatState.times.second
            AuxheatTimeSelectionState.TIME3 -> auxHeatState.times.third
            AuxheatTimeSelectionState.NONE,
            AuxheatTimeSelectionState.UNKNOWN -> null
        }

    fun isPrecondServiceActive(activatedServices: List<Int>): Boolean =
        AuxHeatServiceChecker().isPrecondServiceActive(activatedServices)

    /**
     * Invalid precond data makes the widget invalid; with service 752 the aux heat data must be
     * invalid as well, since the widget then shows both.
     */
    fun isPrecondWidgetInvalid(
        status: VehicleStatus,
        precondStateFactory: PrecondStateFactory,
        serviceIdChecker: ServiceIdChecker
    ): Boolean {
        // For example, with 752 active, invalid precond data alongside valid aux heat data returns
        // false and the widget stays.
        return precondStateFactory.create(status).isInvalid() &&
            (!serviceIdChecker.isServiceActivated(752) ||
                status.mapToAuxHeatState().isInvalid)
    }

    fun evaluatePrecondWidgetContent(
        status: VehicleStatus,
        precondStateFactory: PrecondStateFactory,
        viewMapper: WidgetViewMapper,
        serviceIdChecker: ServiceIdChecker
    ): WidgetContent {
        // This state is built with the REGULAR_CLIMATIZATION_ACTIVE error list, while
        // isPrecondWidgetInvalid creates its state without one.
        val precondState = precondStateFactory.create(
            status,
            listOf(PrecondError.REGULAR_CLIMATIZATION_ACTIVE)
        )

        if (!serviceIdChecker.isServiceActivated(752)) { // hide Aux heat status, show precond only
            val value = getPrecondValueText(precondState, viewMapper, status)
            // NO_VALUE also raises the icon, alongside the placeholder text shown for it.
            val showWarning = precondState.isWarning() || precondState.getStatus() == PrecondState.Status.NO_VALUE
            return WidgetContent(value, showWarning)
        } else {
            val auxHeatState = status.mapToAuxHeatState()
            val value = getPrecondAuxheatValueText(
                precondState,
                auxHeatState,
                viewMapper
            )
            // Either side's warning raises the icon, but missing data does so only when both sides
            // are NO_VALUE. For example, precond NO_VALUE with aux heat INACTIVE and no warnings
            // gives false.
            val showWarning: Boolean =
                precondState.isWarning() || auxHeatState.isWarning ||
                    (precondState.getStatus() == PrecondState.Status.NO_VALUE && auxHeatState.status == AuxHeatStatus.NO_VALUE)
            return WidgetContent(value, showWarning)
        }
    }

    /**
     * Uses the same 752 test as evaluatePrecondWidgetContent, so with the same checker the key
     * matches the layout of the text.
     */
    fun getKeyForPrecond(serviceIdChecker: ServiceIdChecker): String {
        return if (!serviceIdChecker.isServiceActivated(752)) {
            "ris-mycar-precondition"
        } else {
            "ris-mycar-auxheating-serviceID752"
        }
    }

    private fun getPrecondAuxheatValueText(
        precondState: PrecondState,
        auxheatState: AuxHeatState,
        viewMapper: WidgetViewMapper
    ): String {
        val showWarning: Boolean =
            precondState.isWarning() || auxheatState.isWarning
        // Cases are tested in order: both NO_VALUE beats any warning, a warning beats running, and
        // a running aux heat with positive runtime beats the generic active text. For example, aux
        // heat running with runtime 0 shows the active text instead of a remaining time.
        return when {
            precondState.getStatus() == PrecondState.Status.NO_VALUE && auxheatState.status == AuxHeatStatus.NO_VALUE -> {
                viewMapper.getString(R.string.placeholder_value)
            }

            showWarning -> {
                viewMapper.getString(R.string.mycar_home_widget_precond_warning_text)
            }

            auxheatState.isRunning && auxheatState.runtime > 0 -> {
                viewMapper.timeRemainingValid(auxheatState.runtime)
            }

            // Either side running is enough for the active text.
            precondState.isRunning() || auxheatState.isRunning -> {
                viewMapper.getString(R.string.mycar_home_widget_precond_active_text)
            }

            else -> {
                if (precondState.isWarning() || precondState.isRunning() || auxheatState.isWarning || auxheatState.isRunning) {
                    viewMapper.getString(R.string.mycar_home_widget_precond_inactive_text)
                } else {
                    getPrecondInactiveText(auxheatState, viewMapper)
                }
            }
        }
    }

    private fun getPrecondValueText(
        precondState: PrecondState,
        viewMapper: WidgetViewMapper,
        vehicleStatus: VehicleStatus
    ): String {
        // The when is an expression with no else, so it must list every status, and any new status
        // must be handled here before the code compiles.
        return when (precondState.getStatus()) {
            PrecondState.Status.NO_VALUE -> {
                viewMapper.getString(R.string.placeholder_value)
            }

            PrecondState.Status.WARNING -> {
                viewMapper.getString(R.string.mycar_home_widget_precond_warning_text)
            }

            PrecondState.Status.INACTIVE -> {
                viewMapper.getString(R.string.mycar_home_widget_precond_inactive_text)
            }

            PrecondState.Status.ACTIVE -> {
                viewMapper.getString(R.string.mycar_home_widget_precond_active_text)
            }

            // Falls back through three sources in order: a valid weeklySetHU, then a valid
            // weeklyProfile, then a single departure time with precond at departure active.
            PrecondState.Status.DEPARTURE_TIME_SET -> {
                if (!vehicleStatus.hu.weeklySetHU.isInvalidOrNotAvailable()) {
                    // Uses the departure fields already held by precondState rather than rereading
                    // the vehicle status.
                    getDepartureTimeInactiveText(
                        viewMapper,
                        precondState.departureTimeMode,
                        precondState.departureTime,
                        precondState.departureTimeWeekday,
                        precondState.is24HourUnit()
                    )
                } else {
                    if (!vehicleStatus.hu.weeklyProfile.isInvalidOrNotAvailable()) {
                        // Builds the text from the zev and hu parts of the status via
                        // DepartureTimeWidgetHelper.
                        val since = DepartureTimeWidgetHelper()
                            .getZevDepartureTimeSinceNTG7WidgetValue(
                                vehicleStatus.zev,
                                vehicleStatus.hu,
                                viewMapper
                            )
                        // Both fallbacks format into the weekly-set string resource; only the
                        // argument differs.
                        viewMapper.getString(
                            R.string.mycar_home_widget_precond_departure_time_set_weekly,
                            since
                        )
                    } else {
                        // Any other mode, or precond at departure not active, ends in the
                        // placeholder.
                        if (precondState.precondAtDeparture == ActiveState.ACTIVE &&
                            precondState.departureTimeMode == DepartureTimeViewModel.ZevDepartureTimeMode.SINGLE
                        ) {
                            val activeDepartureTime = DepartureTimeWidgetHelper()
                                .getZevDepartureTimeWidgetValue(vehicleStatus, viewMapper)
                            val value = viewMapper.getString(
                                R.string.mycar_home_widget_precond_departure_time_set_weekly,
                                activeDepartureTime
                            )
                            value
                        } else {
                            viewMapper.getString(R.string.placeholder_value)
                        }
                    }
                }
            }

            // The duration is formatted by the mapper before being put into the active departure
            // text.
            PrecondState.Status.ACTIVE_WITH_DURATION -> {
                val displayValue = viewMapper.mapToDurationDisplayValue(
                    precondState.precondDuration
                )
                viewMapper.getString(
                    R.string.mycar_home_widget_precond_departure_time_set_active,
                    displayValue
                )
            }
        }
    }

    private fun getDepartureTimeInactiveText(
        viewMapper: WidgetViewMapper,
        departureTimeMode: DepartureTimeViewModel.ZevDepartureTimeMode,
        departureTime: Int?,
        departureTimeWeekday: Day?,
        is24HourUnit: Boolean
    ): String {
        // WEEKLY passes the weekday and null as the last argument. Any other mode passes null for
        // the weekday and false, and uses the single-departure string.
        return if (departureTimeMode == DepartureTimeViewModel.ZevDepartureTimeMode.WEEKLY) {
            val timeDay = viewMapper.mapToFormattedDepartureTime(
                is24HourUnit,
                departureTime,
                departureTimeWeekday,
                null
            )
            viewMapper.getString(
                R.string.mycar_home_widget_precond_departure_time_set_weekly,
                timeDay
            )
        } else {
            val timeDay = viewMapper.mapToFormattedDepartureTime(
                is24HourUnit,
                departureTime,
                null,
                false
            )
            viewMapper.getString(
                R.string.mycar_home_widget_precond_departure_time_set_single,
                timeDay
            )
        }
    }
}
