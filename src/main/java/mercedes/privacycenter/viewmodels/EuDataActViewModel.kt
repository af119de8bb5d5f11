/*
 * Backs the EU Data Act screen: it loads a status, switches each content item's active flag on the
 * server, and downloads an item's data as a zip into the shared Downloads collection. All screen
 * state lives in one immutable EuDataActUiState inside a StateFlow. Each change replaces that
 * state with a copied status whose euDataContent list is rebuilt by index. Each public operation
 * first clears the error, runs its network call on the passed dispatcher, and reports back through
 * the state and, where given, a Boolean callback. The update and download paths read items from
 * the loaded status, so getInitialDataStatus has to succeed first.
 */
package mercedes.privacycenter.viewmodels

import android.app.DownloadManager.ACTION_VIEW_DOWNLOADS
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.os.Build
import android.provider.MediaStore.Downloads
import android.provider.MediaStore.MediaColumns.DISPLAY_NAME
import android.provider.MediaStore.MediaColumns.IS_PENDING
import android.provider.MediaStore.MediaColumns.MIME_TYPE
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mercedes.privacycenter.R
import mercedes.privacycenter.config.Logger
import mercedes.privacycenter.ext.sanitizeFileName
import mercedes.privacycenter.managers.NotificationManager
import mercedes.privacycenter.network.eudataact.GetEuDataActDeviceDataUseCase
import mercedes.privacycenter.network.eudataact.GetEuDataActStatusUseCase
import mercedes.privacycenter.network.eudataact.PostEuDataActUpdateStatusUseCase
import mercedes.privacycenter.network.eudataact.model.DownloadState
import mercedes.privacycenter.network.eudataact.model.EuDataActStatus


private const val LOG_CLASS_NAME = "EuDataActViewModel"

/**
 * MediaStore.Downloads and IS_PENDING exist only from Android 10 (API 29), and the download path
 * needs both.
 */
