/*
 * Builds a PrecondState for the preconditioning screen from the zev attributes of a VehicleStatus.
 * Each raw VehicleAttribute goes through mapToRisProperty, so valid, no-value and invalid readings
 * are sorted the same way before the field-specific mappers use them. Error readings that appear
 * in filteredErrorStates are dropped, and a no-value reading becomes PrecondError.UNKNOWN. The
 * departure weekday and time prefer the "next" attributes and fall back to the plain ones, and the
 * 24-hour flag is read from the injected UnitProvider on each create call.
 */
package com.ixtatia.mycar.screen.leafpage.auxheatprecond

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.PrecondError
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.PrecondErrorState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.PrecondOperabilityState
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleAttribute
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.NoUnit
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.precond.PrecondState
import com.ixtatia.mycar.shared.extension.getTimeValue
import com.ixtatia.mycar.shared.extension.mapToBoolean
import com.ixtatia.mycar.shared.extension.mapToDay
import com.ixtatia.mycar.shared.extension.mapToLocalZevDepartureTimeMode
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

/**
 * Holds no state besides unitProvider, so one instance can serve repeated create calls.
 */
class PrecondStateFactory(
    private val unitProvider: UnitProvider
) {
    /**
     * filteredErrorStates defaults to empty, so no error is suppressed unless the caller passes
     * some.
     */
    fun create(
        vehicleStatus: VehicleStatus,
        filteredErrorStates: List<PrecondError> = listOf()
    ): PrecondState {
        val state = vehicleStatus.zev
        // If nextDepartureTimeWeekday maps to null, departureTimeWeekday is used instead. If both
        // map to null, the weekday stays null.
        val nextDepartureTimeWeekDay = state.nextDepartureTimeWeekday.mapToDay()
            ?: state.departureTimeWeekday.mapToDay()
        // Same fallback as the weekday: a null next departure time falls back to departureTime,
        // and the result may still be null.
        val nextDepartureTime = state.nextDepartureTime.getTimeValue()
            ?: state.departureTime.getTimeValue()

        @Suppress("UnsafeCallOnNullableType")
        return PrecondState(
            precondActive = state.precondActive.mapToBoolean(),
            precondNow = state.precondNow.mapToBoolean(),
            precondError = state.precondError.map(filteredErrorStates),
            precondNowError = state.precondNowError.map(filteredErrorStates),
            precondOperabilityError = state.precondOperabilityState.mapToPrecondErrorState(filteredErrorStates),
            isPrecondAvailable = state.precondOperabilityState.mapPrecondAvailable(filteredErrorStates),
            precondAtDeparture = state.precondAtDeparture.mapToBoolean(),
            departureTimeMode = state.departureTimeMode.mapToLocalZevDepartureTimeMode(),
            departureTimeWeekday = nextDepartureTimeWeekDay,
            departureTime = nextDepartureTime,
            precondDuration = state.precondDuration.getDuration(),
            is24HourUnit = unitProvider.is24HourFormat(),
            hu = vehicleStatus.hu
        )
    }

    // Wraps the attribute into a VehicleProperty according to its validity, value and unit
    private fun <T> VehicleAttribute<T, NoUnit>.mapToRisProperty(): VehicleProperty<T, NoUnit> =
        if (isValid()) {
            // Copying value and unit into locals lets the when branches smart-cast them to
            // non-null.
            val attributeValue = value
            val attributeUnit = unit
            when {
                attributeValue != null -> VehicleProperty.ValidNoUnit(attributeValue)
                attributeValue != null && attributeUnit != null ->
                    VehicleProperty.ValidWithUnit(attributeValue, attributeUnit)
                else -> VehicleProperty.Invalid()
            }
        } else if (isNoValue()) {
            // Checked only after isValid() is false, so an attribute reporting both counts as
            // valid.
            VehicleProperty.NoValue()
        } else {
            VehicleProperty.Invalid()
        }

    private fun VehicleAttribute<PrecondOperabilityState, NoUnit>.mapToPrecondErrorState(filteredErrorStates: List<PrecondError>): PrecondError? {
        // Yields an error only for a valid reading whose value and precondErrorState are both
        // non-null. A mapped error found in filteredErrorStates becomes null, a no-value reading
        // gives UNKNOWN, and an invalid one gives null.
        return when (val prop = mapToRisProperty()) {
            is VehicleProperty.ValidNoUnit -> prop.value?.precondErrorState?.mapPrecondOperabilityError()
                ?.takeIf { error -> !filteredErrorStates.contains(error) }
            is VehicleProperty.NoValue -> PrecondError.UNKNOWN
            else -> null
        }
    }

    /**
     * Exhaustive over the enum, so adding a PrecondErrorState constant forces a new branch here.
     * For example, NO_ERROR maps to NO_CHANGE and SYSTEM_NOT_AVAILABLE maps to GENERAL_ERROR.
     */
    private fun PrecondErrorState.mapPrecondOperabilityError(): PrecondError =
        when (this) {
            PrecondErrorState.NO_ERROR -> PrecondError.NO_CHANGE
            PrecondErrorState.PRECONDITIONING_ABORTED -> PrecondError.PRECONDITIONING_ABORTED
            PrecondErrorState.PLAY_PROTECTION -> PrecondError.AVAILABLE_AFTER_RESTART
            PrecondErrorState.NO_ENERGY_BUDGET_AVAILABLE -> PrecondError.BATTERY_OR_FUEL_LOW
            PrecondErrorState.LOW_BUDGET -> PrecondError.ENERGY_BUDGET_LOW
            PrecondErrorState.SYSTEM_NOT_AVAILABLE -> PrecondError.GENERAL_ERROR
            PrecondErrorState.REGULAR_CLIMATIZATION_ACTIVE -> PrecondError.REGULAR_CLIMATIZATION_ACTIVE
            PrecondErrorState.UNKNOWN -> PrecondError.UNKNOWN
        }

    /**
     * No-value and invalid readings count as available, as does a valid reading whose value or
     * precondAvailable is null. The result is false only when precondAvailable is explicitly false
     * and the filter lacks REGULAR_CLIMATIZATION_ACTIVE.
     */
    private fun VehicleAttribute<PrecondOperabilityState, NoUnit>.mapPrecondAvailable(
        filteredErrorStates: List<PrecondError>
    ): Boolean =
        when (mapToRisProperty()) {
            // prioritize climatization over precond error
            is VehicleProperty.ValidNoUnit ->
                filteredErrorStates.contains(PrecondError.REGULAR_CLIMATIZATION_ACTIVE) ||
                        this.value?.precondAvailable != false
            else -> true
        }

    /**
     * For example, a valid PRECONDITIONING_ABORTED reading with that same error in
     * filteredErrorStates yields null, while an empty filter returns it unchanged.
     */
    private fun VehicleAttribute<PrecondError, NoUnit>.map(filteredErrorStates: List<PrecondError>): PrecondError? =
        when (val prop = mapToRisProperty()) {
            is VehicleProperty.ValidNoUnit -> prop.value.takeIf { error -> !filteredErrorStates.contains(error) }
            is VehicleProperty.NoValue -> PrecondError.UNKNOWN
            else -> null
        }

    /**
     * Returns the raw value only for valid readings, so a no-value or invalid duration gives null
     * rather than a number.
     */
    private fun VehicleAttribute<Int, NoUnit>.getDuration(): Int? =
        when (mapToRisProperty()) {
            is VehicleProperty.ValidNoUnit -> value
            else -> null
        }
}
