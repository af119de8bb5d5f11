/*
 * Contract for an access-history view model: its fetch methods take a dispatcher that defaults to
 * Dispatchers.IO, and screen state is exposed as a StateFlow.
 */
package mercedes.privacycenter.viewmodels

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow

interface IAccessHistoryViewModel {
    val uiState: StateFlow<AccessHistoryUiState>
    fun fetchConfig(dispatcher: CoroutineDispatcher = Dispatchers.IO, callback: (Boolean) -> Unit)
    /**
     * yearMonth has no default, so a caller that skips dispatcher must pass yearMonth by name;
     * callback defaults to a no-op.
     */
    fun fetchData(dispatcher: CoroutineDispatcher = Dispatchers.IO, yearMonth: YearMonth, callback: (Boolean) -> Unit = {})
    fun fetchInitialData(dispatcher: CoroutineDispatcher = Dispatchers.IO)
    fun fetchNextData(dispatcher: CoroutineDispatcher = Dispatchers.IO)
    fun getYearMonths(monthCount: Int): List<YearMonth>
    fun resetPage()
    fun resetUiState()
}
