/*
 * Exposes the navigation actions reachable from the vehicle-detected screen as static factory
 * functions. Each one forwards its arguments unchanged to the matching action on
 * VehicleAssignmentNavGraphDirections. Most destinations have both a plain action and a
 * NoBackstack variant, which differ only in the graph action they target. The assign-actions,
 * vehicle-detected and summary destinations have only the NoBackstack form.
 */
package com.ixtatia.mbappfamily.vehicleassignment.detection

import androidx.navigation.NavDirections
import com.ixtatia.mbappfamily.VehicleAssignmentNavGraphDirections
import mercedesbenz.feature.common.user.pin.PinCategory
import mercedesbenz.feature.common.vehicleassignment.model.VehicleDetection
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode
import mercedesbenz.feature.common.vehiclestage.StageConfig

/**
 * The private constructor blocks instantiation, so every action is reached through the companion
 * object.
 */
class VehicleDetectedFragmentDirections private constructor() {
  companion object {
    /**
     * isNewGarage defaults to false, so callers may omit it; stageConfig and countryCode accept
     * null.
     */
    fun actionAssignVehicleActionsFragmentNoBackstack(
      startMode: AssignmentMode,
      stageConfig: StageConfig?,
      countryCode: String?,
      isNewGarage: Boolean = false,
    ): NavDirections =
      VehicleAssignmentNavGraphDirections.actionAssignVehicleActionsFragmentNoBackstack(startMode,
          stageConfig, countryCode, isNewGarage)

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
     * Unlike the other actions, this one passes the whole detection object instead of an
     * identifier string.
     */
    fun actionVehicleDetectedFragmentNoBackstack(vehicleDetection: VehicleDetection,
      startMode: AssignmentMode): NavDirections =
      VehicleAssignmentNavGraphDirections.actionVehicleDetectedFragmentNoBackstack(vehicleDetection,
          startMode)

    /**
     * finOrVin must be non-null here, whereas the summary action below accepts a null vin.
     */
    fun actionCodeValidationFragment(finOrVin: String, startMode: AssignmentMode): NavDirections =
      VehicleAssignmentNavGraphDirections.actionCodeValidationFragment(finOrVin, startMode)

    fun actionCodeValidationFragmentNoBackstack(finOrVin: String, startMode: AssignmentMode):
        NavDirections =
      VehicleAssignmentNavGraphDirections.actionCodeValidationFragmentNoBackstack(finOrVin,
          startMode)

    /**
     * The PIN category is forwarded with the start mode and is not checked or mapped on the way.
     */
    fun actionAssignmentUserPinFragment(pinCategory: PinCategory, startMode: AssignmentMode):
        NavDirections =
      VehicleAssignmentNavGraphDirections.actionAssignmentUserPinFragment(pinCategory, startMode)

    fun actionAssignmentUserPinFragmentNoBackstack(pinCategory: PinCategory, startMode:
        AssignmentMode): NavDirections =
      VehicleAssignmentNavGraphDirections.actionAssignmentUserPinFragmentNoBackstack(pinCategory,
          startMode)

    /**
     * A null vin is forwarded to the summary action without any check.
     */
    fun actionSummaryScreenFragmentNoBackstack(vin: String?, startMode: AssignmentMode):
        NavDirections = VehicleAssignmentNavGraphDirections.actionSummaryScreenFragmentNoBackstack(vin,
        startMode)
  }
}
