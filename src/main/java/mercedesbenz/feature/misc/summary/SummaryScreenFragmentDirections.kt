/*
 * Lists the navigation actions available from the summary screen. Each function passes its
 * arguments unchanged to the same-named action in VehicleAssignmentNavGraphDirections and returns
 * that NavDirections object. The private constructor means no instance is ever made, so callers
 * use only the companion functions. Most actions come in two forms, a plain one and a NoBackstack
 * one, that share the same parameters; for actionAssignVehicleActionsFragmentNoBackstack,
 * actionVehicleDetectedFragmentNoBackstack and actionSummaryScreenFragmentNoBackstack only the
 * NoBackstack form is listed.
 */
package mercedesbenz.feature.misc.summary

import androidx.navigation.NavDirections
import com.ixtatia.mbappfamily.VehicleAssignmentNavGraphDirections
import mercedesbenz.feature.common.user.pin.PinCategory
import mercedesbenz.feature.common.vehicleassignment.model.VehicleDetection
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode
import mercedesbenz.feature.common.vehiclestage.StageConfig

class SummaryScreenFragmentDirections private constructor() {
  companion object {
    /**
     * isNewGarage defaults to false, so callers that leave it out still get a complete set of
     * arguments for the target action.
     */
    fun actionAssignVehicleActionsFragmentNoBackstack(
      startMode: AssignmentMode,
      stageConfig: StageConfig?,
      countryCode: String?,
      isNewGarage: Boolean = false,
    ): NavDirections =
        VehicleAssignmentNavGraphDirections.actionAssignVehicleActionsFragmentNoBackstack(startMode,
        stageConfig, countryCode, isNewGarage)

    /**
     * This form and its NoBackstack sibling take only the start mode, and the same holds for the
     * code identification and VIN info pairs below.
     */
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
     * Sends the detected vehicle together with the start mode, so the target action has both
     * values.
     */
    fun actionVehicleDetectedFragmentNoBackstack(vehicleDetection: VehicleDetection,
        startMode: AssignmentMode): NavDirections =
        VehicleAssignmentNavGraphDirections.actionVehicleDetectedFragmentNoBackstack(vehicleDetection,
        startMode)

    /**
     * Unlike the actions above, both code validation forms also require a non-null vehicle
     * identifier alongside the start mode.
     */
    fun actionCodeValidationFragment(finOrVin: String, startMode: AssignmentMode): NavDirections =
        VehicleAssignmentNavGraphDirections.actionCodeValidationFragment(finOrVin, startMode)

    fun actionCodeValidationFragmentNoBackstack(finOrVin: String, startMode: AssignmentMode): NavDirections =
        VehicleAssignmentNavGraphDirections.actionCodeValidationFragmentNoBackstack(finOrVin,
        startMode)

    /**
     * Sends the PIN category together with the start mode to the user PIN screen, in both forms.
     */
    fun actionAssignmentUserPinFragment(pinCategory: PinCategory, startMode: AssignmentMode):
        NavDirections =
        VehicleAssignmentNavGraphDirections.actionAssignmentUserPinFragment(pinCategory, startMode)

    fun actionAssignmentUserPinFragmentNoBackstack(pinCategory: PinCategory, startMode: AssignmentMode):
        NavDirections =
        VehicleAssignmentNavGraphDirections.actionAssignmentUserPinFragmentNoBackstack(pinCategory,
        startMode)

    /**
     * Leads back to the summary screen itself; here the vin may be null, while the start mode is
     * still required.
     */
    fun actionSummaryScreenFragmentNoBackstack(vin: String?, startMode: AssignmentMode): NavDirections
        = VehicleAssignmentNavGraphDirections.actionSummaryScreenFragmentNoBackstack(vin, startMode)
  }
}
