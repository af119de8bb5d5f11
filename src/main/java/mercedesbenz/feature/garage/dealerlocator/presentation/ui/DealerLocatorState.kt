/*
 * Holds one immutable snapshot of the dealer locator screen: the dealer list, loading and error
 * flags, map markers, camera target, selection and dialog flags. Map markers are kept as three
 * sets: the markers already added, the ones to add and the ones to remove.
 */
package mercedesbenz.feature.garage.dealerlocator.presentation.ui

import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerActivities
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleDealer
import mercedesbenz.feature.common.mapprovider.model.BoundingBox
import mercedesbenz.feature.common.mapprovider.model.Marker
import mercedesbenz.feature.garage.dealerlocator.presentation.data.DealerItem
import mercedesbenz.feature.garage.dealerlocator.presentation.data.EmptyPageState
import mercedesbenz.feature.garage.dealerlocator.presentation.data.ZoomToConfiguration
import mercedesbenz.feature.garage.dealerlocator.presentation.enums.DealerLocatorAutoFilledText

/**
 * The defaults describe the screen before any search: no dealers, the START_SEARCH empty page,
 * every flag false, and no markers, bounding box or zoom target. Being a data class, it compares
 * by all properties, and copy changes single fields. The default addedMarkers set is a linked set,
 * which keeps insertion order.
 */
data class DealerLocatorState(
    val dealers: List<DealerItem> = emptyList(),
    val isLoadingBySearchQuery: Boolean = false,
    val showError: Boolean = false,
    val searchFailed: Boolean = false,
    val showNoLocationError: Boolean = false,
    val showNoLocationProviderEnabledError: Boolean = false,
    val emptyPageState: EmptyPageState? = EmptyPageState.START_SEARCH,
    val addedMarkers: Set<Marker> = linkedSetOf(),
    val markersToRemove: Set<Marker> = emptySet(),
    val markersToAdd: Set<Marker> = emptySet(),
    val boundingBox: BoundingBox? = null,
    val zoomTo: ZoomToConfiguration? = null,
    val autoFilledText: DealerLocatorAutoFilledText? = null,
    val dealerActivity: DealerActivities? = null,
    val animateScrollToItem: Boolean = false,
    val closeDealerLocator: Boolean = false,
    val showDealerPersistenceLoader: Boolean = false,
    val showDealerDetail: Boolean = false,
    val dealerDetailFeatureEnabled: Boolean = false,
    val selectedDealer: DealerItem? = null,
    val dealerDetails: VehicleDealer? = null,
    val showDealerRemovalConfirmation: Boolean = false,
    val showDealerRemovalInProgress: Boolean = false,
)
