package mercedesbenz.feature.garage.dealerlocator.presentation.ui.maincontent.dealer

import androidx.compose.runtime.Composable
import mercedesbenz.feature.garage.dealerlocator.presentation.data.DealerItem

/** The dealer cards of [items] with the actions of the default use case. */
@Composable
internal fun DealerCardVariantsDefault(items: List<DealerItem>) = DealerListDefaultPreviewContent(items).Content()

/** The dealer cards of [items] with the save actions of a vehicle. */
@Composable
internal fun DealerCardVariantsWithVehicle(items: List<DealerItem>) = DealerListWithVehiclePreviewContent(items).Content()

/** The dealer cards of [items] with a custom action. */
@Composable
internal fun DealerCardVariantsCustom(items: List<DealerItem>) = DealerListCustomPreviewContent(items).Content()
