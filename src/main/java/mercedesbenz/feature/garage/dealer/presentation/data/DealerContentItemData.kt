package mercedesbenz.feature.garage.dealer.presentation.data

import mercedesbenz.feature.garage.presentation.navigation.GarageNavigator

/**
 * A vehicle's dealer as its tile shows it: the role title, name, address, phone, street and city (for the route),
 * opening hours and what a click opens (null: the tile is not clickable).
 */
data class DealerContentItemData(
    val tileTitle: String,
    val dealerName: String,
    val dealerAddressFormatted: String,
    val phone: String?,
    val city: String?,
    val street: String?,
    val openingHoursState: String? = null,
    val onClick: ((GarageNavigator) -> Unit)? = null,
)
