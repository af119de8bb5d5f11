/*
 * Immutable states of the privacy center screens, one data class per screen, read by the UI and
 * replaced as a whole rather than changed in place. Each class also offers short read-only
 * aliases, such as loading, save and error, that return the matching field unchanged.
 */
package mercedes.privacycenter.viewmodels

import androidx.annotation.StringRes
import mercedes.privacycenter.entities.datachoices.DatachoiceGroup
import mercedes.privacycenter.entities.datachoices.SelectAllData
import mercedes.privacycenter.entities.errors.ErrorMessage
import mercedes.privacycenter.network.accesshistory.model.AccessHistoryConfigContainer
import mercedes.privacycenter.network.accesshistory.model.AccessHistoryEvent

data class CategoryUiState(
    val isLoading: Boolean = false,
) {
    /**
     * Same value as isLoading, under the name that the interfaces' callers read.
     */
    val loading: Boolean get() = isLoading
}

/** A month of the access history's date picker. */
data class YearMonth(
    val year: Int,
    val month: Int,
    val monthFullName: String,
)

/**
 * A fresh state has page 1, loadMore true, no config, events or month, and no error.
 */
data class AccessHistoryUiState(
    val config: AccessHistoryConfigContainer? = null,
    val events: List<AccessHistoryEvent>? = null,
    val yearMonth: YearMonth? = null,
    val page: Int = 1,
    val loadMore: Boolean = true,
    val isLoading: Boolean = false,
    val isMoreLoading: Boolean = false,
    @StringRes val errorId: Int? = null,
) {
    val loading: Boolean get() = isLoading
    val error: Int? get() = errorId
}

/**
 * Unlike the other states, both data fields must be given, though selectAllData may be null.
 */
data class LegalEntityUiState(
    val selectAllData: SelectAllData?,
    val datachoiceGroups: List<DatachoiceGroup>,
    val isLoading: Boolean = false,
    val saveVisible: Boolean = false,
    val errorMessage: ErrorMessage? = null,
) {
    val loading: Boolean get() = isLoading
    val save: Boolean get() = saveVisible
    val error: ErrorMessage? get() = errorMessage
}
