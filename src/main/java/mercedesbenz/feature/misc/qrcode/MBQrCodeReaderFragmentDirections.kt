/*
 * Builds navigation actions for the QR code reader screen by forwarding every call, with its
 * arguments unchanged, to the matching factory in VehicleAssignmentNavGraphDirections. Each
 * function returns whatever that factory produces, for the caller to hand to a navigation
 * controller. No state is kept between calls, so they can be made in any order. Most destinations
 * come in two forms, one with a NoBackstack suffix, and the two differ only in which factory they
 * forward to.
 */
package mercedesbenz.feature.misc.qrcode

import androidx.navigation.NavDirections
import com.ixtatia.mbappfamily.VehicleAssignmentNavGraphDirections
import mercedesbenz.feature.common.user.pin.PinCategory
import mercedesbenz.feature.common.vehicleassignment.model.VehicleDetection
import mercedesbenz.feature.common.vehicleassignment.process.AssignmentMode
import mercedesbenz.feature.common.vehiclestage.StageConfig

/**
 * The private constructor allows no instances, so the functions are reached only through the
 * companion, as in MBQrCodeReaderFragmentDirections.actionCodeIdentificationFragment(mode).
 */
class MBQrCodeReaderFragmentDirections private constructor() {
    companion object {
        /**
         * Only this function declares NavDirections as its return type; the others infer theirs
         * from the factory they call. Omitting isNewGarage sends false onward, while a null
         * stageConfig or countryCode is forwarded as null.
         */
        fun actionAssignVehicleActionsFragmentNoBackstack(
            startMode: AssignmentMode,
            stageConfig: StageConfig?,
            countryCode: String?,
            isNewGarage: Boolean = false
        ): NavDirections =
            VehicleAssignmentNavGraphDirections.actionAssignVehicleActionsFragmentNoBackstack(
                startMode = startMode,
                stageConfig = stageConfig,
                countryCode = countryCode,
                isNewGarage = isNewGarage
            )

        fun actionAssignVehicleQrInfoFragment(startMode: AssignmentMode) =
            VehicleAssignmentNavGraphDirections.actionAssignVehicleQrInfoFragment(startMode)

        fun actionAssignVehicleQrInfoFragmentNoBackstack(startMode: AssignmentMode) =
            VehicleAssignmentNavGraphDirections.actionAssignVehicleQrInfoFragmentNoBackstack(startMode)

        fun actionCodeIdentificationFragment(startMode: AssignmentMode) =
            VehicleAssignmentNavGraphDirections.actionCodeIdentificationFragment(startMode)

        fun actionCodeIdentificationFragmentNoBackstack(startMode: AssignmentMode) =
            VehicleAssignmentNavGraphDirections.actionCodeIdentificationFragmentNoBackstack(startMode)

        fun actionAssignVehicleVinInfoFragment(startMode: AssignmentMode) =
            VehicleAssignmentNavGraphDirections.actionAssignVehicleVinInfoFragment(startMode)

        fun actionAssignVehicleVinInfoFragmentNoBackstack(startMode: AssignmentMode) =
            VehicleAssignmentNavGraphDirections.actionAssignVehicleVinInfoFragmentNoBackstack(startMode)

        /**
         * Takes the detection result before the start mode, the same order the target factory
         * receives them in.
         */
        fun actionVehicleDetectedFragmentNoBackstack(
            vehicleDetection: VehicleDetection,
            startMode: AssignmentMode
        ) =
            VehicleAssignmentNavGraphDirections.actionVehicleDetectedFragmentNoBackstack(vehicleDetection, startMode)

        /**
         * No check of the length or content of finOrVin is made here; the string is forwarded
         * exactly as given.
         */
        fun actionCodeValidationFragment(finOrVin: String, startMode: AssignmentMode) =
            VehicleAssignmentNavGraphDirections.actionCodeValidationFragment(finOrVin, startMode)

        fun actionCodeValidationFragmentNoBackstack(finOrVin: String, startMode: AssignmentMode) =
            VehicleAssignmentNavGraphDirections.actionCodeValidationFragmentNoBackstack(finOrVin, startMode)

        fun actionAssignmentUserPinFragment(pinCategory: PinCategory, startMode: AssignmentMode) =
            VehicleAssignmentNavGraphDirections.actionAssignmentUserPinFragment(pinCategory, startMode)

        fun actionAssignmentUserPinFragmentNoBackstack(pinCategory: PinCategory, startMode: AssignmentMode) =
            VehicleAssignmentNavGraphDirections.actionAssignmentUserPinFragmentNoBackstack(pinCategory, startMode)

        /**
         * Unlike finOrVin above, vin is nullable, so this action can be built with no vehicle
         * identifier at all.
         */
        fun actionSummaryScreenFragmentNoBackstack(vin: String?, startMode: AssignmentMode) =
            VehicleAssignmentNavGraphDirections.actionSummaryScreenFragmentNoBackstack(vin, startMode)
    }
}
