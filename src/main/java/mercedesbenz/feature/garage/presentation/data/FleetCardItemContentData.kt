package mercedesbenz.feature.garage.presentation.data

import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.Fleet
import mercedesbenz.feature.garage.R

/** A fleet's card in the garage. */
data class FleetCardItemContentData(
    val fleet: Fleet,
    val defaultImageResource: Int = R.drawable.placeholder_bbd,
)
