/*
 * Holds what one garage card shows for a vehicle: its identifier, an optional model and image, the
 * plate state, and the owner and selection flags.
 */
package mercedesbenz.feature.garage.presentation.data

import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.Fleet
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleUserManual
import mercedesbenz.feature.garage.R

/**
 * Only the first six fields are required; the others default to false, null or the placeholder
 * drawable.
 */
data class CardItemContentData(
    val finOrVin: String,
    val model: String?,
    val licensePlate: LicensePlateState,
    val image: ByteArray?,
    val isOwner: Boolean,
    val isSelected: Boolean,
    val defaultImageResource: Int = R.drawable.placeholder_bbd,
    val isTrustLevelSufficient: Boolean = false,
    val isLegacyVehicle: Boolean = false,
    val isPendingAssignment: Boolean = false,
    val userManual: VehicleUserManual? = null,
    val fleet: Fleet? = null,
)
