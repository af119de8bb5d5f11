/*
 * Navigation targets reachable from the VIN code screen. Each function passes its arguments
 * unchanged to the function of the same name in VehicleAssignmentNavGraphDirections and returns
 * the NavDirections it gives. Most targets come as a pair: a plain action and a NoBackstack action
 * with the same parameters, differing only in which graph action they resolve to.
 */
package com.ixtatia.mbappfamily.vehicleassignment.vin

import androidx.navigation.NavDirections

import com.ixtatia.mbappfamily.VehicleAssignmentNavGraphDirections

import mercedesbenz.feature.common.user.pin.PinCategory
import mercedesbenz.feature.common.vehicleassignment.model.VehicleDetection
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode
import mercedesbenz.feature.common.vehiclestage.StageConfig

/**
 * The private constructor blocks instances, so the actions are reached only through the companion
 * object.
 */
class AssignmentCodeVinFragmentDirections private constructor() {
  companion object {
    /**
     * isNewGarage defaults to false, and stageConfig and countryCode may be null; all four values
     * are forwarded as given.
     */
    fun actionAssignVehicleActionsFragmentNoBackstack(startMode: AssignmentMode,
        stageConfig: StageConfig?, countryCode: String?, isNewGarage: Boolean = false):
        NavDirections = VehicleAssignmentNavGraphDirections.actionAssignVehicleActionsFragmentNoBackstack(startMode,
        stageConfig, countryCode, isNewGarage)

    fun actionAssignVehicleQrInfoFragment(startMode: AssignmentMode): NavDirections =
        VehicleAssignmentNavGraphDirections.actionAssignVehicleQrInfoFragment(startMode)

    fun actionAssignVehicleQrInfoFragmentNoBackstack(startMode: AssignmentMode):
        NavDirections = VehicleAssignmentNavGraphDirections.actionAssignVehicleQrInfoFragmentNoBackstack(startMode)

    fun actionCodeIdentificationFragment(startMode: AssignmentMode): NavDirections =
        VehicleAssignmentNavGraphDirections.actionCodeIdentificationFragment(startMode)

    fun actionCodeIdentificationFragmentNoBackstack(startMode: AssignmentMode):
        NavDirections = VehicleAssignmentNavGraphDirections.actionCodeIdentificationFragmentNoBackstack(startMode)

    fun actionAssignVehicleVinInfoFragment(startMode: AssignmentMode): NavDirections =
        VehicleAssignmentNavGraphDirections.actionAssignVehicleVinInfoFragment(startMode)

    fun actionAssignVehicleVinInfoFragmentNoBackstack(startMode: AssignmentMode):
        NavDirections = VehicleAssignmentNavGraphDirections.actionAssignVehicleVinInfoFragmentNoBackstack(startMode)

    /**
     * Needs both the detection result and the start mode, unlike the QR and VIN info targets,
     * which take only startMode.
     */
    fun actionVehicleDetectedFragmentNoBackstack(vehicleDetection: VehicleDetection,
        startMode: AssignmentMode): NavDirections =
        VehicleAssignmentNavGraphDirections.actionVehicleDetectedFragmentNoBackstack(vehicleDetection, startMode)

    /**
     * The single code string is passed as finOrVin, whichever kind of identifier it holds; the
     * NoBackstack variant below takes the same two values.
     */
    fun actionCodeValidationFragment(finOrVin: String, startMode: AssignmentMode):
        NavDirections = VehicleAssignmentNavGraphDirections.actionCodeValidationFragment(finOrVin, startMode)

    fun actionCodeValidationFragmentNoBackstack(finOrVin: String, startMode: AssignmentMode):
        NavDirections = VehicleAssignmentNavGraphDirections.actionCodeValidationFragmentNoBackstack(finOrVin,
        startMode)

    /**
     * The pin category picks which PIN the target screen handles, and it is forwarded with the
     * start mode.
     */
    fun actionAssignmentUserPinFragment(pinCategory: PinCategory, startMode: AssignmentMode):
        NavDirections = VehicleAssignmentNavGraphDirections.actionAssignmentUserPinFragment(pinCategory,
        startMode)

    fun actionAssignmentUserPinFragmentNoBackstack(pinCategory: PinCategory, startMode: AssignmentMode):
        NavDirections = VehicleAssignmentNavGraphDirections.actionAssignmentUserPinFragmentNoBackstack(pinCategory,
        startMode)

    /**
     * vin is nullable here, unlike finOrVin above, so the summary action can be built without an
     * identifier.
     */
    fun actionSummaryScreenFragmentNoBackstack(vin: String?, startMode: AssignmentMode):
        NavDirections = VehicleAssignmentNavGraphDirections.actionSummaryScreenFragmentNoBackstack(vin,
        startMode)
  }
}
