/*
 * Supplies the navigation actions used from the VIN info screen. Every function passes its
 * arguments, unchanged and in the same order, to the function of the same name on
 * VehicleAssignmentNavGraphDirections. It returns the NavDirections built there, so destinations
 * and argument handling are defined by the graph-level directions, not here. No state is kept
 * between calls, so the functions can be called in any order and as often as needed.
 */
package com.ixtatia.mbappfamily.vehicleassignment.vin

import androidx.navigation.NavDirections
import com.ixtatia.mbappfamily.VehicleAssignmentNavGraphDirections
import mercedesbenz.feature.common.user.pin.PinCategory
import mercedesbenz.feature.common.vehicleassignment.model.VehicleDetection
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode
import mercedesbenz.feature.common.vehiclestage.StageConfig

/**
 * The private constructor prevents instances, so every action is reached through the companion,
 * for example AssignVehicleVinInfoFragmentDirections.actionCodeIdentificationFragment(mode).
 */
class AssignVehicleVinInfoFragmentDirections private constructor() {
  companion object {
    public fun 
        /**
         * isNewGarage defaults to false, so callers may omit it. stageConfig and countryCode are
         * nullable and are forwarded as given, null included.
         */
        actionAssignVehicleActionsFragmentNoBackstack(startMode: AssignmentMode, stageConfig:
        StageConfig?, countryCode: String?, isNewGarage: Boolean = false): NavDirections =
        VehicleAssignmentNavGraphDirections.actionAssignVehicleActionsFragmentNoBackstack(startMode,
        stageConfig, countryCode, isNewGarage)

    public fun actionAssignVehicleQrInfoFragment(startMode: AssignmentMode): NavDirections =
        VehicleAssignmentNavGraphDirections.actionAssignVehicleQrInfoFragment(startMode)

    /**
     * Most actions come in a plain and a NoBackstack variant that take the same arguments but name
     * different graph actions; picking the variant is the only thing that selects which graph
     * action runs.
     */
    public fun actionAssignVehicleQrInfoFragmentNoBackstack(startMode: AssignmentMode):
        NavDirections = VehicleAssignmentNavGraphDirections.actionAssignVehicleQrInfoFragmentNoBackstack(startMode)

    public fun actionCodeIdentificationFragment(startMode: AssignmentMode): NavDirections =
        VehicleAssignmentNavGraphDirections.actionCodeIdentificationFragment(startMode)

    public fun actionCodeIdentificationFragmentNoBackstack(startMode: AssignmentMode):
        NavDirections =
        VehicleAssignmentNavGraphDirections.actionCodeIdentificationFragmentNoBackstack(startMode)

    public fun actionAssignVehicleVinInfoFragment(startMode: AssignmentMode): NavDirections =
        VehicleAssignmentNavGraphDirections.actionAssignVehicleVinInfoFragment(startMode)

    public fun actionAssignVehicleVinInfoFragmentNoBackstack(startMode: AssignmentMode):
        NavDirections = VehicleAssignmentNavGraphDirections.actionAssignVehicleVinInfoFragmentNoBackstack(startMode)

    public fun actionVehicleDetectedFragmentNoBackstack(vehicleDetection: VehicleDetection,
        startMode: AssignmentMode): NavDirections =
        VehicleAssignmentNavGraphDirections.actionVehicleDetectedFragmentNoBackstack(vehicleDetection,
        startMode)

    /**
     * finOrVin must be non-null here, while the summary action at the end accepts a nullable vin.
     */
    public fun actionCodeValidationFragment(finOrVin: String, startMode: AssignmentMode):
        NavDirections = VehicleAssignmentNavGraphDirections.actionCodeValidationFragment(finOrVin,
        startMode)

    public fun actionCodeValidationFragmentNoBackstack(finOrVin: String, startMode:
        AssignmentMode): NavDirections =
        VehicleAssignmentNavGraphDirections.actionCodeValidationFragmentNoBackstack(finOrVin,
        startMode)

    public fun actionAssignmentUserPinFragment(pinCategory: PinCategory, startMode:
        AssignmentMode): NavDirections =
        VehicleAssignmentNavGraphDirections.actionAssignmentUserPinFragment(pinCategory, startMode)

    public fun actionAssignmentUserPinFragmentNoBackstack(pinCategory: PinCategory, startMode:
        AssignmentMode): NavDirections =
        VehicleAssignmentNavGraphDirections.actionAssignmentUserPinFragmentNoBackstack(pinCategory,
        startMode)

    /**
     * A null vin is forwarded as null rather than rejected or replaced.
     */
    public fun actionSummaryScreenFragmentNoBackstack(vin: String?, startMode: AssignmentMode):
        NavDirections =
        VehicleAssignmentNavGraphDirections.actionSummaryScreenFragmentNoBackstack(vin, startMode)
  }
}
