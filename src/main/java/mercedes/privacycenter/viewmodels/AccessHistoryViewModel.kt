package mercedes.privacycenter.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.LocalDate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mercedes.privacycenter.R
import mercedes.privacycenter.config.Logger
import mercedes.privacycenter.network.accesshistory.GetAccessHistoryConfigUseCase
import mercedes.privacycenter.network.accesshistory.GetAccessHistoryEventsUseCase
import mercedes.privacycenter.network.accesshistory.model.AccessHistoryConfigContainer
import mercedes.privacycenter.network.accesshistory.model.AccessHistoryEvent

class AccessHistoryViewModel(
    private val getAccessHistoryConfigUseCase: GetAccessHistoryConfigUseCase,
    private val getAccessHistoryEventsUseCase: GetAccessHistoryEventsUseCase
) : ViewModel(), IAccessHistoryViewModel {

    // UI state holder
    private val _uiState = MutableStateFlow(AccessHistoryUiState())
    override val uiState: StateFlow<AccessHistoryUiState> = _uiState.asStateFlow()

    init {
        Logger.d("Init AccessHistoryViewModel", "AccessHistoryViewModel")
    }

    /**
     * Generates a list of [YearMonth] values representing the last `n` months starting from today,
     * including the current month. The list is ordered chronologically from oldest to newest.
     *
     * @param monthCount The number of months to include, backward from the current month (inclusive).
     * @return A list of [YearMonth] instances, with size equal to [monthCount].
     */
    override fun getYearMonths(monthCount: Int): List<YearMonth> {
        // Index 0 maps to monthCount - 1 months back, so the list runs oldest to newest: for
        // monthCount 3 in May it yields March, April, May. A monthCount of zero or less gives an
        // empty list.
        val today = LocalDate.now()
        return (0 until monthCount).map { index ->
            today.minusMonths((monthCount - 1 - index).toLong()).let {
                // Names come from the loaded config, so calling this before fetchConfig succeeds
                // yields "Unknown month".
                YearMonth(it.year, it.monthValue, getMonthFullName(it.monthValue))
            }
        }
    }


    /**
     * Fetches configuration data with simple callback on success/failure.
     *
     * @param dispatcher The CoroutineDispatcher to use for the operation
     * @param callback Function that will be called with a Boolean result (true = success, false = failure)
     */
    override fun fetchConfig(dispatcher: CoroutineDispatcher, callback: (Boolean) -> Unit) {
        isLoading(true)
        // The callback runs on the given dispatcher. isLoading is cleared here on both the success
        // and the failure path.
        viewModelScope.launch(dispatcher) {
            val result = getAccessHistoryConfigUseCase.invoke()

            if (result.isSuccess) {
                Logger.d("AccessHistoryConfig loaded successfully", "AccessHistoryViewModel")
                result.getOrNull()?.let {
                    updateConfig(it)
                }
                isLoading(false)
                callback(true)
            } else if (result.isFailure) {
                Logger.e(
                    "Error fetching AccessHistoryConfig: ${result.exceptionOrNull()}",
                    "AccessHistoryViewModel"
                )
                isLoading(false)
                callback(false)
            }
        }
    }


    /**
     * Fetches the initial data for the current month and triggers loading state.
     *
     * @param dispatcher The CoroutineDispatcher to use for the operation
     */
    override fun fetchInitialData(dispatcher: CoroutineDispatcher) {
        val today = LocalDate.now()
        val yearMonth = YearMonth(today.year, today.monthValue, getMonthFullName(today.monthValue))

        // Set loading state
        isLoading(true)
        // With yearMonth stored first, fetchData sees no month change, so the page and events
        // are reset here.
        updateYearMonth(yearMonth)
        resetPage()
        fetchData(dispatcher, yearMonth)
    }

    /**
     * Fetches the next data based on the current yearMonth and loadMore flag.
     * Only proceeds if there's more data to load.
     *
     * @param dispatcher The CoroutineDispatcher to use for the operation
     */
    override fun fetchNextData(dispatcher: CoroutineDispatcher) {
        if (_uiState.value.loadMore) {
            // The page is raised before fetchData reads it, and lowered again on failure so a
            // retry asks for the same page.
            incrementPage()
            _uiState.value.yearMonth?.let { yearMonth ->
                fetchData(dispatcher, yearMonth) { success ->
                    if (!success) decrementPage()
                }
            }
        }
    }

    // Fetch data for a specific yearMonth
    override fun fetchData(dispatcher: CoroutineDispatcher, yearMonth: YearMonth, callback: (Boolean) -> Unit) {
        isMoreLoading(true)
        updateError(null)

        // If changing yearMonth, update load state && reset page
        if (_uiState.value.yearMonth != yearMonth) {
            isLoading(true)
            updateYearMonth(yearMonth)
            resetPage()
        }

        viewModelScope.launch(dispatcher) {
            val result = getAccessHistoryEventsUseCase.invoke(
                yearMonth = yearMonth,
                page = _uiState.value.page
            )

            if (_uiState.value.yearMonth != yearMonth) return@launch

            if (result.isSuccess) {
                Logger.d("AccessHistoryEvents loaded successfully", "AccessHistoryViewModel")
                // Missing data counts as an empty page, and an empty page ends paging for this
                // month.
                val events = result.getOrNull()?.data ?: emptyList()
                if (events.isEmpty()) {
                    updateLoadMore(false)
                }
                appendEvents(events)
                callback(true)
            } else if (result.isFailure) {
                Logger.e(
                    "Error fetching AccessHistoryEvents: ${result.exceptionOrNull()}",
                    "AccessHistoryViewModel"
                )
                updateError(R.string.general_error_msg)
                callback(false)
            }

            isMoreLoading(false)
            isLoading(false)
        }
    }

    private fun getMonthFullName(month: Int): String {
        // Config months are zero-based, so month 1 reads index 0.
        return _uiState.value.config?.i18n?.months?.get(month - 1) ?: "Unknown month"
    }

    /**
     * Updates the configuration in the UI state.
     *
     * @param config The configuration data
     */
    private fun updateConfig(config: AccessHistoryConfigContainer) =
        _uiState.update { it.copy(config = config) }

    private fun appendEvents(events: List<AccessHistoryEvent>) =
        _uiState.update { currentState ->
            val updatedEvents = currentState.events?.plus(events) ?: events
            currentState.copy(events = updatedEvents)
        }

    private fun updateYearMonth(yearMonth: YearMonth) =
        _uiState.update { it.copy(yearMonth = yearMonth) }

    private fun incrementPage() =
        _uiState.update { it.copy(page = it.page + 1) }

    private fun decrementPage() =
        _uiState.update { it.copy(page = it.page - 1) }


    override fun resetUiState() {
        // This also drops the config, so month names fall back until the config is fetched again.
        _uiState.value = AccessHistoryUiState()
    }

    override fun resetPage() =
        _uiState.update { it.copy(events = null, page = 1, loadMore = true) }

    private fun updateLoadMore(loadMore: Boolean) =
        _uiState.update { it.copy(loadMore = loadMore) }

    private fun isLoading(loading: Boolean) =
        _uiState.update { it.copy(isLoading = loading) }

    private fun isMoreLoading(loading: Boolean) =
        _uiState.update { it.copy(isMoreLoading = loading) }

    private fun updateError(errorId: Int?) =
        _uiState.update { it.copy(errorId = errorId) }
}
