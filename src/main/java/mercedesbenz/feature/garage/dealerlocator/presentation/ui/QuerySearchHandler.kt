package mercedesbenz.feature.garage.dealerlocator.presentation.ui

import mercedesbenz.feature.garage.dealerlocator.presentation.data.DealerSearchCriteria

/**
 * A lambda that is executed when the user performs a dealer search using a query input.
 */
internal class QuerySearchHandler(private val model: DealerLocatorViewModel) : suspend (String) -> Unit {

    override suspend fun invoke(query: String) {
        if (query.isNotBlank()) {
            model.searchDealers(
                DealerSearchCriteria.ByQuery(
                    query = query,
                    currentLocationCoordinates = model.userPosition
                )
            )
        } else if (model._state.value.dealerDetails == null) {
            // A blank or whitespace-only query never searches; it returns to the start screen only
            // while no dealer details are shown.
            model.showStartSearchScreen()
        }
    }
}
