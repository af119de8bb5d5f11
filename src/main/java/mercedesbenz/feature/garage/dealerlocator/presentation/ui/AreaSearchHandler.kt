package mercedesbenz.feature.garage.dealerlocator.presentation.ui

import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerSearchArea
import mercedesbenz.feature.garage.dealerlocator.presentation.data.DealerSearchCriteria

/**
 * A lambda that is executed when the user performs a dealer search using geographical area.
 */
internal class AreaSearchHandler(private val model: DealerLocatorViewModel) : suspend (DealerSearchArea) -> Unit {

    override suspend fun invoke(area: DealerSearchArea) {
        // The current position may be null here; unlike the near-me search, an area search runs
        // without it.
        model.searchDealers(
            DealerSearchCriteria.BySearchArea(
                searchArea = area,
                currentLocationCoordinates = model.userPosition
            )
        )
    }
}
