package mercedesbenz.feature.garage.dealerlocator.presentation.ui

import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.Dealer
import com.ixtatia.mbmobilesdk.service.shared.DataError
import com.ixtatia.mbmobilesdk.service.shared.DataResult
import com.ixtatia.mbmobilesdk.service.shared.onFailureContinue
import com.ixtatia.mbmobilesdk.service.shared.onSuccessContinue
import kotlin.jvm.internal.Ref

/**
 * The lambda that is executed when the user performs a dealer search using one of the search criteria.
 *
 * This handler method distinguishes between the success and error cases.
 */
internal class DealerSearchHandler(private val model: DealerLocatorViewModel, private val query: Ref.ObjectRef<String>) : suspend (DataResult<List<Dealer>, DataError>) -> Unit {

    override suspend fun invoke(result: DataResult<List<Dealer>, DataError>) {
        // Success results go to SearchResultsHandler, errors to SearchErrorHandler. The query
        // reference is passed on, not copied, so its latest value is used.
        result
            .onSuccessContinue(SearchResultsHandler(model, query))
            .onFailureContinue(SearchErrorHandler(model))
    }
}
