/*
 * Immutable screen state; with all defaults it shows the placeholder image, no vehicle or dealer
 * data, and dealer detail disabled.
 */
package mercedesbenz.feature.garage.presentation.ui.maincontent.vehicle

import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo
import mercedesbenz.feature.garage.R
import mercedesbenz.feature.garage.dealer.presentation.data.DealerState
import mercedesbenz.feature.garage.presentation.data.GarageUpdateInfo
import mercedesbenz.feature.garage.presentation.data.LicensePlateState

data class VehicleDetailState(
    val vehicleInfo: VehicleInfo? = null,
    val image: ByteArray? = null,
    val licensePlate: LicensePlateState = LicensePlateState(null),
    val defaultImageResource: Int = R.drawable.placeholder_bbd,
    val dealerState: DealerState? = null,
    val isSelected: Boolean = false,
    val garageUpdateInfo: GarageUpdateInfo? = null,
    val dealerDetailFeatureEnabled: Boolean = false
)
