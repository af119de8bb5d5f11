/*
 * Exposes the vehicle-assignment graph's shared actions as factory functions reachable from this
 * screen. Each function returns the NavDirections built by VehicleAssignmentNavGraphDirections and
 * passes its arguments through unchanged and in the same order. Every action carries the
 * assignment start mode, so the mode chosen at the start travels with each step of the flow. Most
 * destinations come in pairs: a plain action and a NoBackstack action with identical parameters.
 * The two differ only in which graph action they delegate to.
 */
package com.ixtatia.mbappfamily.vehicleassignment.qr

import androidx.navigation.NavDirections
import com.ixtatia.mbappfamily.VehicleAssignmentNavGraphDirections
import mercedesbenz.feature.common.user.pin.PinCategory
import mercedesbenz.feature.common.vehicleassignment.model.VehicleDetection
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode
import mercedesbenz.feature.common.vehiclestage.StageConfig

/**
 * The constructor is private, so the class is never instantiated and is used only through its
 * companion functions.
 */
class AssignVehicleQrInfoFragmentDirections private constructor() {
  companion object {
    /**
     * stageConfig and countryCode may be null. isNewGarage is false unless the caller sets it.
     */
    public fun actionAssignVehicleActionsFragmentNoBackstack(
      startMode: AssignmentMode,
      stageConfig: StageConfig?,
      countryCode: String?,
      isNewGarage: Boolean = false,
    ): NavDirections =
        VehicleAssignmentNavGraphDirections.actionAssignVehicleActionsFragmentNoBackstack(startMode,
            stageConfig, countryCode, isNewGarage)

    /**
     * AssignVehicleQrInfoFragment reads this startMode back through its navArgs to build its view
     * model.
     */
    public fun actionAssignVehicleQrInfoFragment(startMode: AssignmentMode): NavDirections =
        VehicleAssignmentNavGraphDirections.actionAssignVehicleQrInfoFragment(startMode)

    public
        fun actionAssignVehicleQrInfoFragmentNoBackstack(startMode: AssignmentMode): NavDirections
        = VehicleAssignmentNavGraphDirections.actionAssignVehicleQrInfoFragmentNoBackstack(startMode)

    public fun actionCodeIdentificationFragment(startMode: AssignmentMode): NavDirections =
        VehicleAssignmentNavGraphDirections.actionCodeIdentificationFragment(startMode)

    public
        fun actionCodeIdentificationFragmentNoBackstack(startMode: AssignmentMode): NavDirections =
        VehicleAssignmentNavGraphDirections.actionCodeIdentificationFragmentNoBackstack(startMode)

    public fun actionAssignVehicleVinInfoFragment(startMode: AssignmentMode): NavDirections =
        VehicleAssignmentNavGraphDirections.actionAssignVehicleVinInfoFragment(startMode)

    public fun actionAssignVehicleVinInfoFragmentNoBackstack(startMode: AssignmentMode): NavDirections
        = VehicleAssignmentNavGraphDirections.actionAssignVehicleVinInfoFragmentNoBackstack(startMode)

    /**
     * There is no plain variant of this action here, only the NoBackstack one. The detection
     * result is passed ahead of the start mode.
     */
    public fun actionVehicleDetectedFragmentNoBackstack(vehicleDetection: VehicleDetection,
        startMode: AssignmentMode): NavDirections =
        VehicleAssignmentNavGraphDirections.actionVehicleDetectedFragmentNoBackstack(vehicleDetection,
            startMode)

    /**
     * finOrVin must not be null here. The summary action below, by contrast, accepts a null vin.
     */
    public fun actionCodeValidationFragment(finOrVin: String, startMode: AssignmentMode): NavDirections =
        VehicleAssignmentNavGraphDirections.actionCodeValidationFragment(finOrVin, startMode)

    public fun actionCodeValidationFragmentNoBackstack(finOrVin: String, startMode: AssignmentMode):
        NavDirections = VehicleAssignmentNavGraphDirections.actionCodeValidationFragmentNoBackstack(finOrVin,
            startMode)

    /**
     * pinCategory is forwarded as given and tells the PIN screen which kind of PIN is involved.
     */
    public fun actionAssignmentUserPinFragment(pinCategory: PinCategory, startMode: AssignmentMode):
        NavDirections = VehicleAssignmentNavGraphDirections.actionAssignmentUserPinFragment(pinCategory,
            startMode)

    public fun actionAssignmentUserPinFragmentNoBackstack(pinCategory: PinCategory, startMode:
        AssignmentMode): NavDirections =
        VehicleAssignmentNavGraphDirections.actionAssignmentUserPinFragmentNoBackstack(pinCategory,
            startMode)

    public
        fun actionSummaryScreenFragmentNoBackstack(vin: String?, startMode: AssignmentMode):
        NavDirections = VehicleAssignmentNavGraphDirections.actionSummaryScreenFragmentNoBackstack(vin,
            startMode)
  }
}
