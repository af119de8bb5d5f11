/*
 * Exposes the navigation actions available from the code validation screen as NavDirections
 * factories. Each is a one-line delegation to the function of the same name on
 * VehicleAssignmentNavGraphDirections, so destination ids and argument packing live there. Most
 * targets come as a pair of a plain action and a NoBackstack variant with identical parameters,
 * and every action carries the current AssignmentMode forward.
 */
package com.ixtatia.mbappfamily.vehicleassignment.vac

import androidx.navigation.NavDirections
import com.ixtatia.mbappfamily.VehicleAssignmentNavGraphDirections
import mercedesbenz.feature.common.user.pin.PinCategory
import mercedesbenz.feature.common.vehicleassignment.model.VehicleDetection
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode
import mercedesbenz.feature.common.vehiclestage.StageConfig

/**
 * The private constructor leaves only the companion functions usable, so callers never create an
 * instance.
 */
class CodeValidationFragmentDirections private constructor() {
  companion object {
    /**
     * isNewGarage defaults to false when callers omit it. stageConfig and countryCode may be null
     * and are passed through unchanged.
     */
    fun actionAssignVehicleActionsFragmentNoBackstack(startMode: AssignmentMode,
        stageConfig: StageConfig?, countryCode: String?, isNewGarage: Boolean = false):
        NavDirections =
            VehicleAssignmentNavGraphDirections.actionAssignVehicleActionsFragmentNoBackstack(startMode,
                stageConfig,countryCode, isNewGarage)

    fun actionAssignVehicleQrInfoFragment(startMode: AssignmentMode): NavDirections =
        VehicleAssignmentNavGraphDirections.actionAssignVehicleQrInfoFragment(startMode)

    fun actionAssignVehicleQrInfoFragmentNoBackstack(startMode: AssignmentMode): NavDirections =
        VehicleAssignmentNavGraphDirections.actionAssignVehicleQrInfoFragmentNoBackstack(startMode)

    fun actionCodeIdentificationFragment(startMode: AssignmentMode): NavDirections =
        VehicleAssignmentNavGraphDirections.actionCodeIdentificationFragment(startMode)

    fun actionCodeIdentificationFragmentNoBackstack(startMode: AssignmentMode): NavDirections =
        VehicleAssignmentNavGraphDirections.actionCodeIdentificationFragmentNoBackstack(startMode)

    fun actionAssignVehicleVinInfoFragment(startMode: AssignmentMode): NavDirections =
        VehicleAssignmentNavGraphDirections.actionAssignVehicleVinInfoFragment(startMode)

    fun actionAssignVehicleVinInfoFragmentNoBackstack(startMode: AssignmentMode): NavDirections =
        VehicleAssignmentNavGraphDirections.actionAssignVehicleVinInfoFragmentNoBackstack(startMode)

    /**
     * This action exists only in the NoBackstack form. The VehicleDetection comes before the mode,
     * matching the parameter order of the delegated function.
     */
    fun actionVehicleDetectedFragmentNoBackstack(vehicleDetection: VehicleDetection,
        startMode: AssignmentMode): NavDirections =
            VehicleAssignmentNavGraphDirections.actionVehicleDetectedFragmentNoBackstack(vehicleDetection,
                startMode)

    /**
     * Takes the same finOrVin and startMode pair that CodeValidationFragmentArgs holds, so this
     * screen's own destination can be reached again with those two values.
     */
    fun actionCodeValidationFragment(finOrVin: String, startMode: AssignmentMode):
        NavDirections = VehicleAssignmentNavGraphDirections.actionCodeValidationFragment(finOrVin,
            startMode)

    fun actionCodeValidationFragmentNoBackstack(finOrVin: String, startMode: AssignmentMode):
        NavDirections =
            VehicleAssignmentNavGraphDirections.actionCodeValidationFragmentNoBackstack(finOrVin,
                startMode)

    /**
     * Both user PIN actions take a PinCategory before the mode, in the same order as the delegated
     * functions.
     */
    fun actionAssignmentUserPinFragment(pinCategory: PinCategory, startMode: AssignmentMode):
        NavDirections =
            VehicleAssignmentNavGraphDirections.actionAssignmentUserPinFragment(pinCategory,
                startMode)

    fun actionAssignmentUserPinFragmentNoBackstack(pinCategory: PinCategory,
        startMode: AssignmentMode): NavDirections =
            VehicleAssignmentNavGraphDirections.actionAssignmentUserPinFragmentNoBackstack(pinCategory,
                startMode)

    /**
     * vin is nullable here, unlike the non-null finOrVin of the code validation actions, and is
     * handed on as given, null included.
     */
    fun actionSummaryScreenFragmentNoBackstack(vin: String?, startMode: AssignmentMode):
        NavDirections =
            VehicleAssignmentNavGraphDirections.actionSummaryScreenFragmentNoBackstack(vin,
                startMode)
  }
}
