/*
 * Contracts of the privacy center view models, which expose their state as StateFlows and take
 * commands as plain calls. Work that loads or downloads takes a CoroutineDispatcher that defaults
 * to Dispatchers.IO. Some calls report back through a Boolean callback as well as through the
 * flows.
 */
package mercedes.privacycenter.viewmodels

import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import mercedes.privacycenter.entities.common.NetworkData
import mercedes.privacycenter.entities.common_data.CategoryData
import mercedes.privacycenter.entities.common_data.UrlWithText
import mercedes.privacycenter.entities.datachoices.ECOSummary
import mercedes.privacycenter.entities.main.MainData
import mercedes.privacycenter.network.eudataact.model.DownloadState

interface IMainDataViewModel {
    val state: StateFlow<ViewModelState<NetworkData<MainData>>>
    fun updateEcoSummary(ecoSummary: ECOSummary)
}

interface ICategoryViewModel {
    val categoryData: CategoryData
    val uiState: StateFlow<CategoryUiState>
    fun isLoading(loading: Boolean)
}

interface IPdfLoaderViewModel {
    val pdfFileState: StateFlow<ViewModelState<File>>
    /**
     * The Dispatchers.IO default belongs to the interface, because Kotlin lets an override inherit
     * a default value but not declare its own.
     */
    fun loadPdfFile(link: UrlWithText, dispatcher: CoroutineDispatcher = Dispatchers.IO)
}

interface IEuDataActViewModel {
    val uiState: StateFlow<EuDataActUiState>
    val downloadState: DownloadState
    fun resetUiState()
    fun getInitialDataStatus(dispatcher: CoroutineDispatcher = Dispatchers.IO, callback: (Boolean) -> Unit)
    fun updateDataStatus(dispatcher: CoroutineDispatcher = Dispatchers.IO, index: Int, isActive: Boolean)
    /**
     * The defaulted dispatcher comes before the required arguments, so a call that leaves it out
     * must pass index and the other arguments by name.
     */
    fun downloadData(
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
        index: Int,
        includeMetadata: Boolean,
        acceptedTermsOfUse: Boolean,
        callback: (Boolean) -> Unit = {},
    )
    fun updateMetadataState(index: Int, metadata: Boolean)
    fun updateTermsOfUseState(index: Int, termsOfUse: Boolean)
}
