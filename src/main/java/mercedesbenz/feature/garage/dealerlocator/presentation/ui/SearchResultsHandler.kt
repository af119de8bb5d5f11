/*
 * Passes successful dealer search results, together with the current search text, on to the view
 * model.
 */
package mercedesbenz.feature.garage.dealerlocator.presentation.ui

import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.Dealer
import kotlin.jvm.internal.Ref

internal class SearchResultsHandler(private val model: DealerLocatorViewModel, private val query: Ref.ObjectRef<String>) : suspend (List<Dealer>) -> Unit {

    /**
     * query.element is read when results arrive, not when the handler is built, so the text passed
     * on is whatever the shared reference holds at that moment.
     */
    override suspend fun invoke(dealers: List<Dealer>) {
        model.handleDealerLocatorSuccessResult(
            dealers = dealers,
            query = query.element
        )
    }
}
