/*
 * Handles the failure branch of a dealer search by logging the error result and updating the view
 * model state.
 */
package mercedesbenz.feature.garage.dealerlocator.presentation.ui

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.Dealer
import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import kotlinx.coroutines.flow.update
import mercedesbenz.feature.common.utils.extensions.re
import mercedesbenz.feature.garage.dealerlocator.presentation.data.EmptyPageState

/**
 * Logs a failed dealer search and shows the start search page with a service error.
 */
internal class SearchErrorHandler(private val model: DealerLocatorViewModel) : suspend (DataResult.Error<List<Dealer>, DataError>) -> Unit {

    override suspend fun invoke(value: DataResult.Error<List<Dealer>, DataError>) {
        MBLoggerKit.re("Error fetching dealers", value)

        // Clearing isLoading, setting the error flag and resetting emptyState are done in one
        // atomic update, so observers never see the error without the start page.
        model._state.update {
            it.copy(
                isLoading = false,
                hasDataServiceError = true,
                emptyState = EmptyPageState.START_SEARCH,
            )
        }
    }
}
