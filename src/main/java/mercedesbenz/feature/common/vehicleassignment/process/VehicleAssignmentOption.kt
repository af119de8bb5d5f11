/*
 * Sealed set of vehicle assignment options. Only ExternalUrl carries data; the rest are singleton
 * objects.
 */
package mercedesbenz.feature.common.vehicleassignment.process

sealed class VehicleAssignmentOption {

    object Qr : VehicleAssignmentOption()

    object QrInfo : VehicleAssignmentOption()

    object Vin : VehicleAssignmentOption()

    object VinInfo : VehicleAssignmentOption()

    object Vac : VehicleAssignmentOption()

    object Merchant : VehicleAssignmentOption()

    class ExternalUrl(val url: String) : VehicleAssignmentOption()
}
