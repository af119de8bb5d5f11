package mercedesbenz.feature.garage.dealerlocator.presentation.data

import androidx.annotation.DrawableRes
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.Dealer
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleDealer
import mercedesbenz.feature.common.mapprovider.model.Marker
import mercedesbenz.feature.garage.R

/**
 * Dealer item model that holds dealer information, as well as its marker object
 */
data class DealerItem(
    @DrawableRes
    val markerIcon: Int = R.drawable.ic_sales_dealer,
    val marker: Marker?,
    val details: Dealer,
    val isSelected: Boolean = false,
    val onPersistDealer: ((Pair<String, List<VehicleDealer>>) -> Unit)? = null
)
