/*
 * Holds a working list of a news flash's resources that the user edits on a customization screen,
 * and publishes each change as a new view state built by the view service. Two fields carry the
 * shared state: originNewsFlash is the saved reference and editedResources is the working list.
 * Every user action runs in viewModelScope. Saving first shows a loading state, then sends the
 * edited copy to the repository. On success it adopts the returned news flash, notifies the
 * session and closes the screen; on failure it shows an error, from which retry or close can
 * follow.
 */
package com.ixtatia.mycar.leafpage.newsflash.ui.customization

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mycar.leafpage.newsflash.repository.NewsFlashRepository
import com.ixtatia.mycar.leafpage.newsflash.repository.model.NewsFlash
import com.ixtatia.mycar.leafpage.newsflash.repository.model.NewsResource
import com.ixtatia.mycar.leafpage.newsflash.ui.main.NewsFlashCustomizationSession
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import kotlinx.coroutines.launch

class NewsFlashCustomizationViewModel(
    private val mutableViewState: NonNullableLiveData<NewsFlashCustomizationViewState> = NonNullableLiveData(
        NewsFlashCustomizationViewState()
    ),
    private val newsFlashCustomizationViewService: NewsFlashCustomizationViewService,
    private val newsFlashRepository: NewsFlashRepository,
    private val newsFlashCustomizationSession: NewsFlashCustomizationSession,
    private val isSubLeafPage: Boolean,
    newsFlash: NewsFlash
) : ViewModel() {

    /**
     * A var because a successful save replaces it with the repository's result, so later cancel or
     * close resets go back to the saved version.
     */
    private var originNewsFlash = newsFlash
    /**
     * Starts empty only until init fills it from originNewsFlash.
     */
    private var editedResources: MutableList<NewsResource> = mutableListOf()

    val viewState: LiveData<NewsFlashCustomizationViewState> = mutableViewState

    init {
        editedResources = newsFlashCustomizationViewService.copyOriginalResources(originNewsFlash)
        viewModelScope.launch {
            showNewData(editedResources)
        }
    }

    /**
     * Each view state pairs the origin resources with the given list, so the service can compare
     * the two; it also gets the current state as a base.
     */
    private suspend fun showNewData(newResources: List<NewsResource>) {
        mutableViewState.value = newsFlashCustomizationViewService.createShowDataViewState(
            originNewsFlash.resources,
            newResources,
            isSubLeafPage,
            mutableViewState.value
        )
    }

    fun onAllChanged(checked: Boolean) {
        MyStarLogger.v("On all changed, $checked", TAG)
        viewModelScope.launch {
            // The service returns the whole list, which replaces the working list before it is
            // shown.
            editedResources = newsFlashCustomizationViewService.toggleAllResources(
                editedResources,
                checked
            )
            showNewData(editedResources)
        }
    }

    fun onCancelClicked() {
        MyStarLogger.v("On cancel clicked", TAG)
        viewModelScope.launch {
            // Cancel drops all edits by rebuilding the working list from originNewsFlash.
            editedResources = newsFlashCustomizationViewService.copyOriginalResources(originNewsFlash)
            showNewData(editedResources)
        }
    }

    fun onSaveClicked() {
        MyStarLogger.v("On save clicked", TAG)
        viewModelScope.launch {
            saveNewsFlash()
        }
    }

    private suspend fun showLoading() {
        mutableViewState.value = newsFlashCustomizationViewService.createLoadingViewState(
            isSubLeafPage,
            mutableViewState.value,
            editedResources
        )
    }

    private suspend fun saveNewsFlash() {
        // Loading is shown before the repository call and is built with the current edits.
        showLoading()
        MyStarLogger.v("saveNewsFlash $editedResources", TAG)
        // Only resources differ from originNewsFlash; every other field is kept by copy.
        val editedNewsFlash = originNewsFlash.copy(resources = editedResources)
        // Any exception from the repository call goes to onFailure instead of escaping the
        // coroutine.
        runCatching {  newsFlashRepository.customizeNewsResources(editedNewsFlash) }
            .onSuccess {
                // Updated before showNewData so the new state compares against the saved
                // resources.
                originNewsFlash = it
                showNewData(it.resources)
                // The session is told about the saved news flash before the close state is
                // published.
                newsFlashCustomizationSession.onFinishNewsFlashCustomization(it)
                closeScreen()
            }
            .onFailure {
                MyStarLogger.e("An error occurred while saving news flash", TAG, it)
                // editedResources is left as is, so a retry sends the same edits again.
                showGeneralError()
            }
    }

    private fun showGeneralError() {
        mutableViewState.apply {
            value = newsFlashCustomizationViewService.createGeneralErrorViewState(value)
        }
    }

    private fun closeScreen() {
        mutableViewState.apply {
            value = newsFlashCustomizationViewService.createCloseScreenViewState(value)
        }
    }

    fun onSelectionChanged(
        item: NewsFlashCustomizationItem.ResourceItem,
        checked: Boolean,
        position: Int
    ) {
        MyStarLogger.v("On selection changed $checked, $item", TAG)
        viewModelScope.launch {
            // Delegates to the service with both lists, the item, its new checked value and its
            // position.
            mutableViewState.value = newsFlashCustomizationViewService.createSelectionChangeViewState(
                isSubLeafPage,
                originNewsFlash.resources,
                editedResources,
                item,
                checked,
                position,
                mutableViewState.value
            )
        }
    }

    fun onErrorRetryClicked() {
        MyStarLogger.v("On retry clicked", TAG)
        viewModelScope.launch {
            // Retry runs the whole save again, including the loading state.
            saveNewsFlash()
        }
    }

    fun onErrorCloseClicked() {
        MyStarLogger.v("On close clicked", TAG)
        viewModelScope.launch {
            // The popup is dismissed first; then the edits are reset to originNewsFlash and shown.
            mutableViewState.value = newsFlashCustomizationViewService
                .createDismissPopupViewState(mutableViewState.value)

            editedResources = newsFlashCustomizationViewService.copyOriginalResources(originNewsFlash)
            showNewData(editedResources)
        }
    }

    companion object {
        private const val TAG = "NewsFlashCustomizationViewModel"
    }
}