@RequiresApi(Build.VERSION_CODES.Q)
class EuDataActViewModel(
    private val getEuDataActStatusUseCase: GetEuDataActStatusUseCase,
    private val postEuDataActUpdateStatusUseCase: PostEuDataActUpdateStatusUseCase,
    private val getEuDataActDeviceDataUseCase: GetEuDataActDeviceDataUseCase,
    private val notificationManager: NotificationManager,
    private val resolver: ContentResolver
) : ViewModel(), IEuDataActViewModel {

    /**
     * Single source of screen state; every change goes through update, which applies it atomically
     * even when coroutines race.
     */
    private val _uiState = MutableStateFlow(EuDataActUiState())
    override val uiState = _uiState.asStateFlow()

    /**
     * Compose snapshot state, so composables that read downloadState recompose when it changes; it
     * is kept apart from the per-item download states inside uiState.
     */
    private val downloadStateHolder = mutableStateOf<DownloadState>(DownloadState.Idle)
    private fun setDownloadState(state: DownloadState) {
        downloadStateHolder.value = state
    }

    init {
        Logger.d("Init EuDataActViewModel", "EuDataActViewModel")
    }

    override val downloadState: DownloadState
        get() = downloadStateHolder.value

    /**
     * Returns to the default state: loading true, no status, no error.
     */
    override fun resetUiState() {
        _uiState.value = EuDataActUiState()
    }

    /**
     * The error is cleared and loading is set on the caller's thread, then the fetch runs on the
     * dispatcher. On success the status is stored and callback(true) is called; on failure the
     * generic error message is set and callback(false) is called. The callback runs inside the
     * coroutine, so with Dispatchers.IO it is not on the main thread.
     */
    override fun getInitialDataStatus(dispatcher: CoroutineDispatcher, callback: (Boolean) -> Unit) {
        resetError()
        isLoading(true)
        viewModelScope.launch(dispatcher) {
            getEuDataActStatusUseCase()
                .onSuccess { status ->
                    Logger.d("EuDataActStatus loaded successfully", "EuDataActViewModel")
                    updateStatus(status)
                    isLoading(false)
                    callback(true)
                }
                .onFailure {
                    Logger.e("Error fetching EuDataActStatus: $it", "EuDataActViewModel")
                    isLoading(false)
                    updateError(R.string.general_error_msg)
                    callback(false)
                }
        }
    }

    /**
     * Sends the new active flag for the item at index and mirrors the outcome in that item's
     * activeStatus; loading is cleared on every path, including the early returns.
     */
    override fun updateDataStatus(dispatcher: CoroutineDispatcher, index: Int, isActive: Boolean) {
        resetError()
        isLoading(true)
        viewModelScope.launch(dispatcher) {
            // Without a loaded status or an item id, no request is sent and no error is shown; the
            // returned value is only the Unit from isLoading.
            val status = _uiState.value.status ?: return@launch isLoading(false)
            val item = status.euDataContent?.get(index) ?: return@launch isLoading(false)
            val contentId = item.id ?: return@launch isLoading(false)
            postEuDataActUpdateStatusUseCase(contentId, isActive)
                .onSuccess {
                    Logger.d("EuDataActUpdateStatus loaded successfully", "EuDataActViewModel")
                    updateActiveStatus(index, isActive)
                }
                .onFailure {
                    Logger.e("Error fetching EuDataActUpdateStatus: $it", "EuDataActViewModel")
                    // On failure the item is set to the opposite of the requested value, which is
                    // the state the request failed to change.
                    updateActiveStatus(index, !isActive)
                    updateError(R.string.general_error_msg)
                }
            // Runs after either branch, because onSuccess and onFailure both return the Result and
            // do not end the coroutine.
            isLoading(false)
        }
    }

    /**
     * Progress is tracked per item through its downloadState, not through the loading flag. The
     * item needs an id and a type; missing data or any later failure marks the item Error, sets
     * the generic error and calls callback(false).
     */
    override fun downloadData(dispatcher: CoroutineDispatcher, index: Int, includeMetadata: Boolean, acceptedTermsOfUse: Boolean, callback: (Boolean) -> Unit) {
        Logger.d("Downloading data for index: $index, include metadata: $includeMetadata, accepted terms of use: $acceptedTermsOfUse", "EuDataActViewModel")
        resetError()
        viewModelScope.launch(dispatcher) {
            // If no status is loaded this changes nothing, because updateDownloadState copies only
            // a non-null status.
            updateDownloadState(index, DownloadState.Loading)
            val item = _uiState.value.status?.euDataContent?.get(index) ?: return@launch failDownload(index, callback)
            val contentId = item.id ?: return@launch failDownload(index, callback)
            val contentType = item.type ?: return@launch failDownload(index, callback)

            getEuDataActDeviceDataUseCase(contentId, contentType, includeMetadata, acceptedTermsOfUse)
                .onSuccess { responseBody ->
                    Logger.d("EuDataActDeviceData downloaded successfully", "EuDataActViewModel")
                    // For example, content id 42 gives EUDataAct_42.zip before sanitizing.
                    val fileName = "EUDataAct_${contentId}.zip".sanitizeFileName()

                    // The entry stays pending until the content has been written
                    val values = ContentValues().apply {
                        put(DISPLAY_NAME, fileName)
                        put(MIME_TYPE, "application/zip")
                        put(IS_PENDING, 1)
                    }

                    // If MediaStore cannot create the entry, nothing is written, no notification
                    // is sent and the download is marked as failed.
                    val uri = resolver.insert(Downloads.EXTERNAL_CONTENT_URI, values) ?: return@onSuccess failDownload(index, callback)

                    // copyTo returns the number of bytes copied, so a finished copy gives a
                    // non-null Long, even for an empty body.
                    val success = runCatching {
                        responseBody.byteStream().use { input ->
                            resolver.openOutputStream(uri)?.use { os ->
                                input.copyTo(os, DEFAULT_BUFFER_SIZE)
                            }
                        }
                    }.getOrNull()

                    // The copy yields null when openOutputStream returns null or the copy fails, so
                    // the pending entry is deleted and no empty download is left behind.
                    if (success == null) {
                        resolver.delete(uri, null, null)
                        return@onSuccess failDownload(index, callback)
                    }

                    // Reusing values with only IS_PENDING set to 0 publishes the finished entry;
                    // MediaStore hides pending items from other apps until then.
                    values.clear()
                    values.put(IS_PENDING, 0)
                    resolver.update(uri, values, null, null)

                    // Tapping the notification opens the system list of downloads.
                    val onTapIntent = Intent(ACTION_VIEW_DOWNLOADS)
                    notificationManager.sendNotification(R.string.download_success, fileName, onTapIntent)
                    updateDownloadState(index, DownloadState.Success)
                    callback(true)
                }
                .onFailure {
                    Logger.e("Error downloading EuDataActDeviceData: $it", "EuDataActViewModel")
                    updateDownloadState(index, DownloadState.Error)
                    updateError(R.string.general_error_msg)
                    callback(false)
                }
        }
    }

    /**
     * Rebuilds the item list with only the entry at index changed; for index 1 in a three-item
     * list, items 0 and 2 stay as they are. An index with no entry leaves the list unchanged, and
     * a null status stays null.
     */
    private fun updateDownloadState(index: Int, downloadState: DownloadState) {
        _uiState.update {
            it.copy(
                status = it.status?.copy(
                    euDataContent = it.status.euDataContent.mapIndexed { other, data ->
                        if (other == index) data.copy(downloadState = downloadState)
                        else data
                    }
                )
            )
        }
    }

    /**
     * Same index rebuild as updateDownloadState, changing only activeStatus.
     */
    private fun updateActiveStatus(index: Int, isActive: Boolean) {
        _uiState.update {
            it.copy(
                status = it.status?.copy(
                    euDataContent = it.status.euDataContent.mapIndexed { other, data ->
                        if (other == index) data.copy(activeStatus = isActive)
                        else data
                    }
                )
            )
        }
    }

    /**
     * Local edit only, with no server call: the item's metadata is copied with its first
     * constructor property set to the flag.
     */
    override fun updateMetadataState(index: Int, metadata: Boolean) {
        _uiState.update {
            it.copy(
                status = it.status?.copy(
                    euDataContent = it.status.euDataContent.mapIndexed { other, data ->
                        if (other == index) data.copy(metadata = data.metadata.copy(metadata))
                        else data
                    }
                )
            )
        }
    }

    /**
     * Same local edit pattern, applied to termsOfUse.
     */
    override fun updateTermsOfUseState(index: Int, termsOfUse: Boolean) {
        _uiState.update {
            it.copy(
                status = it.status?.copy(
                    euDataContent = it.status.euDataContent.mapIndexed { other, data ->
                        if (other == index) data.copy(termsOfUse = data.termsOfUse.copy(termsOfUse))
                        else data
                    }
                )
            )
        }
    }

    /**
     * Replaces the whole status, so per-item download, metadata and terms states from earlier
     * edits are dropped.
     */
    private fun updateStatus(status: EuDataActStatus?) {
        _uiState.update {
            it.copy(status = status)
        }
    }

    private fun isLoading(isLoading: Boolean) {
        _uiState.update {
            it.copy(loading = isLoading)
        }
    }

    /**
     * Stores a string resource id for the screen; null means no error.
     */
    private fun updateError(@StringRes error: Int?) {
        _uiState.update {
            it.copy(error = error)
        }
    }

    /**
     * Shared by the download path's early exits and file-writing failures: it marks the item
     * Error, sets the generic message and reports false.
     */
    private fun failDownload(index: Int, callback: (Boolean) -> Unit) {
        updateDownloadState(index, DownloadState.Error)
        updateError(R.string.general_error_msg)
        callback(false)
    }

    /**
     * Runs at the start of each public operation so that an error from an earlier call does not
     * stay on screen.
     */
    private fun resetError() {
        _uiState.update {
            it.copy(error = null)
        }
    }
}
