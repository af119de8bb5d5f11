/*
 * Static facade over the navigation graph's generated directions for the assignment flow: every
 * function forwards its arguments unchanged to the matching action of
 * VehicleAssignmentNavGraphDirections and returns the resulting NavDirections. Most destinations
 * come in pairs, one action plus a NoBackstack variant; the variants differ here only in which
 * graph action they name. The actions screen, vehicle detected and summary screen exist only in
 * the NoBackstack form.
 */
package com.ixtatia.mbappfamily.vehicleassignment.actions

import androidx.navigation.NavDirections
import com.ixtatia.mbappfamily.VehicleAssignmentNavGraphDirections
import mercedesbenz.feature.common.user.pin.PinCategory
import mercedesbenz.feature.common.vehicleassignment.model.VehicleDetection
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode
import mercedesbenz.feature.common.vehiclestage.StageConfig

/**
 * The private constructor means the class cannot be instantiated from outside, so all access goes
 * through the companion.
 */
class AssignVehicleActionsFragmentDirections private constructor() {
    companion object {
        /**
         * isNewGarage defaults to false, matching what AssignVehicleActionsFragment.newInstance
         * sets; when true, the target fragment drops the top margin of its instruction overview
         * layout.
         */
        fun actionAssignVehicleActionsFragmentNoBackstack(
            startMode: AssignmentMode,
            stageConfig: StageConfig?,
            countryCode: String?,
            isNewGarage: Boolean = false
        ): NavDirections = VehicleAssignmentNavGraphDirections.actionAssignVehicleActionsFragmentNoBackstack(
                startMode, stageConfig, countryCode, isNewGarage)

        fun actionAssignVehicleQrInfoFragment(startMode: AssignmentMode):
                NavDirections = VehicleAssignmentNavGraphDirections.actionAssignVehicleQrInfoFragment(startMode)

        fun actionAssignVehicleQrInfoFragmentNoBackstack(startMode: AssignmentMode):
                NavDirections = VehicleAssignmentNavGraphDirections.actionAssignVehicleQrInfoFragmentNoBackstack(startMode)

        fun actionCodeIdentificationFragment(startMode: AssignmentMode):
                NavDirections = VehicleAssignmentNavGraphDirections.actionCodeIdentificationFragment(startMode)

        fun actionCodeIdentificationFragmentNoBackstack(startMode: AssignmentMode):
                NavDirections = VehicleAssignmentNavGraphDirections.actionCodeIdentificationFragmentNoBackstack(startMode)

        fun actionAssignVehicleVinInfoFragment(startMode: AssignmentMode):
                NavDirections = VehicleAssignmentNavGraphDirections.actionAssignVehicleVinInfoFragment(startMode)

        fun actionAssignVehicleVinInfoFragmentNoBackstack(startMode: AssignmentMode):
                NavDirections = VehicleAssignmentNavGraphDirections.actionAssignVehicleVinInfoFragmentNoBackstack(startMode)

        /**
         * The detection result travels as a navigation argument, so VehicleDetection has to be a
         * type the navigation arguments can carry.
         */
        fun actionVehicleDetectedFragmentNoBackstack(vehicleDetection: VehicleDetection, startMode: AssignmentMode):
                NavDirections = VehicleAssignmentNavGraphDirections.actionVehicleDetectedFragmentNoBackstack(vehicleDetection, startMode)

        /**
         * finOrVin must be non-null here, whereas the summary action accepts a null vin.
         */
        fun actionCodeValidationFragment(finOrVin: String, startMode: AssignmentMode):
                NavDirections = VehicleAssignmentNavGraphDirections.actionCodeValidationFragment(finOrVin, startMode)

        fun actionCodeValidationFragmentNoBackstack(finOrVin: String, startMode: AssignmentMode):
                NavDirections = VehicleAssignmentNavGraphDirections.actionCodeValidationFragmentNoBackstack(finOrVin, startMode)

        /**
         * pinCategory is handed to the user PIN destination along with the start mode.
         */
        fun actionAssignmentUserPinFragment(pinCategory: PinCategory, startMode: AssignmentMode):
                NavDirections = VehicleAssignmentNavGraphDirections.actionAssignmentUserPinFragment(pinCategory, startMode)

        fun actionAssignmentUserPinFragmentNoBackstack(pinCategory: PinCategory, startMode: AssignmentMode):
                NavDirections = VehicleAssignmentNavGraphDirections.actionAssignmentUserPinFragmentNoBackstack(pinCategory, startMode)

        fun actionSummaryScreenFragmentNoBackstack(vin: String?, startMode: AssignmentMode):
                NavDirections = VehicleAssignmentNavGraphDirections.actionSummaryScreenFragmentNoBackstack(vin, startMode)
    }
}
