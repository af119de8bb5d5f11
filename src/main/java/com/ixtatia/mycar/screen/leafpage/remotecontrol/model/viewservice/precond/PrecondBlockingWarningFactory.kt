/*
 * Turns a vehicle status into an optional blocking warning for preconditioning, made of a
 * localized title, a localized text and a tracking id. PrecondStateFactory decides from the raw
 * vehicle status whether a blocking warning applies and which PrecondError caused it. The three
 * private helpers then map that error to strings. Title and text cover the same seven errors, so a
 * new error needs a branch in both.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.precond

import android.content.Context
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.PrecondError
import com.ixtatia.mycar.R
import com.ixtatia.mycar.carstatus.domain.vehicle.map.MappedVehicleStatus
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.PrecondStateFactory
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.auxheat.AuxHeatBlockingWarningFactory
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker

@SuppressWarnings("MayBeConstant")
class PrecondBlockingWarningFactory(
    private val context: Context,
    private val serviceIdChecker: ServiceIdChecker,
    private val precondStateFactory: PrecondStateFactory
) {

    /**
     * Returns null when the precond state reports no blocking warning. The error state is read
     * first but is only used when a warning is built.
     */
    fun getBlockingWarning(
        status: MappedVehicleStatus
    ): AuxHeatBlockingWarningFactory.BlockingWarning? {

        // create receives the nested vehicleStatus of the mapped status, not the mapped status
        // itself.
        val precondState = precondStateFactory.create(status.vehicleStatus)
        val errorState = precondState.getErrorState()

        return if (precondState.isBlockingWarning()) {
            AuxHeatBlockingWarningFactory.BlockingWarning(
                getErrorTitle(errorState),
                getErrorText(errorState),
                getTracking(errorState)
            )
        } else {
            null
        }
    }

    /**
     * BATTERY_OR_FUEL_LOW depends on the 48V check: when it is activated the low-fuel wording is
     * used, otherwise the low-battery one. Any other error, or a null one, yields an empty title.
     */
    @SuppressWarnings("ComplexMethod")
    private fun getErrorTitle(errorState: PrecondError?) = when (errorState) {
        PrecondError.REGULAR_CLIMATIZATION_ACTIVE ->
            context.getString(R.string.mycar_leafpage_general_infopopup_precond_regular_climatization_active_title)

        PrecondError.BATTERY_OR_FUEL_LOW ->
            if (serviceIdChecker.isPrecond48VActivated()) {
                context.getString(R.string.mycar_leafpage_general_infopopup_precond_error_low_fuel_title)
            } else {
                context.getString(R.string.mycar_leafpage_general_infopopup_precond_error_low_battery_title)
            }

        PrecondError.AVAILABLE_AFTER_RESTART ->
            context.getString(R.string.mycar_leafpage_general_infopopup_precond_available_after_restart_title)

        PrecondError.CHARGING_NOT_FINISHED ->
            context.getString(R.string.mycar_leafpage_general_infopopup_precond_charging_not_finished_title)

        PrecondError.GENERAL_ERROR ->
            context.getString(R.string.mycar_leafpage_general_infopopup_precond_regular_general_error_title)

        PrecondError.ENERGY_BUDGET_LOW ->
            context.getString(R.string.mycar_leafpage_general_infopopup_precond_energy_budget_low_title)

        PrecondError.PRECONDITIONING_ABORTED ->
            context.getString(R.string.mycar_leafpage_general_infopopup_precond_preconditioning_aborted_title)

        else -> ""
    }

    /**
     * Mirrors getErrorTitle case by case, including the 48V fuel or battery split, so each title
     * pairs with the matching text. Unmatched or null errors yield an empty text.
     */
    @SuppressWarnings("ComplexMethod")
    private fun getErrorText(errorState: PrecondError?) = when (errorState) {
        PrecondError.REGULAR_CLIMATIZATION_ACTIVE ->
            context.getString(R.string.mycar_leafpage_general_infopopup_precond_regular_climatization_active_text)

        PrecondError.BATTERY_OR_FUEL_LOW ->
            if (serviceIdChecker.isPrecond48VActivated()) {
                context.getString(R.string.mycar_leafpage_general_infopopup_precond_error_low_fuel_text)
            } else {
                context.getString(R.string.mycar_leafpage_general_infopopup_precond_error_low_battery_text)
            }

        PrecondError.AVAILABLE_AFTER_RESTART ->
            context.getString(R.string.mycar_leafpage_general_infopopup_precond_available_after_restart_text)

        PrecondError.CHARGING_NOT_FINISHED ->
            context.getString(R.string.mycar_leafpage_general_infopopup_precond_charging_not_finished_text)

        PrecondError.GENERAL_ERROR ->
            context.getString(R.string.mycar_leafpage_general_infopopup_precond_regular_general_error_text)

        PrecondError.ENERGY_BUDGET_LOW ->
            context.getString(R.string.mycar_leafpage_general_infopopup_precond_energy_budget_low_text)

        PrecondError.PRECONDITIONING_ABORTED ->
            context.getString(R.string.mycar_leafpage_general_infopopup_precond_preconditioning_aborted_text)

        else -> ""
    }

    /**
     * Only REGULAR_CLIMATIZATION_ACTIVE has a tracking id; every other error, including null,
     * returns an empty string.
     */
    private fun getTracking(errorState: PrecondError?) =
        if (errorState == PrecondError.REGULAR_CLIMATIZATION_ACTIVE) {
            "regular_climatization_active"
        } else {
            ""
        }
}
