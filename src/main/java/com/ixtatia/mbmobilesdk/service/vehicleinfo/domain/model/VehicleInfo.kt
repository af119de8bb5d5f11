package com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.ixtatia.mbmobilesdk.service.shared.domain.model.AssignmentPendingState
import java.util.Date

/**
 * A vehicle of the user with its master data and dealers.
 */
@Parcelize
data class VehicleInfo(
    val vin: String? = null,
    val fin: String? = null,
    val licensePlate: String? = "",
    val model: String? = "",
    val assignmentState: AssignmentPendingState? = null,
    val trustLevel: Int = 0,
    val baumuster: String? = "",
    val dealers: List<VehicleDealer> = emptyList(),
    val carline: String? = null,
    val vehicleConnectivity: VehicleConnectivity? = null,
    val canReceiveVAC: Boolean? = null,
    val vehicleSegment: VehicleSegment? = null,
    val isOwner: Boolean = false,
    val indicatorImageUrl: String? = null,
    val temporarilyAccessible: Boolean = false,
    val accessibleUntil: Date? = null,
    val profileSyncSupport: ProfileSyncSupport? = null,
    val authorizationType: AuthorizationType? = null,
    val paint: VehicleAmenity? = null,
    val upholstery: VehicleAmenity? = null,
    val line: VehicleAmenity? = null,
    val fleetId: Int? = null,
    val userManual: VehicleUserManual? = null
) : Parcelable {
    /** The identifier of the vehicle: its VIN, or its FIN where it has no VIN. */
    val finOrVin: String
        get() = vin ?: fin.orEmpty()

    companion object {
        /** A vehicle known only by its identifiers, whose assignment is still pending. */
        fun createPendingVehicle(vin: String, fin: String, assignmentState: AssignmentPendingState) =
            VehicleInfo(vin = vin, fin = fin, assignmentState = assignmentState)

        /** Whether the owner's identity is verified well enough for the vehicle's services (trust level 3 and up). */
        fun isTrustLevelSufficient(vehicle: VehicleInfo): Boolean = vehicle.trustLevel >= SUFFICIENT_TRUST_LEVEL

        /** A vehicle without connectivity: it has no remote services. */
        fun isLegacyVehicle(vehicle: VehicleInfo): Boolean = vehicle.vehicleConnectivity == VehicleConnectivity.NONE

        private const val SUFFICIENT_TRUST_LEVEL = 3
    }
}
