/*
 * Waits until the view model's search query has stayed unchanged for 300 ms, drops repeats of the
 * previous query, then hands each remaining query to a SearchMessagesCollector built on the same
 * view model.
 */
package app.lanlalor

import com.ixtatia.mbreachmekit.presentation.lanlalor.business.LanlaLorViewModel
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

class SearchQueryCollector(private val viewModel: LanlaLorViewModel) {
    suspend fun collect() {
        viewModel.searchQuery
            .debounce(300L)
            .distinctUntilChanged()
            .collect(SearchMessagesCollector(viewModel))
    }
}
