package mercedesbenz.feature.garage.dealer.presentation.data

import mercedesbenz.feature.garage.presentation.navigation.GarageNavigator

/** The tile that invites to pick a dealer for a role, and what a click opens (null: not clickable). */
data class DealerSelectItemData(
    val tileTitle: String,
    val description: String,
    val onClick: ((GarageNavigator) -> Unit)? = null,
)
