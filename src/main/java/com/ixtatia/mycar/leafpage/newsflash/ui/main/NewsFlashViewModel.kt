/*
 * Drives the news flash screen by keeping one view state in LiveData and replacing it each time:
 * the current state is handed to the view service, which returns the next one. At startup it sets
 * the header. It then either shows the data usage approval once or loads news resources. It also
 * applies each non-null news flash emitted by the customization session. User actions launch in
 * viewModelScope and show loading where needed. On failure they switch to an error state carrying
 * a RetryOperation, so the retry button can repeat the same step. The last loaded news flash is
 * kept for the permission call and for personalization navigation.
 */
package com.ixtatia.mycar.leafpage.newsflash.ui.main

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixtatia.mycar.core.ui.contract.navigation.NavigationParams
import com.ixtatia.mycar.leafpage.newsflash.repository.model.NewsFlash
import com.ixtatia.mycar.leafpage.newsflash.ui.customization.NewsFlashCustomizationParamFactory
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class NewsFlashViewModel(
        private val mutableViewState: NonNullableLiveData<NewsFlashViewState> = NonNullableLiveData(NewsFlashViewState()),
        private val newsFlashViewService: NewsFlashViewService,
        isSubLeafPage: Boolean,
        newsFlashCustomizationSession: NewsFlashCustomizationSession,
        val navigation: SingleLiveEvent<NavigationParams> = SingleLiveEvent(),
        private val customizationParamFactory: NewsFlashCustomizationParamFactory
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Read-only view of the state for observers; every update goes through mutableViewState.
     */
    val viewState: LiveData<NewsFlashViewState> = mutableViewState

    /**
     * Set only in handleLoadedNewsFlash, so it stays null until the first successful load, reset
     * or customization emission.
     */
    private var lastNewsFlashReceived: NewsFlash? = null

    init {
        viewModelScope.launch {
            updateHeader(isSubLeafPage)

            // On the first visit the approval prompt is shown instead of loading, and the flag is
            // stored right away so the prompt is not repeated. Nothing is loaded until the user
            // accepts or declines.
            if (!newsFlashViewService.isDataUsageWarnDisplayed()) {
                showDataUsageApproval()
                newsFlashViewService.setDataUsageAsDisplayed()
            } else {
                showLoading()
                loadNewsResources()
            }
        }

        // Collected in parallel with the startup coroutine above; null emissions are only logged
        // and leave the state unchanged.
        newsFlashCustomizationSession.newsFlashFlow.onEach {
            MyStarLogger.v("Received customisation update $it", TAG)
            it?.let { flash ->
                handleLoadedNewsFlash(flash)
            }
        }.launchIn(viewModelScope)
    }

    private fun updateHeader(isSubLeafPage: Boolean) {
        mutableViewState.value = newsFlashViewService.createUpdateHeaderState(isSubLeafPage, mutableViewState.value)
    }

    @VisibleForTesting
    internal suspend fun loadNewsResources() {
        // Any exception from the service becomes the general error state, with LoadData as the
        // retry target.
        runCatching {
            newsFlashViewService.getAllNewsResources()
        }.onSuccess { newsFlash ->
            handleLoadedNewsFlash(newsFlash)
        }.onFailure { e ->
            handleError(RetryOperation.LoadData, e)
        }
    }

    private suspend fun handleLoadedNewsFlash(newsFlash: NewsFlash) {
        // Cached before the state is built, so later permission changes and personalization use
        // the newest flash.
        lastNewsFlashReceived = newsFlash
        mutableViewState.value = newsFlashViewService.createDataLoadedViewState(mutableViewState.value, newsFlash)
    }

    /**
     * Defaults to false; only the permission switch passes the user's choice into the loading
     * state.
     */
    private fun showLoading(userPermittedDataUsage: Boolean = false) {
        mutableViewState.value = newsFlashViewService.createLoadingViewState(userPermittedDataUsage, mutableViewState.value)
    }

    private fun showDataUsageApproval() {
        mutableViewState.value = newsFlashViewService.createDataUsageApprovalState(mutableViewState.value)
    }

    fun onDataUsageAccepted() {
        MyStarLogger.v("Data usage was accepted, updating data usage permission", TAG)
        viewModelScope.launch {
            dismissPopup()
            // Accepting reuses the permission switch path with true, which saves the permission
            // and then reloads.
            changeTrackingPermission(true)
        }
    }

    private suspend fun changeTrackingState(accepted: Boolean) {
        newsFlashViewService.setDataUsagePermission(lastNewsFlashReceived, accepted)
    }

    fun onDataUsageDeclined() {
        MyStarLogger.v("Data usage was declined, loading activated resources", TAG)
        viewModelScope.launch {
            dismissPopup()
            showLoading()
            loadNewsResources()
        }
    }

    fun onDataUsagePermissionChanged(checked: Boolean) {
        MyStarLogger.v("On data usage permission changed to $checked ", TAG)
        changeTrackingPermission(checked)
    }

    @VisibleForTesting
    internal fun changeTrackingPermission(checked: Boolean) {
        // Runs in its own coroutine, so a caller that is already inside a launch returns before it
        // finishes. Loading is shown first and the permission is saved. Resources are reloaded
        // only if the save succeeds. A failed save keeps the requested value in
        // DataTrackingSwitch, so retry repeats the same choice.
        viewModelScope.launch {
            showLoading(userPermittedDataUsage = checked)
            runCatching {
                changeTrackingState(checked)
            }.onSuccess {
                loadNewsResources()
            }.onFailure { e ->
                handleError(RetryOperation.DataTrackingSwitch(checked), e)
            }
        }
    }

    fun onDataUsagePermissionInfoClicked() {
        MyStarLogger.v("On data usage info clicked", TAG)
        viewModelScope.launch {
            mutableViewState.value = newsFlashViewService.createDataUsageInfoViewState(mutableViewState.value)
        }
    }

    fun onResetButtonClicked() {
        mutableViewState.value = newsFlashViewService.createResetPopupViewState(mutableViewState.value)
    }

    fun onResetConfirmed() {
        MyStarLogger.v("On reset confirmed", TAG)
        resetData()
    }

    @VisibleForTesting
    internal fun resetData() {
        viewModelScope.launch {
            dismissPopup()
            showLoading()
            // A successful reset is applied like a normal load; a failure maps to ResetData for
            // retry.
            runCatching {
                newsFlashViewService.resetSelectedItems()
            }.onSuccess { newsFlash ->
                handleLoadedNewsFlash(newsFlash)
            }.onFailure { e ->
                handleError(RetryOperation.ResetData, e)
            }
        }
    }

    private fun dismissPopup() {
        mutableViewState.value = newsFlashViewService.createDismissPopupState(mutableViewState.value)
    }

    fun onPersonalizationClicked() {
        MyStarLogger.v("On personalization clicked", TAG)
        // The return leaves the function after navigating, so the warning below is logged only
        // when no flash has been loaded yet.
        lastNewsFlashReceived?.also { newsFlash ->
            navigation.send(customizationParamFactory.create(true, newsFlash))
            return
        }

        MyStarLogger.w("Not able to open personalization, news flash not loaded", TAG)
    }

    private fun handleError(retryOperation: RetryOperation, throwable: Throwable) {
        MyStarLogger.e("Handle error: ${throwable.message}", TAG, throwable)
        mutableViewState.value = newsFlashViewService.createGeneralErrorViewState(retryOperation, mutableViewState.value)
    }

    fun onRetryButtonClicked(retryOperation: RetryOperation) {
        viewModelScope.launch {
            MyStarLogger.v("On retry button clicked $retryOperation", TAG)
            // The when covers every RetryOperation case. resetData and changeTrackingPermission
            // launch their own coroutines, so only LoadData actually runs inside this one.
            when (retryOperation) {
                RetryOperation.LoadData -> loadNewsResources()
                RetryOperation.ResetData -> resetData()
                is RetryOperation.DataTrackingSwitch -> changeTrackingPermission(retryOperation.state)
            }
        }
    }

    fun onVoiceExamplesClicked() {
        viewModelScope.launch {
            MyStarLogger.v("On  voice examples clicked", TAG)
            mutableViewState.value = newsFlashViewService.createVoiceExampleViewState(mutableViewState.value)
        }
    }

    fun onClosePopup() {
        viewModelScope.launch {
            MyStarLogger.v("On close popup", TAG)
            dismissPopup()
        }
    }

    companion object {
        private const val TAG = "NewsFlashViewModel"
    }
}
