/*
 * Supplies navigation actions for the PIN fragment by forwarding every call, with the same
 * arguments in the same order, to VehicleAssignmentNavGraphDirections. Each function only builds
 * and returns a NavDirections object, and navigating with it is left to the caller. Several
 * destinations appear twice, as a plain action and a NoBackstack action that take identical
 * parameters. Only the function name decides which of the two graph actions the caller gets.
 */
package com.ixtatia.mbappfamily.pin

import android.annotation.SuppressLint
import androidx.navigation.NavDirections
import com.ixtatia.mbappfamily.VehicleAssignmentNavGraphDirections
import mercedesbenz.feature.common.user.pin.PinCategory
import mercedesbenz.feature.common.vehicleassignment.model.VehicleDetection
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode
import mercedesbenz.feature.common.vehiclestage.StageConfig

@SuppressLint("RestrictedApi")
class UserPinFragmentDirections private constructor() {
  /**
   * The private constructor stops instantiation, so these actions are reached only through the
   * companion.
   */
  public companion object {
    /**
     * isNewGarage defaults to false, so callers that omit it get the non-new-garage variant of
     * this action.
     */
    public fun actionAssignVehicleActionsFragmentNoBackstack(
      startMode: AssignmentMode,
      stageConfig: StageConfig?,
      countryCode: String?,
      isNewGarage: Boolean = false
    ): NavDirections = VehicleAssignmentNavGraphDirections.actionAssignVehicleActionsFragmentNoBackstack(
        startMode,
        stageConfig,
        countryCode,
        isNewGarage
    )

    public fun actionAssignVehicleQrInfoFragment(startMode: AssignmentMode): NavDirections =
        VehicleAssignmentNavGraphDirections.actionAssignVehicleQrInfoFragment(startMode)

    public fun actionAssignVehicleQrInfoFragmentNoBackstack(startMode: AssignmentMode):
        NavDirections =
        VehicleAssignmentNavGraphDirections.actionAssignVehicleQrInfoFragmentNoBackstack(startMode)

    public fun actionCodeIdentificationFragment(startMode: AssignmentMode): NavDirections =
        VehicleAssignmentNavGraphDirections.actionCodeIdentificationFragment(startMode)

    public fun actionCodeIdentificationFragmentNoBackstack(startMode: AssignmentMode):
        NavDirections =
        VehicleAssignmentNavGraphDirections.actionCodeIdentificationFragmentNoBackstack(startMode)

    public fun actionAssignVehicleVinInfoFragment(startMode: AssignmentMode): NavDirections =
        VehicleAssignmentNavGraphDirections.actionAssignVehicleVinInfoFragment(startMode)

    public fun actionAssignVehicleVinInfoFragmentNoBackstack(startMode: AssignmentMode):
        NavDirections =
        VehicleAssignmentNavGraphDirections.actionAssignVehicleVinInfoFragmentNoBackstack(startMode)

    /**
     * The detection object is passed through unchanged, with the start mode, to the
     * detected-vehicle destination.
     */
    public fun actionVehicleDetectedFragmentNoBackstack(vehicleDetection: VehicleDetection,
        startMode: AssignmentMode): NavDirections =
        VehicleAssignmentNavGraphDirections.actionVehicleDetectedFragmentNoBackstack(vehicleDetection,
            startMode)

    /**
     * finOrVin is a non-null String, unlike the nullable vin taken by the summary action below.
     */
    public fun actionCodeValidationFragment(finOrVin: String, startMode: AssignmentMode):
        NavDirections = VehicleAssignmentNavGraphDirections.actionCodeValidationFragment(finOrVin,
        startMode)

    public fun actionCodeValidationFragmentNoBackstack(finOrVin: String, startMode: AssignmentMode):
        NavDirections = VehicleAssignmentNavGraphDirections.actionCodeValidationFragmentNoBackstack(finOrVin,
        startMode)

    /**
     * The PIN category chosen here is forwarded to the assignment PIN screen together with the
     * start mode.
     */
    public fun actionAssignmentUserPinFragment(pinCategory: PinCategory, startMode: AssignmentMode):
        NavDirections = VehicleAssignmentNavGraphDirections.actionAssignmentUserPinFragment(pinCategory,
        startMode)

    public fun actionAssignmentUserPinFragmentNoBackstack(pinCategory: PinCategory,
        startMode: AssignmentMode): NavDirections =
        VehicleAssignmentNavGraphDirections.actionAssignmentUserPinFragmentNoBackstack(pinCategory,
            startMode)

    /**
     * vin may be null here and is forwarded as is.
     */
    public fun actionSummaryScreenFragmentNoBackstack(vin: String?, startMode: AssignmentMode):
        NavDirections =
        VehicleAssignmentNavGraphDirections.actionSummaryScreenFragmentNoBackstack(vin, startMode)
  }
}
